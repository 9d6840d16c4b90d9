/*
 * Lazily created singleton that forwards news calls to a NewsServerDelegate looked up through
 * ARouter: opening details, creating news views, setting channel visibility, adding scroll
 * listeners and fetching a channel's list. Each method fetches the delegate through getService.
 * When the delegate cannot be found, the method does nothing or returns null, so callers must
 * handle a null view.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.service.snews.NewsServerDelegate;
import com.service.snews.listener.OnScrollCallbackListener;

public class NewsServiceManager {
    public static final String MAJOR_WEATHER_CHANNEL = "major_weather";
    public NewsServerDelegate service;

    /**
     * volatile together with the double null check in getInstance lets threads skip the lock once
     * the instance exists while still creating only one.
     */
    public static volatile NewsServiceManager instance;
    public static NewsServiceManager getInstance() {
        if (instance == null) {
            synchronized (NewsServiceManager.class) {
                if (instance == null) {
                    instance = new NewsServiceManager();
                }
            }
        }
        return instance;
    }

    public void forwardMessage(String channelId,int type,String jump){
        if (getService() == null) {
            return;
        }
        getService().openNewsDetail(channelId,type,jump);
    }

    public ChildRecyclerView getChildRecyclerView(String channelId){
        if (getService() == null) {
            return null;
        }
        RecyclerView recyclerView = getService().getRecyclerView(channelId);
        // Only a ChildRecyclerView is returned; any other RecyclerView type, or none at all, gives
        // null.
        if (recyclerView instanceof ChildRecyclerView){
            return (ChildRecyclerView)recyclerView;
        }
        return null;
    }

    public FrameLayout createFragmentNewsView(Fragment fragment, String name, int channelId, String tabId, boolean isAttachToRoot){
        if (getService() == null) {
            return null;
        }
        return getService().createNewsViewInFragment(fragment,name,channelId,tabId,isAttachToRoot);
    }

    public FrameLayout createActivityNewsView(FragmentActivity activity, String name, int channelId, String tabId, boolean isAttachToRoot){
        if (getService() == null) {
            return null;
        }
        return getService().createNewsViewInActivity(activity,name,channelId,tabId,isAttachToRoot);
    }


    /**
     * The ARouter result is cached once it is non-null, and while the lookup returns null it is
     * retried on every call. The check is not synchronized, so concurrent first calls may each
     * perform the lookup.
     */
    public NewsServerDelegate getService() {
        if (service==null){
            service = ARouter.getInstance().navigation(NewsServerDelegate.class);
        }
        return service;
    }

    public FrameLayout createNewsView(Context context, String currType, String type, String majorTitle, String minorTitle, String tabId, Lifecycle lifecycle){
        if (getService() == null) {
            return null;
        }
        return getService().createNewsView( context,currType,type,majorTitle,minorTitle,tabId,lifecycle );
    }

    /**
     * Passes the flag to setChannelVisible on the "major_weather" channel.
     */
    public void setMajorWeatherVisible(boolean isTabEnabled){
        if (getService() == null) {
            return;
        }
        getService().setChannelVisible(MAJOR_WEATHER_CHANNEL,isTabEnabled);
    }

    public void setTabEnabled(String channelId,boolean isEnabled){
        if (getService() == null) {
            return;
        }
        // Same delegate call as setMajorWeatherVisible, for any channel id.
        getService().setChannelVisible(channelId,isEnabled);
    }

    public void addScrollListener(String channelId, OnScrollCallbackListener listenener){
        if (getService() == null) {
            return;
        }
        getService().addScrollListener(channelId,listenener);
    }

}
