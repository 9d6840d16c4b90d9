/*
 * Keeps the statistics set-up in one process-wide instance: init stores the application, product
 * code and environment, and isInitialized checks only the application.
 */
package unnamed;

import android.app.Application;

/**
 * The app's statistics reporting: set up with the product code and the server environment.
 */
public final class StatisticsManager {
    private static final StatisticsManager INSTANCE = new StatisticsManager();
    private Application application;
    private String productCode;
    private int environment;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String productCode, int environment) {
        this.application = application;
        this.productCode = productCode;
        this.environment = environment;
    }

    public boolean isInitialized() {
        // A null application passed to init leaves this false, even though the code and
        // environment are still stored.
        return application != null;
    }
}
