/*
 * Describes a fixed set of display modes, each with an id, an enabled flag and a transparency
 * flag. MODES lists all five in id order, so MODES[i].id equals i. Only the deprecated legacy mode
 * is transparent, and only the plain mode is disabled.
 */
package unnamed;

public class ThemeOption {
    public final int id;
    public final boolean enabled;
    public final boolean transparent;

    public ThemeOption(int id, boolean enabled, boolean transparent) {
        this.id = id;
        this.enabled = enabled;
        this.transparent = transparent;
    }

    public static final ThemeOption MODE_DEFAULT = new ThemeOption(0, true, false);
    @Deprecated
    public static final ThemeOption MODE_LEGACY = new ThemeOption(1, true, true);
    public static final ThemeOption MODE_PLAIN = new ThemeOption(2, false, false);
    public static final ThemeOption MODE_ALT = new ThemeOption(3, true, false);
    public static final ThemeOption MODE_ALT_TWO = new ThemeOption(4, true, false);

    public static final ThemeOption[] MODES = new ThemeOption[] {
            MODE_DEFAULT,
            MODE_LEGACY,
            MODE_PLAIN,
            MODE_ALT,
            MODE_ALT_TWO
    };
}
