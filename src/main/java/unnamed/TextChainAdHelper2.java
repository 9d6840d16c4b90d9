package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.common_res.helper.TextChainAdHelper;

/**
 * The text-link ad of a card, loaded into the card's container in one call.
 */
public class TextChainAdHelper2 extends TextChainAdHelper {

    public void loadAd(Context context, ViewGroup container, String adPosition) {
        initAd(container, null);
        bindData(context, adPosition, true);
    }
}
