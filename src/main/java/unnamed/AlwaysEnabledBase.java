package unnamed;

/**
 * A {@link BooleanFlagBase} implementation that always reports that the flag is enabled.
 */
public abstract class AlwaysEnabledBase extends BooleanFlagBase {
    /**
     * Constant true, whatever state BooleanFlagBase holds.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }
}
