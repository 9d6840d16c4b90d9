package unnamed;

import com.module.news.NewsDefaultFrameLayout;

/**
 * Opens the channel popup of a news layout, run a moment after the more button is tapped.
 */
public class TabPopupTask implements Runnable {
    public final NewsDefaultFrameLayout layout;

    public TabPopupTask(NewsDefaultFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.showSelectPopup();
    }
}
