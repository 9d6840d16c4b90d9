// Stand-in for JPush's common service (a push service, not served by the registries here): the
// service that the push core runs in; no push server is reachable, so it binds nothing; the
// commands it is started with go to the SDK they name.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    /** A command for an SDK of the push core (a download of the ad SDK, say) goes to that SDK. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            cn.jiguang.api.JCoreManager.onService(getApplicationContext(), intent.getExtras());
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
