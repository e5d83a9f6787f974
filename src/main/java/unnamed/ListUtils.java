package unnamed;

import java.util.List;

public final class ListUtils {

  /**
   * Returns a list containing only {@code element}.
   */
  public static List listOf(Object element) {
    // Builds a fresh one-slot array on every call, so results never share storage.
    return ArrayConversions.asList(new Object[]{element});
  }
}
