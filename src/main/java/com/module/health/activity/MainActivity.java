/*
 * Screen that shows the activity_health layout and fills its container with a new HealthFragment.
 */
package com.module.health.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.module.health.fragment.HealthFragment;

public class MainActivity extends BaseBusinessPresenterActivity {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_health;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved, where commit would throw.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new HealthFragment()).commitAllowingStateLoss();
    }

}
