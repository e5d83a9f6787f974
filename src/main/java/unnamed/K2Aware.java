package unnamed;

/**
 * Tells whether K2 is in use.
 */
public interface K2Aware extends z6a {
  /**
   * Callers branch on this flag to tell whether K2 is in use.
   */
  public boolean isK2();
}
