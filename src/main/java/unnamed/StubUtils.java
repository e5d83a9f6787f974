/*
 * Holds only initialize, which has an empty body and does nothing.
 */
package unnamed;

public final class StubUtils {
  public static void initialize() {
  }
}
