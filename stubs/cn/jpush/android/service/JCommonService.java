// Stand-in for JPush's common service (a push service, not served by the registries here): the
// service that the push core runs in; no push server is reachable, so it binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
