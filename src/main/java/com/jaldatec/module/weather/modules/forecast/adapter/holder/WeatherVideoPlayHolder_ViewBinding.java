/*
 * Looks up each view of a video row in the row's root view and stores it in the holder's fields,
 * then clears those fields again on unbind. The constructor has to run before the holder touches
 * any of its views. unbind is one-shot: a second call throws instead of clearing the holder twice.
 */
package com.jaldatec.module.weather.modules.forecast.adapter.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvivel.jk.weabxzl.R;

import org.song.videoplayer.JKQSVideoView;

/**
 * Binds the video row's views by id, as ButterKnife's processor would for WeatherVideoPlayHolder's
 * @BindView fields. The findRequired* calls throw if an id is missing from the layout.
 */
public class WeatherVideoPlayHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields this binding fills. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    public WeatherVideoPlayHolder target;

    @UiThread
    public WeatherVideoPlayHolder_ViewBinding(WeatherVideoPlayHolder target, View source) {
        this.target = target;

        // Each lookup passes a description of its field, which goes into the exception raised when
        // the id is absent or the view has another type. A layout change therefore fails here at
        // bind time, not on a later use of the field.
        target.qsVideoView = Utils.findRequiredViewAsType(source, R.id.qsvideoplayer, "field 'qsVideoView'", JKQSVideoView.class);
        target.view_cover = Utils.findRequiredView(source, R.id.view_cover, "field 'view_cover'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_see_count = Utils.findRequiredViewAsType(source, R.id.tv_see_count, "field 'tv_see_count'", TextView.class);
        target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
        target.iv_video_like = Utils.findRequiredViewAsType(source, R.id.iv_video_like, "field 'iv_video_like'", ImageView.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.iv_video_like_lottie = Utils.findRequiredViewAsType(source, R.id.iv_video_like_lottie, "field 'iv_video_like_lottie'", LottieAnimationView.class);
        target.layLike = Utils.findRequiredViewAsType(source, R.id.layLike, "field 'layLike'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherVideoPlayHolder target = this.target;
        // The target is read into a local and the field is nulled before any clearing. A second
        // call then sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the row's views be collected even while the holder
        // object itself is still referenced.
        target.qsVideoView = null;
        target.view_cover = null;
        target.tv_title = null;
        target.tv_see_count = null;
        target.tv_like_count = null;
        target.iv_video_like = null;
        target.tv_source = null;
        target.tv_date = null;
        target.iv_video_like_lottie = null;
        target.layLike = null;
    }
}
