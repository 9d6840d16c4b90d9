/*
 * Runs the health tab screen. The presenter fetches a HealthEntity, and setHealthData rebuilds the
 * item list in a fixed order: header, grade, ad, music, ad, ask, two ads, medical holder. It then
 * requests medical recommendations, and load-more adds further pages through medicalDataResult.
 * Sign-in and task events arrive on the main thread through the event bus and go to the
 * presenter's taskSuccess, and the task callback fetches the page again. setupView must run before
 * any data callback, because those callbacks use the views, adapter and layout manager it creates.
 */
package com.module.health.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.helper.WeatherDataHelper;
import com.comm.common_sdk.base.fragment.AppBaseFragment;
import com.comm.common_sdk.layoutmanager.CenterLayoutManager;
import com.comm.widget.empty.JkStatusView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.component.statistic.plus.NPStatistic;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.PageIdInstance;
import com.component.statistic.plus.item.MainTabItem;
import com.pelvivel.jk.weabxzl.R;
import com.jess.arms.di.component.AppComponent;
import com.module.health.adapter.HealthAdapter;
import com.module.health.bean.HealthGradeBean;
import com.module.health.bean.HealthMusicHolderBean;
import com.module.health.bean.HealthTopBean;
import com.module.health.bean.HealthyAskHolderBean;
import com.module.health.bean.HealthyMedicalHolderBean;
import com.module.health.entity.HealthEntity;
import com.module.health.helper.InteractionDialogHelper;
import com.module.health.helper.MusicServerHelper;
import com.module.health.mdl.MedicalRecommendDataBean;
import com.module.health.mvp.prenseter.HealthPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.service.health.HealthServerDelegate;
import com.service.sginin.bean.UserInfoBean;
import com.service.sginin.event.ClearSignInDataEvent;
import com.service.sginin.event.SignInEvent;
import com.quatatec.weatherservice.data.RealTimeWeatherModel;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AlarmMusicEvent;
import unnamed.ClickUtils2;
import unnamed.CorrectToast;
import unnamed.GlideUtils;
import unnamed.HealthCardManager;
import unnamed.HealthComponentImpl;
import unnamed.HealthContract;
import unnamed.LogUtils;
import unnamed.MedicalDataCallback;
import unnamed.MedicalRecommendManager;
import unnamed.StatusBarHelper;
import unnamed.StatusRetryListener;
import unnamed.StatusViewHelper;
import unnamed.TaskEventBean;
import unnamed.TaskListener2;
import unnamed.ToastUtils2;
import unnamed.AirQualityUtils;
import unnamed.LoadMoreListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class HealthFragment extends AppBaseFragment<HealthPresenter> implements HealthContract.View,
        TaskListener2,
        LoadMoreListener,
        OnRefreshListener,
        MedicalDataCallback {
    public static final String TAG = "HealthFragment";
    public RelativeLayout layout;
    public ParentRecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public ImageView ivScrollTop;
    public String pageSource;
    public HealthAdapter adapter;
    /**
     * setHealthData replaces this with a new list rather than clearing it. The position lookups
     * read whichever list the field currently holds, and the adapter receives it through setData.
     */
    public List<CommItemBean> list = new ArrayList<>();
    public RefreshHeader mRefreshHeader = null;
    /**
     * The same header instance is reused in every rebuilt list.
     */
    public HealthTopBean healthTopBean = new HealthTopBean();
    /**
     * The same instance ends every rebuilt list. The scroll listener and getReadMedicalPosition
     * find the medical section by this type.
     */
    public HealthyMedicalHolderBean medicalHolderBean = new HealthyMedicalHolderBean();
    /**
     * Re-read from the card manager on each resume and cleared by clearToken. It decides whether a
     * task shortcut sends the user to login or acts on the list.
     */
    public boolean hasSign = false;
    /**
     * Keeps the last clear sign-in event, so a later successful sign-in can check whether its type
     * is 1 and then report the music task.
     */
    public ClearSignInDataEvent clearSignInDataEvent;
    /**
     * Holds the last task event. signInEvent replays it after login, and a task success callback
     * clears it.
     */
    public TaskEventBean eventBusBean;
    public View bottomView;
    public CenterLayoutManager centerLayoutManager = null;
    /**
     * Guards the one-time media player setup in onResume.
     */
    public boolean isFirst = true;
    public JkStatusView jkStatusView;
    public CorrectToast dialogPopup;
    public ImageView userImg;
    public LinearLayout llOut;
    //当请求到数据，直接跳转的类型标记位，0为不跳转，1 跳转到问答，2为跳转到音乐
    public int currentJumpType = 0;
    public HealthServerDelegate healthServerDelegate;

    /**
     * Clears the local signed-in flag and the stored login info, then restores the default avatar
     * by loading an empty URL with the placeholder image.
     */
    private void clearToken() {
        hasSign = false;
        HealthCardManager.getInstance().clearLoginInfo(getActivity());
        GlideUtils.loadRoundedImage(getActivity(), userImg, "", R.mipmap.health_top_icon, 25);
    }

    /**
     * Wires the retry, scroll and click handlers and shows the loading state. It needs the views
     * bound in setupView.
     */
    private void initListener() {
        initScrollListener();
        StatusViewHelper.getInstance().setRetryListener(mContext, jkStatusView, new StatusRetryListener() {

            @Override
            public void emptyRetryClick() {
                // Both the empty retry and the error retry simply fetch the page again.
                refreshData();
            }

            @Override
            public void errorRetryClick() {
                refreshData();
            }
        });
        StatusViewHelper.getInstance().setLoadingState(true, jkStatusView);

        //滑动到医疗推荐时显示回到顶部按钮
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager == null) {
                    return;
                }

                try {
                    // A result of -1 (no item laid out) passes both bounds checks below and makes
                    // list.get throw; the catch absorbs that case.
                    int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // Returns when the position is past the end of the list. For example, position
                    // 9 with 9 items returns here.
                    if (list == null || list.size() <= firstCompletelyVisibleItemPosition) {
                        return;
                    }
                    // The button shows only while the medical holder is the topmost visible item;
                    // any other top item hides it.
                    if (firstCompletelyVisibleItemPosition < list.size() && list.get(firstCompletelyVisibleItemPosition) instanceof HealthyMedicalHolderBean) {
                        ivScrollTop.setVisibility(View.VISIBLE);
                    } else {
                        ivScrollTop.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Scrolls smoothly back to the header item.
        ivScrollTop.setOnClickListener(view -> recyclerView.smoothScrollToPosition(0));

        UserInfoBean userInfo = HealthCardManager.getInstance().getUserInfo(getActivity());
        if (userInfo != null) {
            GlideUtils.loadRoundedImage(getActivity(), userImg, userInfo.getAvatar(), R.mipmap.health_top_icon, 25);
        }

        userImg.setOnClickListener(view -> {
            // Ignores rapid repeated taps.
            if (ClickUtils2.isFastClick()) {
                return;
            }
            // A signed-in user opens the user info screen; anyone else is sent to login.
            if (hasSign) {
                HealthCardManager.getInstance().openUserInfo(getActivity());
            } else {
                HealthCardManager.getInstance().goToLogin(getActivity());
            }
        });
    }

    /**
     * The fragment itself receives both pull-to-refresh, which fetches the page again, and
     * load-more, which requests more medical recommendations.
     */
    private void initRefreshLayout() {
        mRefreshHeader = new ClassicsHeader(getActivity());
        smartRefreshLayout.setRefreshHeader((ClassicsHeader) mRefreshHeader);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
    }


    private void initScrollListener() {

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                if (layoutManager == null) {
                    return;
                }
                //第一个可见的ITEM
                int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Skips the -1 returned when nothing is laid out, so getItemViewType never gets an
                // invalid position.
                if (firstCompletelyVisibleItemPosition < 0) {
                    return;
                }
                //当前第一个可见的类型
                int firstVisibleType = adapter.getItemViewType(firstCompletelyVisibleItemPosition);

                // Passes whether the topmost item has view type 4.
                newsIsTitle(4 == firstVisibleType);
            }
        });
    }

    private void newsIsTitle(boolean istitle) {

    }

    /**
     * Chooses the page background from the cached sky condition and the day or night flag. The
     * current background stays when no weather is cached or the layout is not yet bound.
     */
    private void initView() {
        RealTimeWeatherModel weatherInfo = WeatherDataHelper.Companion.get().getCurrentWeatherInfo();
        if (weatherInfo != null) {
            if (layout != null) {
                layout.setBackgroundResource(AirQualityUtils.getWeatherBackground(weatherInfo.getSkycon(), weatherInfo.isNight()));
            }
        }
    }


    /**
     * Pull-to-refresh, the status retries, sign-in and initCurrentData all fetch the page again
     * through this method.
     */
    private void refreshData() {
        mPresenter.getHealth();
    }


    private void setHealthMedicalData(List<MedicalRecommendDataBean> medicalRecommendDataBean) {
        adapter.addMedicalRecommendData(medicalRecommendDataBean);
    }

    /**
     * Called by the event bus and also directly with null from taskSucessCallBack. The stored
     * event can therefore become null, which stops a later sign-in from reporting the music task.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void ClearSignInDataEvent(ClearSignInDataEvent clearSignInDataEvent) {
        this.clearSignInDataEvent = clearSignInDataEvent;
        clearToken();
        HealthCardManager.getInstance().refreshSignState(getActivity(), true);
    }

    /**
     * The event is stored even without a task code, so signInEvent can replay it after login.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void complementTaskEvent(TaskEventBean eventBusBean) {
        this.eventBusBean = eventBusBean;
        if (null != eventBusBean && !TextUtils.isEmpty(eventBusBean.taskCode)) {
            mPresenter.taskSuccess(eventBusBean.taskCode);
        }
    }

    /**
     * Looks up the delegate through ARouter on first use and caches it. Callers check for null
     * before using it.
     */
    public HealthServerDelegate getHealthServerDelegate() {
        if (healthServerDelegate == null) {
            healthServerDelegate = ARouter.getInstance().navigation(HealthServerDelegate.class);
        }
        return healthServerDelegate;
    }


    @Override
    public String getCurrentPageId() {
        return "health_page";
    }






    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarHelper.applyTopPadding(getActivity(), 0, llOut);
    }

    @Override
    public void lazyFetchData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        HealthComponentImpl.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils2.showShortToastCenter(message);
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Rebuilds the whole list from one response and then continues any pending jump, so it depends
     * on setupView having created the adapter and the refresh layout.
     */
    @Override
    public void setHealthData(HealthEntity healthEntity) {
        // A non-null response that reports a logged-out state drops the local login state before
        // the list is built.
        if (healthEntity != null && !healthEntity.loginStatus) {
            clearToken();
        }

        // A new list each time, so items from the previous response never mix with the new ones.
        this.list = new ArrayList<>();
        // Ends the pull-to-refresh animation and marks it as failed when the response is null.
        smartRefreshLayout.finishRefresh(healthEntity != null);
        // For a null response the empty state is shown and setData is never reached, so the
        // adapter keeps its previous items.
        if (healthEntity == null) {
            StatusViewHelper.getInstance().setEmptyState(true, jkStatusView);
            return;
        }
        StatusViewHelper.getInstance().setEmptyState(false, jkStatusView);

        // The order of adds is the on-screen order, and the ad slots are added even when the card
        // before them is skipped. For example, with no music and no question the list is header,
        // grade, four ads, medical: seven items.
        list.add(healthTopBean);
        HealthGradeBean gradeBean = healthEntity.getHealthGradeBean();
        // getHealthGradeBean never returns null, so the grade card is always added.
        if (gradeBean != null) {
            list.add(gradeBean);
        }
        list.add(new CommItemADBean("jike_health_score", CommItemADBean.TYPE_AD_FIRST));
        HealthMusicHolderBean musicHolderBean = healthEntity.getMusicHolderBean();
        if (musicHolderBean != null) {
            list.add(musicHolderBean);
        }
        list.add(new CommItemADBean("jike_health_music", CommItemADBean.TYPE_AD_SECOND));
        HealthyAskHolderBean askHolderBean = healthEntity.getAskHolderBean();
        if (askHolderBean != null) {
            list.add(askHolderBean);
        }
        list.add(new CommItemADBean("jike_health_ask", CommItemADBean.TYPE_AD_THIRD));

        list.add(new CommItemADBean("jike_health_banner", CommItemADBean.TYPE_AD_FOURTH));

        // The shared medical holder always ends the list. Recommendations loaded afterwards go
        // into the adapter, not into this list.
        list.add(medicalHolderBean);
        adapter.setData(list);
        // Requests the first page of recommendations; the result comes back through
        // medicalDataResult.
        MedicalRecommendManager.getInstance().requestRecommend(mContext, this);

        // Finishes a jump that initCurrentData could not complete before the target card existed.
        if (currentJumpType > 0) {
            turnToPosition(currentJumpType);
        }

    }

    @Override
    public void updateNetwork(boolean isConnected, boolean lastUnConnected) {
    }

    /**
     * 监听SignInEvent事件
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void signInEvent(final SignInEvent event) {
        // On success this reports the login task and replays a task event stored before login.
        // When the last clear event had type 1, it also reports the music task.
        if (event.getState()) {
            mPresenter.taskSuccess("login");
            if (eventBusBean != null) {
                complementTaskEvent(eventBusBean);
            }
            if (clearSignInDataEvent != null && clearSignInDataEvent.getType() == 1) {
                mPresenter.taskSuccess("music");
            }
        } else {
            // On a failed sign-in the pending events are dropped, but only if a clear event had
            // been stored.
            if (clearSignInDataEvent != null) {
                clearSignInDataEvent = null;
                eventBusBean = null;
            }
        }

        // 延迟500ms再请求一次数据
        new Handler().postDelayed(() -> refreshData(), 500);

        // The avatar follows the stored user info and falls back to the placeholder image when
        // there is none.
        UserInfoBean userInfo = HealthCardManager.getInstance().getUserInfo(getActivity());
        if (userInfo != null) {
            GlideUtils.loadRoundedImage(getActivity(), userImg, userInfo.getAvatar(), R.mipmap.health_top_icon, 25);
        } else {
            GlideUtils.loadRoundedImage(getActivity(), userImg, "", R.mipmap.health_top_icon, 25);
        }
    }

    @Override
    public void toAnswerQuestionTask() {
        LogUtils.d(TAG, "toAnswerQuestion");
        // A signed-out user goes to login. Otherwise the list scrolls to the ask card;
        // getAskPosition gives -1 when no such card exists, and any exception from the scroll is
        // swallowed.
        if (!hasSign) {
            HealthCardManager.getInstance().goToLogin(getActivity());
        } else {
            try {
                centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), getAskPosition());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void toSetAlarmTask() {
        LogUtils.d(TAG, "toSetAlarm");
        if (!hasSign) {
            HealthCardManager.getInstance().goToLogin(getActivity());
        } else {
            HealthCardManager.getInstance().openAlarmSetting(getActivity());
        }
    }

    @Override
    public void toListenMusicTask() {
        LogUtils.d(TAG, "toListenMusic");
        // Works the same way as the ask shortcut, but targets the music card.
        if (!hasSign) {
            HealthCardManager.getInstance().goToLogin(getActivity());
        } else {
            try {
                centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), getMusicPosition());
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void taskSucessCallBack(Integer energyNum, int taskType) {
        // Takes the sign-out path with a null event and returns without fetching the page again.
        if (taskType == 1004) {//退出登录
            ClearSignInDataEvent(null);
            return;
        }

        // The pending task event is used up here, so a later sign-in will not replay it.
        eventBusBean = null;
        if (null != energyNum) {
            // A result of -1107 shows nothing. Any other number shows the energy toast or updates
            // it, reusing a single popup instance.
            if(energyNum != -1107) {
                if (null == dialogPopup) {
                    dialogPopup = new CorrectToast(getActivity(), energyNum + "");
                } else {
                    dialogPopup.updateText(getActivity(), energyNum + "");
                }
            }
        } else {
            ToastUtils2.showShortToastCenter("该任务已完成!");
        }
        // Every callback except the sign-out one fetches the page again.
        mPresenter.getHealth();
    }

    /**
     * Returns the index of the first medical holder in the current list, or -1 if there is none.
     * The music and ask lookups below use the same first-match rule.
     */
    public int getReadMedicalPosition() {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof HealthyMedicalHolderBean) {
                position = i;
                break;
            }
        }

        return position;
    }

    public int getMusicPosition() {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof HealthMusicHolderBean) {
                position = i;
                break;
            }
        }
        return position;
    }

    public int getAskPosition() {
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof HealthyAskHolderBean) {
                position = i;
                break;
            }

        }
        return position;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onPlayAlarmMusic(AlarmMusicEvent event) {
        // Pauses the shared music player when an alarm music event arrives.
        MusicServerHelper.INSTANCE.onPause();
    }

    /**
     * 加载更多的回调
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more only requests more medical recommendations; it does not fetch the page itself
        // again.
        MedicalRecommendManager.getInstance().requestRecommend(mContext, this);
    }

    @Override
    public void medicalDataResult(List<MedicalRecommendDataBean> medicalRecommendBeanList, boolean hasNext) {
        // The load-more animation stops before any check, so it also ends for final or empty
        // results.
        smartRefreshLayout.finishLoadMore();

        // When hasNext is false the received list is discarded, even if it has items.
        if (!hasNext) {
            return;
        }

        if (medicalRecommendBeanList == null || medicalRecommendBeanList.size() <= 0) {
            return;
        }

        setHealthMedicalData(medicalRecommendBeanList);
    }

    @Override
    public void onStatisticResume(String pageId) {
        // Sets pageId on the shared HEALTH_TAB constant before reporting the tab click.
        MainTabItem tab = MainTabItem.HEALTH_TAB;
        tab.pageId = pageId;
        NPStatisticHelper.tabClick(tab);
    }

    //下拉刷新接口回调
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshData();
    }

    /**
     * 预设的跳转位置会分两种情况，一种是已经获得了数据，直接现在就跳转；另外一种是数据还没获取回来，预设了跳转的位置标识
     */
    private void turnToPosition(int jumpType) {
        // Index 0 is always the header, so a position greater than 0 means the card exists. In
        // that case the flag is cleared and the list scrolls there; otherwise the type is kept for
        // setHealthData to retry. For example, an ask card at index 5 scrolls to 5. Jump types
        // other than 1 and 2 leave the flag unchanged.
        if (jumpType == 1) {    //去问答
            int position = getAskPosition();
            if (position > 0) {
                this.currentJumpType = 0;
                centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
            } else {
                this.currentJumpType = jumpType;
            }
        } else if (jumpType == 2) {    //去音乐
            int musicPosition = getMusicPosition();
            if (musicPosition > 0) {
                this.currentJumpType = 0;
                centerLayoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), musicPosition);
            } else {
                this.currentJumpType = jumpType;
            }
        }
    }

    @Override
    public void initCurrentData(int type) {
        // The fetch is only started here, so the jump right after it runs against the list from
        // the previous load; if that list lacks the card, the type waits for the new data.
        refreshData();
        turnToPosition(type);
        if (getHealthServerDelegate() != null) {
            getHealthServerDelegate().setCurrentFragment(this);
        }

        //请求插屏
        if (getActivity() != null) {
            // A null flag counts as not shown, so the interstitial is requested.
            if (HealthCardManager.getInstance().isInteractionAdShown() == null || !HealthCardManager.getInstance().isInteractionAdShown()) {
                InteractionDialogHelper.Companion.get().requestInteractionAd(getActivity());
            }
        }
    }

    public void unClickCurrentTab() {
        MusicServerHelper.INSTANCE.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared music player together with the view.
        MusicServerHelper.INSTANCE.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        NPStatistic.onViewPageStart("health_page");
        PageIdInstance.getInstance().setPageId("health_page");
        // Stores the previous page source for the page-end event in onPause, then marks this page
        // as the current one.
        pageSource = WeatherDataHelper.Companion.get().getCurrentPageSource();
        WeatherDataHelper.Companion.get().setCurrentPageSource("health_page");
        initView();
        if (isFirst) {
            isFirst = false;
            MusicServerHelper.INSTANCE.initMediaPlayer(getActivity());
        }
        // The sign state is re-read on every resume, so sign-in changes made on other screens take
        // effect here.
        hasSign = HealthCardManager.getInstance().isSignedIn();

        MusicServerHelper.INSTANCE.onResume();
        // The bottom guide is shown only when both flags are non-null and true. Posting with no
        // delay runs it after the current resume work and marks it as shown right after.
        if (HealthCardManager.getInstance().isBottomGuideAvailable() != null && HealthCardManager.getInstance().isBottomGuideAvailable() && HealthCardManager.getInstance().isInteractionAdShown() != null && HealthCardManager.getInstance().isInteractionAdShown()) {
            bottomView.postDelayed(() -> {
                HealthCardManager.getInstance().showBottomGuide(bottomView, getActivity());
                HealthCardManager.getInstance().markBottomGuideShown();
            }, 0);
        }

        NPStatisticHelper.showEvent("healthlife_show");
    }

    @Override
    public void onPause() {
        super.onPause();
        NPStatistic.onViewPageEnd("health_page", pageSource);
    }

    /**
     * Binds the views and builds the list stack. The adapter starts with the initial empty list
     * and later receives new lists through setData, and the layout manager created here is the one
     * the task shortcuts scroll with.
     */
    @Override
    public void setupView(View rootView) {
        bottomView = rootView.findViewById(R.id.bottom_view);
        layout = rootView.findViewById(R.id.fragment_health_layout);
        jkStatusView = rootView.findViewById(R.id.health_status);
        recyclerView = rootView.findViewById(R.id.health_recyclerview);
        smartRefreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
        ivScrollTop = rootView.findViewById(R.id.iv_scroll_top);
        userImg = rootView.findViewById(R.id.health_top_img);
        llOut = rootView.findViewById(R.id.ll_out);

        centerLayoutManager = new CenterLayoutManager(mContext);
        recyclerView.setLayoutManager(centerLayoutManager);
        adapter = new HealthAdapter(mContext, list, getLifecycle());
        adapter.setFragmentCallback(this);
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        initListener();
        MusicServerHelper.INSTANCE.showBottomItemView((ViewGroup) rootView.findViewById(R.id.layout_music_container));

        // A music reset requested by the card manager is forwarded to the player's reset.
        HealthCardManager.getInstance().setMusicResetCallback(MusicServerHelper.INSTANCE::reset);
    }

}
