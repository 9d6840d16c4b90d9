package unnamed;

/**
 * The server environment, as the push and OSS code name it: AppEnvironment's.
 */
public class EnvironmentType {
    public static AppEnvironment.BuildEnvironment getEnvironment() {
        return AppEnvironment.getEnvironment();
    }
}
