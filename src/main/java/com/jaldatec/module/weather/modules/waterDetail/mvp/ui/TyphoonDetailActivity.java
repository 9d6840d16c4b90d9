package com.jaldatec.module.weather.modules.waterDetail.mvp.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * The typhoon page that the home page's typhoon entry opens.
 */
public class TyphoonDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
