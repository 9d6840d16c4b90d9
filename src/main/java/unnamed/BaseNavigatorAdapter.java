/*
 * Adds a plain enabled flag to the magicindicator navigator adapter for subclasses to read; the
 * no-argument constructor leaves it false.
 */
package unnamed;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

public abstract class BaseNavigatorAdapter extends CommonNavigatorAdapter {
    public boolean enabled;

    public BaseNavigatorAdapter() {
    }

    public BaseNavigatorAdapter(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
