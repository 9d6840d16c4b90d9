/*
 * A lazily created singleton that fetches a DBServerDelegate implementation through ARouter and
 * forwards context lookup and push-tag sync to it. When no implementation can be resolved,
 * getContext returns null and reportPushTag does nothing.
 */
package com.component.greendao;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.service.agreendb.DBServerDelegate;

public class DBServerDelegateService {
    public DBServerDelegate dbServerDelegate;
    public static DBServerDelegateService delegateService;

    private DBServerDelegate getDBServerDelegate() {
        // While the lookup keeps returning null, each call repeats it, so an implementation
        // registered later is still picked up.
        if (dbServerDelegate == null) {
            dbServerDelegate = ARouter.getInstance().navigation(DBServerDelegate.class);
        }
        return dbServerDelegate;
    }

    public static DBServerDelegateService getInstance() {
        if (delegateService == null) {
            synchronized (DBServerDelegateService.class) {
                if (delegateService == null) {
                    delegateService = new DBServerDelegateService();
                }
            }
        }

        return delegateService;
    }


    public Context getContext() {
        if (getDBServerDelegate() == null) {
            return null;
        }
        // This repeats the lookup, which by now returns the cached delegate.
        return getDBServerDelegate().getContext();
    }


    /**
     * 上报tag
     */
    public void reportPushTag() {
        if (getDBServerDelegate() == null) {
            return;
        }
        getDBServerDelegate().syncPushTags();
    }
}
