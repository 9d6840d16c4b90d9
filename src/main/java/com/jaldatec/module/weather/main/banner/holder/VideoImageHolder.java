/*
 * Looks up the cover and play icon views once, when the row is created, so the adapter's bind only
 * loads a cover into imageCover. Either view is null if the layout lacks its id.
 */
package com.jaldatec.module.weather.main.banner.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.jk.weabxzl.R;

public class VideoImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageCover;
    public ImageView imagePlay;

    public VideoImageHolder(@NonNull View itemView) {
        super(itemView);
        imageCover = itemView.findViewById(R.id.image_cover);
        imagePlay = itemView.findViewById(R.id.image_play);

    }

}
