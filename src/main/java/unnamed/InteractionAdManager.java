/*
 * Singleton that stores the latest screen broadcast action and a history of actions since the last
 * screen-off. It also holds a user-present flag, and that flag only accepts changes while the
 * current action is ACTION_USER_PRESENT. The action field starts as ACTION_USER_PRESENT and the
 * flag starts as true, so the flag can be changed before any action is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：记录屏幕广播动作与用户解锁状态
 */
public class InteractionAdManager implements SplashHandler.HandlerCallback {
    public static final String TAG = "InteractionAdHelper";
    public volatile static InteractionAdManager instance;
    /**
     * Static and shared, and it persists across instances. It is cleared only when a screen-off
     * action arrives.
     */
    public   static List<String> actionHistory = new ArrayList<>();
    public InteractionAdListener listener;
    public volatile boolean userPresent = true;
    public WeakReference<Activity> activityRef=null;
    public String action = Intent.ACTION_USER_PRESENT;

    /**
     * Double-checked locking. The volatile field makes a fully built instance visible to every
     * thread.
     */
    public static InteractionAdManager getInstance() {
        try {
            if (instance == null) {
                synchronized (InteractionAdManager.class) {
                    if (instance == null) {
                        instance = new InteractionAdManager();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return instance;
    }

    public String getAction() {
        return action;
    }

    public boolean isUserPresent() {
        return userPresent;
    }

    public void setListener(InteractionAdListener listener) {
        this.listener = listener;
    }

    /**
     * A screen-off clears the history before being added. For example, the actions OFF, ON,
     * PRESENT give [OFF, ON, PRESENT], and the next OFF resets it to [OFF].
     */
    public void setAction(String action) {
        this.action = action;
        if (TextUtils.equals(action, Intent.ACTION_SCREEN_OFF)){
            actionHistory.clear();
        }
        actionHistory.add(this.action);
    }

    public void setUserPresent(boolean userPresent) {
        // The call is silently ignored unless the last action set is ACTION_USER_PRESENT. After a
        // screen-off, for example, the flag keeps its previous value.
        if (!TextUtils.equals(action, Intent.ACTION_USER_PRESENT)){
            return;
        }
        this.userPresent = userPresent;
    }

    @Override
    public void handleMsg(Message msg) {

    }
}
