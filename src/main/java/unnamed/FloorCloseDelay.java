package unnamed;

/**
 * Whether the home page's second floor closes 3 seconds late: after its ad was clicked, the page
 * the ad opened covers the floor, and the floor closes once that page has come up.
 */
public final class FloorCloseDelay {
    private static boolean adClicked;

    private FloorCloseDelay() {
    }

    static void onAdClicked() {
        adClicked = true;
    }

    /** True once after the floor's ad was clicked. */
    public static boolean shouldDelay() {
        boolean delay = adClicked;
        adClicked = false;
        return delay;
    }
}
