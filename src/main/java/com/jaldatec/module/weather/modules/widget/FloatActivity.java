package com.jaldatec.module.weather.modules.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import unnamed.FloatCallback;

/**
 * A see-through activity that asks for the overlay permission of floating windows (the system's
 * "draw over other apps" screen) and tells every waiting callback whether it was granted.
 */
public class FloatActivity extends Activity {
    private static final int REQUEST_OVERLAY = 1001;
    private static final List<FloatCallback> callbacks = new ArrayList<>();

    /** Answers at once when the permission is held; else starts this activity to ask for it. */
    public static void request(Context context, FloatCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)) {
            callback.onSuccess();
            return;
        }
        synchronized (callbacks) {
            callbacks.add(callback);
            if (callbacks.size() > 1) {
                return;
            }
        }
        Intent intent = new Intent(context, FloatActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        try {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), REQUEST_OVERLAY);
        } catch (RuntimeException e) {
            // No settings screen to ask on: the permission stays as it is.
            answer();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OVERLAY) {
            answer();
        }
    }

    private void answer() {
        boolean granted = Settings.canDrawOverlays(this);
        List<FloatCallback> waiting;
        synchronized (callbacks) {
            waiting = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (FloatCallback callback : waiting) {
            if (granted) {
                callback.onSuccess();
            } else {
                callback.onFail();
            }
        }
        finish();
    }
}
