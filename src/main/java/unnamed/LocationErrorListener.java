package unnamed;

/**
 * The buttons of the location error dialog: locate again, open the network settings, or go on
 * without a location (choose a city).
 */
public interface LocationErrorListener {
    void clickRetry();

    void clickOpenSetting();

    void clickCancel();
}
