package com.module.main.weather.modules.settings.mvp.ui;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvivel.jk.weabxzl.R;

import unnamed.PreferenceHelper;
import unnamed.PushTagHelper;

/**
 * The settings page that the drawer opens: the push switches (today's and tomorrow's weather,
 * warnings, air quality), kept in the app's preferences under the keys PushTagHelper reads; each
 * change syncs the device's push tags.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        bind(R.id.settings_push_today, "todayWeatherSwitch");
        bind(R.id.settings_push_tomorrow, "tomorrowWeatherSwitch");
        bind(R.id.settings_push_warn, "warnWeatherSwitch");
        bind(R.id.settings_push_air, "airQualitySwitch");
    }

    private void bind(int id, String key) {
        CompoundButton button = findViewById(id);
        button.setChecked(PreferenceHelper.getInstance().getBoolean(key, true));
        button.setOnCheckedChangeListener((v, checked) -> {
            PreferenceHelper.getInstance().putBoolean(key, checked);
            PushTagHelper.syncTags();
        });
    }
}
