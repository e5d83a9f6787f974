/*
 * Puts one element into a one-slot array and returns ArrayViews.asList over it.
 */
package unnamed;

import java.util.List;

public final class Lists {
    public static List singletonList(Object obj) {
        return ArrayViews.asList(new Object[]{obj});
    }
}
