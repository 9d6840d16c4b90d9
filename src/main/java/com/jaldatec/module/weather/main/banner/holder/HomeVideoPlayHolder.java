/*
 * Holds the video player view and cover image of a video banner row, and hides the player's
 * operation views when the layout includes a player.
 */
package com.jaldatec.module.weather.main.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.jk.weabxzl.R;

import org.song.videoplayer.JKQSVideoView;

public class HomeVideoPlayHolder extends RecyclerView.ViewHolder {

    public JKQSVideoView qs_videoview;
    public ImageView image_cover;

    public HomeVideoPlayHolder(@NonNull View itemView) {
        super(itemView);
        qs_videoview = itemView.findViewById(R.id.qs_videoview);
        image_cover = itemView.findViewById(R.id.image_cover);
        // findViewById returns null when the layout lacks the id, so this guard skips player setup
        // for such layouts.
        if (qs_videoview != null) {
            qs_videoview.setIsShowOperationViews(false);
        }

    }

}
