package com.module.main.weather.modules.settings.mvp.ui;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.module.main.weather.modules.settings.mvp.presenter.PushSwitchPresenter;
import com.pelvivel.jk.weabxzl.R;

import unnamed.DaggerSettingsActivityComponent;
import unnamed.PreferenceHelper;
import unnamed.PushTagHelper;
import unnamed.SettingsContract;

/**
 * The settings page that the drawer opens: the push switches (today's and tomorrow's weather,
 * warnings, air quality), kept in the app's preferences under the keys PushTagHelper reads; each
 * change syncs the device's push tags. Its presenter comes from SettingsActivityComponent.
 */
public class SettingsActivity extends BaseActivity<PushSwitchPresenter> implements SettingsContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSettingsActivityComponent.builder().appComponent(appComponent).bindView(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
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

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
