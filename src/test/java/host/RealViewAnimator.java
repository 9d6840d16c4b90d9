package host;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets Android's own ViewAnimator (ViewFlipper, TextSwitcher) run in the host. Robolectric's
 * shadow of it keeps a displayed index of its own that neither clamps to the pages there are nor
 * goes back to the first when they are all removed, so a flipper rebuilt with fewer pages (the
 * robot's, once its ad page is dropped) showed none of them, as no device does.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
