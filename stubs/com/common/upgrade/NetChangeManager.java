// Stand-in for the upgrade library's network watcher (com.common.upgrade.NetChangeManager, not
// served): keeps the contexts that registered; as the upgrade stand-in never downloads, a change
// of network has nothing to resume.
package com.common.upgrade;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NetChangeManager {
    private static final NetChangeManager INSTANCE = new NetChangeManager();
    private final List<Context> registered = new ArrayList<>();

    public static NetChangeManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerReceiver(Context context) {
        registered.add(context);
    }

    public synchronized void unregisterReceiver(Context context) {
        registered.remove(context);
    }
}
