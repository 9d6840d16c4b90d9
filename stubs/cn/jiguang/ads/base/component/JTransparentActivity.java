// Stand-in for the JAd SDK's transparent activity (an ad service's SDK, not served by the
// registries here): a notification's tap opens it; it hands the tap (the intent's extras, with
// their "what") to the SDK and closes.
package cn.jiguang.ads.base.component;

import android.app.Activity;
import android.os.Bundle;

import cn.jiguang.ads.core.AdBusiness;

public class JTransparentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            AdBusiness.getInstance().receiveOnRemoteProcess(getApplicationContext(), extras, null);
        }
        finish();
    }
}
