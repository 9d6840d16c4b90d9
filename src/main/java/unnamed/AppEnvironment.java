package unnamed;

/**
 * Which server environment the app talks to; chosen on the debug screen and kept across starts.
 * Product unless chosen otherwise.
 */
public final class AppEnvironment {
    public static final String KEY = "app_environment";

    public enum Environment { Dev, Test, Uat, Product }

    /** The same environments, as the HTTP configuration names them. */
    public enum BuildEnvironment { Dev, Test, Uat, Product }

    private AppEnvironment() {
    }

    public static void setEnvironment(Environment environment) {
        ConfigStore.getInstance().putInt(KEY, environment.ordinal());
    }

    public static Environment getCurrent() {
        int ordinal = ConfigStore.getInstance().getInt(KEY, Environment.Product.ordinal());
        Environment[] values = Environment.values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : Environment.Product;
    }

    public static BuildEnvironment getEnvironment() {
        return BuildEnvironment.values()[getCurrent().ordinal()];
    }
}
