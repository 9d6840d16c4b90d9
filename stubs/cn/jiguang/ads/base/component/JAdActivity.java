// Stand-in for the JAd SDK's web-page activity (an ad service's SDK, not served by the registries
// here): it hands its lifecycle to the SDK's WebActivityController, which shows the ad's page.
package cn.jiguang.ads.base.component;

import android.app.Activity;
import android.os.Bundle;

import cn.jiguang.ads.core.WebActivityController;

public class JAdActivity extends Activity {
    private Bundle data() {
        Bundle extras = getIntent().getExtras();
        return extras == null ? new Bundle() : extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebActivityController.getInstance().onCreate(this, data(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        WebActivityController.getInstance().onResume(this, data(), this);
    }

    @Override
    protected void onPause() {
        WebActivityController.getInstance().onPause(this, data(), this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebActivityController.getInstance().onDestroy(this, data(), this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        WebActivityController.getInstance().onBack(this, data(), this);
    }
}
