package com.comm.common_sdk.base.activity;

import com.jess.arms.mvp.IPresenter;

/**
 * Base of the app's plain pages that need no presenter of their own (settings, the air quality
 * page that holds its fragment).
 */
public abstract class BaseSettingActivity extends BaseBusinessPresenterActivity<IPresenter> {
}
