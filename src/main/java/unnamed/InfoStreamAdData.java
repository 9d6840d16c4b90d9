package unnamed;

import android.view.View;

/**
 * One ad slot in an info stream (video feed, home video banner): where it stands in the list, the
 * ad view once loaded, its title, and its status ("-1" once the ad was closed or failed).
 */
public class InfoStreamAdData {
    private final int position;
    private View adView;
    private String adId;
    private String status;
    private String adTitle;

    public InfoStreamAdData(int position, View adView) {
        this.position = position;
        this.adView = adView;
    }

    public int getPosition() {
        return position;
    }

    public View getAdView() {
        return adView;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public String getAdId() {
        return adId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }
}
