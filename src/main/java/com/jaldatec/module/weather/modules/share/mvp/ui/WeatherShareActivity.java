/*
 * Builds its presenter by hand during component setup, before initData runs. initData then
 * replaces the content with a single centred TextView that holds the city's name. A missing extra,
 * or one of another type, leaves the text empty.
 */
package com.jaldatec.module.weather.modules.share.mvp.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldatec.module.weather.modules.share.mvp.model.WeatherShareModel;
import com.jaldatec.module.weather.modules.share.mvp.presenter.WeatherSharePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.service.agreendb.entity.AttentionCityEntity;

import unnamed.ShareContract;
import unnamed.WeatherSharePresenterInjector;

/**
 * The share page of a city's weather, opened from the home page with the city under "city": it
 * shows the city's name. Its presenter holds WeatherShareModel (WeatherShareModule's model) and
 * gets its fields through WeatherSharePresenterInjector.
 */
public class WeatherShareActivity extends BaseActivity<WeatherSharePresenter> implements ShareContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The model and presenter are created here rather than by a generated component. The
        // injector then fills the presenter's fields from the four app-component providers.
        WeatherSharePresenter presenter = new WeatherSharePresenter(new WeatherShareModel(appComponent.repositoryManager()), this);
        WeatherSharePresenterInjector.create(appComponent::rxErrorHandler, appComponent::application,
                appComponent::imageLoader, appComponent::appManager).injectMembers(presenter);
        // Handing the presenter to the base activity makes it available as mPresenter for the rest
        // of the lifecycle.
        BaseActivity_MembersInjector.injectMPresenter(this, presenter);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // No layout id is given here; initData sets the content view itself.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        Object city = getIntent().getSerializableExtra("city");
        // The instanceof check also rejects a null extra, so only a real city entity sets the
        // title.
        if (city instanceof AttentionCityEntity) {
            title.setText(((AttentionCityEntity) city).getCityName());
        }
        setContentView(title);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
