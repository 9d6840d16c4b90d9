package com.jaldatec.module.weather.modules.share.mvp.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.service.agreendb.entity.AttentionCityEntity;

/**
 * The share page of a city's weather, opened from the home page with the city under "city": it
 * shows the city's name.
 */
public class WeatherShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        Object city = getIntent().getSerializableExtra("city");
        if (city instanceof AttentionCityEntity) {
            title.setText(((AttentionCityEntity) city).getCityName());
        }
        setContentView(title);
    }
}
