/*
 * Builder contract: supply a View through view, then build a ViewBoundComponent.
 */
package unnamed;

import android.view.View;

@ComponentSpec.Builder
public interface ViewBuilder {
  ViewBuilder view(@BoundInstance View view);
  ViewBoundComponent build();
}
