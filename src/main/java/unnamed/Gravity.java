package unnamed;

/**
 * The sides an animation config moves from or pivots on, each a flag of android.view.Gravity;
 * IDLE is none (in place).
 */
public enum Gravity {
    IDLE(android.view.Gravity.NO_GRAVITY),
    LEFT(android.view.Gravity.LEFT),
    TOP(android.view.Gravity.TOP),
    RIGHT(android.view.Gravity.RIGHT),
    BOTTOM(android.view.Gravity.BOTTOM),
    CENTER_VERTICAL(android.view.Gravity.CENTER_VERTICAL),
    CENTER_HORIZONTAL(android.view.Gravity.CENTER_HORIZONTAL),
    CENTER(android.view.Gravity.CENTER);

    public final int flag;

    Gravity(int flag) {
        this.flag = flag;
    }

    /** Whether all of the gravity's bits are in flags (IDLE never is). */
    public static boolean isSet(Gravity gravity, int flags) {
        return gravity.flag != 0 && (flags & gravity.flag) == gravity.flag;
    }

    public static boolean contains(Gravity gravity, int flags) {
        return isSet(gravity, flags);
    }
}
