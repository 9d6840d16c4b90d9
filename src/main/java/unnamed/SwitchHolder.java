/*
 * Holds one shared on/off flag that starts off, reached through getInstance(), which returns the
 * instance created when the nested Holder class first loads.
 */
package unnamed;

public class SwitchHolder {
    public static class Holder {
        public static SwitchHolder INSTANCE = new SwitchHolder();
    }

    public SwitchHolder(){}

    public static SwitchHolder getInstance() {
        return Holder.INSTANCE;
    }

    public boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


}
