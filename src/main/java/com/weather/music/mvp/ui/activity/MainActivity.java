/*
 * Shows the music demo screen. A button opens `MusicPlayMainActivity` with a fixed album id extra.
 * When a `MusicService` can be obtained through ARouter, the screen sets up its player, gives it
 * the container for the bottom player, and forwards resume and destroy to it.
 */
package com.weather.music.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.music.service.MusicService;
import com.weather.music.databinding.MusicActivityMainBinding;

public class MainActivity extends AppCompatActivity {

    /**
     * ARouter can return null here when no provider is found, which is why every use below checks
     * for null.
     */
    public MusicService mMusicService = ARouter.getInstance().navigation(MusicService.class);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MusicActivityMainBinding binding = MusicActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.goToMusicDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(MainActivity.this, MusicPlayMainActivity.class);
                // Sends the album id as a String extra under the key "albumId".
                mIntent.putExtra("albumId", "38386490");
                startActivity(mIntent);
            }
        });
        if (mMusicService != null) {
            // Sets up the player before the bottom player view is placed into
            // `layoutMusicContainer`.
            mMusicService.initMediaPlayer(MainActivity.this);
            mMusicService.showBottomItemView(binding.layoutMusicContainer);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMusicService != null){
            mMusicService.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMusicService != null){
            mMusicService.onResume();
        }
    }
}
