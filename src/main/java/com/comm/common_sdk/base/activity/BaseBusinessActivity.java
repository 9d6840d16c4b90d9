package com.comm.common_sdk.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain activities: each one sets up its status bar as it is created.
 */
public abstract class BaseBusinessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
    }

    /**
     * Sets up the status bar; the default leaves the theme's.
     */
    public void setStatusBar() {
    }
}
