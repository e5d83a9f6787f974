/*
 * Contract with one boolean query, wasInjectedByHilt, for implementers.
 */
package unnamed;

public interface InjectionAware {
    boolean wasInjectedByHilt();
}
