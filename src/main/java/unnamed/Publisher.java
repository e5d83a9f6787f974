/*
 * Single-method contract for publishing an Event of any type argument.
 */
package unnamed;

public interface Publisher {
    void publish(Event<?> event);
}
