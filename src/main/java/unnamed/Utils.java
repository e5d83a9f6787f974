/*
 * Holds no members; the private constructor blocks instantiation.
 */
package unnamed;

public final class Utils {
    private Utils() {
    }
}
