/*
 * Fills a list of tracks using `BaseQuickAdapter`. Each row shows a 1-based number, the title and
 * the formatted duration. The row at the stored selected position gets an enabled title and a
 * looping Lottie animation in place of the play button; every other row shows the button and
 * pauses the animation. The last row hides its divider.
 */
package com.weather.music.mvp.ui.adapter;

import android.animation.ValueAnimator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvivel.jk.weabxzl.R;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

import unnamed.MusicUtils;

public class MusicListAdapter extends BaseQuickAdapter<Track, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row is drawn as selected until `setCurrentSelectItem` is called.
     */
    public int mItemPosition;

    public MusicListAdapter(@Nullable List<Track> data) {
        super(R.layout.music_item_holder_list, data);
    }

    /**
     * Only stores the position, so rows change only when the caller refreshes the adapter.
     */
    public void setCurrentSelectItem(int mItemPosition) {
        this.mItemPosition = mItemPosition;
    }

    @Override
    public void convert(BaseViewHolder helper, Track item) {
        // Shows a 1-based number; position 0 is shown as "1".
        helper.setText(R.id.text_item_number, String.valueOf(helper.getBindingAdapterPosition() + 1));
        helper.setText(R.id.text_item_name, item.getTrackTitle());
        helper.setText(R.id.text_item_time, MusicUtils.formatSeconds(item.getDuration()));
        LottieAnimationView lottieAnimationView = helper.getView(R.id.lottie_item_play);
        // Makes the animation loop until `pauseAnimation` is called for a row that is not
        // selected.
        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        if (mItemPosition == helper.getBindingAdapterPosition()) {
            helper.setEnabled(R.id.text_item_name, true);
            helper.setGone(R.id.button_item_play, false);
            helper.setVisible(R.id.lottie_item_play, true);
            lottieAnimationView.playAnimation();
        } else {
            helper.setVisible(R.id.button_item_play, true);
            helper.setGone(R.id.lottie_item_play, false);
            helper.setEnabled(R.id.text_item_name, false);
            lottieAnimationView.pauseAnimation();
        }
        // The last index is size minus one; with 5 tracks, position 4 hides its divider and
        // positions 0 to 3 show it.
        if (helper.getBindingAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.view_divider, false);
        } else {
            helper.setGone(R.id.view_divider, true);
        }
    }
}
