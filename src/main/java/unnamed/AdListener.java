package unnamed;

/**
 * The events of a web page's video ad (AdLoader), by the ad's place id: loaded, shown, clicked,
 * closed (with or without the reward) or failed.
 */
public abstract class AdListener {
    public void onLoadSuccess(String placeId) {
    }

    public void onExpose(String placeId) {
    }

    public void onClick(String placeId) {
    }

    public void onClose(String placeId, boolean isReward) {
    }

    public abstract void onFail();
}
