/*
 * Shows a robot animation beside a ViewFlipper that cycles through a minute-rain chart, greeting
 * tips and one ad slot for a city's area code. The four-argument constructor inflates the layout
 * and starts a chain of calls. loadData builds the request params, and requestMinuteRain runs
 * first only when isGps is "1", feeding addMinuteData, which resets itemList and calls
 * requestGreet. bindGreets then appends the greets, addAdItemAndRefresh appends the ad, and
 * populateFlipper inflates one child per item, while binding code shares itemList, greetEntities
 * and greetIndex. A closed or failed ad removes its item and rebuilds the flipper, and host code
 * drives playback through pauseFlipping, resumeFlipping and updateAlpha and gets clicks and
 * visibility through TipsOnclickCallBack.
 */
package com.weather.robot.mvp.ui.item;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.ads.lib.AdLibService;
import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.helper.RequestParamHelper;
import com.comm.common_sdk.base.response.BaseResponse;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.pelvivel.jk.weabxzl.R;
import com.service.robot.listen.TipsOnclickCallBack;
import com.weather.robot.bean.GreetBean;
import com.weather.robot.bean.MinuteDataBean;
import com.weather.robot.bean.MinuteLevelBean;
import com.weather.robot.bean.RobotItemADBean;
import com.weather.robot.widget.RobotMinWaterLayout;
import com.quatatec.netlibrary.XNOkHttpWrapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AnimHelper;
import unnamed.ClickUtils2;
import unnamed.GsonUtils;
import unnamed.RobotApi;
import unnamed.RobotHelper;
import unnamed.ResponseDecoder;

/**
 * A LinearLayout whose content is inflated from item_home_roto; the robot views and the flipper
 * live inside that layout, so the methods that use them rely on the four-argument constructor
 * having run.
 */
public class HomeRotoItemView extends LinearLayout {

    public static final String TAG = "xzbHomeRotoItemView";

    public Context context;

    public LottieAnimationView robotAnimView;
    public ImageView robotImageView;

    /**
     * Wraps the Lottie view and owns the robot's start, stop and click behaviour.
     */
    public RobotHelper robotHelper;

    /**
     * Ordered flipper items: the rain item first when present, then greet entries, then one ad
     * item appended by addAdItemAndRefresh; populateFlipper builds one child per entry in this
     * order.
     */
    public List<CommItemBean> itemList = new ArrayList<>();
    public ViewFlipper flipper;

    public TipsOnclickCallBack tipsCallBack;
    /**
     * 轮播时间间隔
     */
    public int flipInterval = 5000;
    public int lastIndex = 0;
    public View rootView;
    /**
     * Last decoded rain payload; an identical payload that arrives while the flipper already has
     * children ends the chain early, so neither the list nor the greets are refreshed.
     */
    public String lastRainData = "";

    public Map<String, String> requestParams;
    /** The area code of the city whose page holds this robot: its tips tell that city's weather. */
    public String areaCode;

    public int pendingIndex = 0;
    /**
     * Greet entries in bind order; bindTipsView appends one for each tips view it binds and
     * bindData reads them by greetIndex, and only bindGreets clears the list, when a new non-empty
     * greet list arrives.
     */
    public List<GreetBean.GreetEntity> greetEntities = new ArrayList<>();

    public GreetBean greetBean;
    public String greetCode;
    public TextSwitcher greetTextSwitcher;
    public TextSwitcher buttonSwitcher;
    /**
     * Position of the next entry bindData shows; it advances by one per call and wraps to 0 once
     * it reaches the list size.
     */
    public int greetIndex;
    public LinearLayout tipsLayout;
    public String jumpPage;
    /**
     * Holds the latest ad view delivered by onAdSuccess.
     */
    public View adView;

    public HomeRotoItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeRotoItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HomeRotoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Only this constructor stores the context, area code and callback and inflates the layout.
     * The XML constructors leave the view empty and the context field null.
     */
    public HomeRotoItemView(Context context, String areaCode, TipsOnclickCallBack callBack) {
        super(context);
        this.context = context;
        this.areaCode = areaCode;
        this.tipsCallBack = callBack;
        initView(context);
    }


    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_home_roto, this);

        robotAnimView = rootView.findViewById(R.id.lotiiewRobot);
        robotImageView = rootView.findViewById(R.id.robotImg);

        // An animation scale of exactly 0 means system animations are off, so the Lottie view is
        // stopped before RobotHelper wraps it.
        boolean systemAnimationsEnabled = AnimHelper.getAnimationScale(this.context) != 0.0F;
        Log.d(TAG, "initView()->systemAnimationsEnabled:" + systemAnimationsEnabled);
        if (!systemAnimationsEnabled) {
            AnimHelper.stopAnimation(robotAnimView);
        }
        robotHelper = new RobotHelper(robotAnimView);

        // The requests started here deliver their results on the main thread, so they land only
        // after initView returns and the click handler below is in place.
        loadData(context);
        initRobotClick(context);
    }


    /**
     * Requests one ad for the given position and puts its view into adContainer; the context is
     * cast to Activity, so this view must be created with an Activity context or the cast throws
     * ClassCastException.
     */
    private void loadAd(Context context, String adPosition, final AdRelativeLayoutContainer adContainer) {
        AdRequestParams params = new AdRequestParams();
        params.setActivity((Activity) context)
                .setAdPosition(adPosition);

        // The ad service is looked up through ARouter; when none is found, the container keeps its
        // inflated content and the ad item stays in the flipper.
        AdLibService adLibService = ARouter.getInstance().navigation(AdLibService.class);
        if (adLibService == null) {
            return;
        }
        adLibService.loadAd(params, new AdListener() {


            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                if (adContainer != null && adCommModel != null && adCommModel.getAdView() != null) {
                    adView = adCommModel.getAdView();
                    // The previous children are removed first, so a repeated load leaves exactly
                    // one ad view in the container.
                    adContainer.removeAllViews();
                    adContainer.addView(adCommModel.getAdView());
                }
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {

            }

            @Override
            public void onAdClose(AdCommModel adCommModel) {
                // Close events from the "bxm" source are ignored and the ad item stays in the
                // list; any other source triggers a rebuild without the ad.
                if (adCommModel != null && TextUtils.equals(adCommModel.getAdSource(), "bxm")) {
                    return;
                }
                if (flipper != null && flipper.getChildCount() > 0) {
                    // The flipping state is read before pauseFlipping clears it, so the robot
                    // animation is restarted only if playback was running.
                    boolean wasFlipping = isFlipping;
                    flipper.stopFlipping();
                    pauseFlipping();
                    // The ad entry is dropped before populateFlipper runs, so the rebuilt flipper
                    // has one child fewer; for example, [rain, greet, ad] becomes [rain, greet].
                    removeAdItemAndRefresh();
                    populateFlipper(context);
                    if (wasFlipping && robotHelper != null) {
                        robotHelper.startAnimation(context);
                    }
                }
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int errorCode, String errorMsg) {
                // Error events get the same handling as closes: "bxm" is ignored, and any other
                // source drops the ad item, rebuilds the children and restores the robot animation
                // if it was running.
                if (adCommModel != null && TextUtils.equals(adCommModel.getAdSource(), "bxm")) {
                    return;
                }
                if (flipper != null && flipper.getChildCount() > 0) {
                    boolean wasFlipping = isFlipping;
                    flipper.stopFlipping();
                    pauseFlipping();
                    removeAdItemAndRefresh();
                    populateFlipper(context);
                    if (wasFlipping && robotHelper != null) {
                        robotHelper.startAnimation(context);
                    }
                }
            }

            @Override
            public void onAdExposed(AdCommModel adCommModel) {

            }
        });
    }

    /**
     * Removes only the first RobotItemADBean found; the caller rebuilds the flipper afterwards.
     */
    private void removeAdItemAndRefresh() {
        for (CommItemBean commItemBean : itemList) {
            if (commItemBean instanceof RobotItemADBean) {
                // The loop breaks right after the removal, because continuing a for-each over a
                // list that was just changed would throw ConcurrentModificationException.
                itemList.remove(commItemBean);
                break;
            }
        }
    }

    private void addAdItemAndRefresh(Context context, List<CommItemBean> itemList) {
        // The ad item is appended after the rain and greet items; the flipper is looked up here,
        // on the first build that needs it.
        itemList.add(new RobotItemADBean("jike_apply_robot"));
        if (flipper == null) {
            flipper = rootView.findViewById(R.id.adapterFli);
        }
        populateFlipper(context);
    }

    /**
     * 加载广告
     */
    private void bindAdView(Context context, View adView) {
        // Uses the same position string that addAdItemAndRefresh stores in the ad item; the
        // layout's comm_ad_container receives the loaded view.
        loadAd(context, "jike_apply_robot", (AdRelativeLayoutContainer) adView.findViewById(R.id.comm_ad_container));
    }

    private void initRobotClick(Context context) {
        // Starts the robot animation once at setup, and tapping the Lottie view hands the click to
        // RobotHelper.
        robotHelper.startAnimation(context);
        robotAnimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                robotHelper.onRobotClick(context);
            }
        });
    }

    public View.OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks that ClickUtils2.isFastClick reports as too quick are dropped; any other
            // click tells the host to open the minute-rain page with an empty code.
            if (ClickUtils2.isFastClick()) {
                return;
            }
            if (tipsCallBack != null) {
                //分钟级降雨
                tipsCallBack.activityCallBack("minuteleve", "");
            }
        }
    };

    /**
     * Fills one minute-rain child: the chart gets the two-hour precipitation as whole percentages,
     * the title gets the description, and the whole card opens the rain page.
     */
    private void bindMinuteView(Context context, View itemView, CommItemBean itemBean) {
        RobotMinWaterLayout mwlView = itemView.findViewById(R.id.mwl_view);
        LinearLayout llyContainer = itemView.findViewById(R.id.llyTop);
        TextView txtOnlyTitle = itemView.findViewById(R.id.txtOnlyTitle);
        TextView txtTitle = itemView.findViewById(R.id.txtTitle);
        if ((((MinuteLevelBean) itemBean)).getPrecipitation_2h() != null) {
            double[] percents = ((MinuteLevelBean) itemBean).getPrecipitation_2h();
            int[] ints = new int[percents.length];
            int zeroCount = 0;
            for (int i = 0; i < percents.length; i++) {
                // Each fraction is multiplied by 100 and truncated, so 0.356 becomes 35 and 0.004
                // becomes 0, which counts as a dry point.
                ints[i] = (int) (percents[i] * 100);
                if (ints[i] == 0) {
                    zeroCount++;
                }
            }
            if (mwlView != null) {
                // When every point truncates to 0, as with {0.001, 0.0}, the chart gets null
                // instead of a flat array.
                if (zeroCount == ints.length) {
                    mwlView.setData(null);
                } else {
                    mwlView.setData(ints);
                }
            }
            if (txtTitle != null) {
                txtTitle.setText(((MinuteLevelBean) itemBean).getDescription());
            }
        }
        // These listeners are set even when no precipitation array arrived, so the card stays
        // clickable with only its layout defaults showing.
        txtOnlyTitle.setOnClickListener(itemClickListener);
        llyContainer.setOnClickListener(itemClickListener);
        txtTitle.setOnClickListener(itemClickListener);
    }

    private void bindTipsView(Context context, View itemView, CommItemBean itemBean) {
        // These shared fields are overwritten by every tips view that gets bound, so bindData,
        // which writes through them, always fills the most recently inflated tips view.
        tipsLayout = (LinearLayout) itemView.findViewById(R.id.llyTips);
        greetTextSwitcher = ((TextSwitcher) itemView.findViewById(R.id.txtContext));
        buttonSwitcher = ((TextSwitcher) itemView.findViewById(R.id.txtRight));
        String pageName = "";
        String code = "";
        String greetStr = "";

        if (itemBean == null) {
            return;
        }
        if (!(itemBean instanceof GreetBean.GreetEntity)) {
            return;
        }
        GreetBean.GreetEntity greet = (GreetBean.GreetEntity) itemBean;
        // The entity is appended before bindData runs, and greetIndex advances once per call, so
        // on the first build the n-th tips view shows the n-th greet; with greets A and B, the
        // views show A and then B.
        greetEntities.add(greet);
        // The type chooses the page key sent to the host on click, so type 2 gives "aqiDetail",
        // and a null type falls back to "defaultGreet".
        pageName = greet.getType() != null ? getDetailPage(greet.getType()) : "defaultGreet";
        code = greet.getCode();
        greetStr = greet.getGreet();
        greetTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView tv = new TextView(context);
                tv.setTextColor(context.getResources().getColor(R.color.color_black_a80));
                tv.setMaxLines(2);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                return tv;
            }
        });

        buttonSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView tv = new TextView(context);
                tv.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv.setGravity(Gravity.RIGHT);
                return tv;
            }
        });
        // Text-change animations are set only when itemList holds a single item and more than one
        // greet has been collected.
        if (itemList != null && itemList.size() == 1) { //只有一组数据才执行切换动画
            if (greetEntities.size() > 1) {
                if (greetTextSwitcher != null) {
                    greetTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_in));
                    greetTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_out));
                    buttonSwitcher.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_in));
                    buttonSwitcher.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.text_out));
                }
            }
        }
        bindData();
        String descp = pageName;
        String finalCode = code;
        // The page key and code are captured in final locals, so each card's listener keeps its
        // own entity's values after later binds replace the shared fields.
        tipsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsCallBack != null) {
                    tipsCallBack.activityCallBack(descp, finalCode);
                }
            }
        });

    }

    /**
     * The label depends on the greet type alone; type 17 gives "立即收听", and any type not listed
     * gets the same label as type 2.
     */
    private String getButtonText(String str, int type) {
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 15:
            case 16:
                return "查看天气";
            case 2:
                return "立即查看";
            case 17:
            case 18:
            case 19:
            case 20:
                return "立即收听";
            case 21:
                return "立即作答";
            case 25:
                return "查看日历";
            default:
                return "立即查看";
        }
    }

    /**
     * Maps a greet type to the page key passed to the host; type 6 shares its button label with
     * types 1 and 3 but opens "dailyWeatherDetailTomorrow" instead of "dailyWeatherDetailDay".
     */
    private String getDetailPage(int type) {
        switch (type) {
            case 1:
            case 3:
            case 4:
            case 5:
            case 15:
            case 16:
                return "dailyWeatherDetailDay";
            case 2:
                return "aqiDetail";
            case 6:
                return "dailyWeatherDetailTomorrow";
            case 17:
            case 18:
            case 19:
            case 20:
                return "decompressSleep";
            case 21:
                return "myHealth";
            case 25:
                return "calendarDetail";
            default:
                return "defaultGreet";
        }
    }

    /**
     * Fetches the first-page greets on an IO thread and handles them on the main thread; each
     * response or error ends in one bindGreets call, which either builds the flipper or hides it.
     */
    private void requestGreet(Map<String, String> requestParams, Context context) {
        XNOkHttpWrapper
                .getInstance()
                .getRetrofit()
                .create(RobotApi.class)
                .getGreet("greet_first_page", requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<GreetBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<GreetBean> baseResponse) {
                        try {
                            if (baseResponse.isSuccess()) {
                                GreetBean greetBean = baseResponse.getData();
                                if (greetBean != null) {
                                    List<GreetBean.GreetEntity> itemList = new ArrayList<>();
                                    List<GreetBean.GreetEntity> greetFirstPage = greetBean.getGreet_first_page();
                                    if (greetFirstPage != null && !greetFirstPage.isEmpty()) {
                                        for (GreetBean.GreetEntity entity : greetFirstPage) {
                                            // Entries with empty greet text are skipped, so no
                                            // blank tips card gets built.
                                            if (TextUtils.isEmpty(entity.getGreet())) {
                                                continue;
                                            }
                                            itemList.add(entity);
                                        }
                                    }
                                    bindGreets(context, itemList);
                                } else {
                                    // A missing body passes null, which keeps any rain item
                                    // already in itemList and only adds the ad on top of it.
                                    bindGreets(context, null);
                                }
                            } else {
                                //请求失败，显示分钟级降雨数据
                                bindGreets(context, null);
                            }
                        } catch (Exception e) {
                            bindGreets(context, null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        //请求失败，显示分钟级降雨数据
                        bindGreets(context, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 分钟级降雨
     */
    private void requestMinuteRain(Map<String, String> requestParams, Context context) {
        XNOkHttpWrapper
                .getInstance()
                .getRetrofit()
                .create(RobotApi.class)
                .getMinuteRain("minutes_rain", requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<BaseResponse<MinuteDataBean>>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResponse<MinuteDataBean> baseResponse) {
                        try {
                            if (baseResponse.isSuccess()) {
                                MinuteDataBean minuteDataBean = baseResponse.getData();
                                // The rain payload arrives encoded, and ResponseDecoder turns it
                                // into the JSON text that is parsed below.
                                String decode = ResponseDecoder.decode(minuteDataBean.minutes_rain);
                                if (TextUtils.equals(lastRainData, decode) && flipper != null && flipper.getChildCount() > 0) {
                                    return;
                                }
                                lastRainData = decode;
                                MinuteLevelBean minuteLevelBean = GsonUtils.getInstance().fromJson(decode, MinuteLevelBean.class);
                                // Rain is added only when the parsed bean reports isShowHomeRain;
                                // otherwise addMinuteData still runs with null, so the greet
                                // request still follows.
                                if (minuteLevelBean != null && minuteLevelBean.isShowHomeRain()) {
                                    addMinuteData(context, minuteLevelBean);
                                } else {
                                    addMinuteData(context, null);
                                }
                            } else {
                                addMinuteData(context, null);
                            }
                        } catch (Exception e) {
                            // Any decode or parse exception ends the same way: no rain item, then
                            // the greet request.
                            addMinuteData(context, null);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        addMinuteData(context, null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void bindGreets(Context context, List<GreetBean.GreetEntity> viewType) {
        if (viewType != null && viewType.size() > 0) {
            // A new non-empty list restarts greetEntities so that bindTipsView refills it in
            // order, and the greets are appended after any rain item already in itemList.
            greetEntities.clear();
            itemList.addAll(viewType);
        }
        // With neither rain nor greets, the flipper is hidden and no ad item is added, so the ad
        // is not shown when there is nothing else to show.
        if (itemList.size() <= 0) {
            if (flipper != null) {
                flipper.setVisibility(GONE);
            }
            if (tipsCallBack != null) {
                tipsCallBack.onGreetVisiblity(GONE);
            }
            return;
        }
        addAdItemAndRefresh(context, itemList);
    }

    /**
     * Rebuilds every flipper child from itemList; flipper must already be set, which
     * addAdItemAndRefresh does before the first build.
     */
    private void populateFlipper(Context context) {
        if (flipper.getChildCount() > 0) {
            try {
                flipper.removeAllViews();
            } catch (Exception ignored) {
            }
        }
        for (int i = 0; i < itemList.size(); i++) {
            CommItemBean item = itemList.get(i);
            int type = item.getViewType();
            Log.e("dongRObot", "type==" + type);
            if (type == 1) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_robot_minuteleve, null, false);
                bindMinuteView(context, view, item);
                // The child index equals the list index, so the children follow itemList order;
                // items of any other view type get no child.
                flipper.addView(view, i);
            } else if (type == 2) {
                View view = LayoutInflater.from(context).inflate(R.layout.item_robot_tips, null, false);
                bindTipsView(context, view, item);
                flipper.addView(view, i);
            } else if (type == RobotItemADBean.TYPE_AD) {
                View view = LayoutInflater.from(context).inflate(R.layout.robot_item_holder_ad, null, false);
                bindAdView(context, view);
                flipper.addView(view, i);
            }
        }
        // isFlipping becomes true even when there is only one item and the flipper stays stopped,
        // as with a lone greet after the ad is removed.
        isFlipping = true;
        if (itemList.size() > 1) {
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }
        // The animations and the interval are reapplied on every rebuild; with flipInterval at
        // 5000, each item stays on screen for five seconds.
        flipper.setInAnimation(context, R.anim.push_up_in);
        flipper.setOutAnimation(context, R.anim.push_up_out);
        flipper.setFlipInterval(flipInterval);
        if (tipsCallBack != null) {
            tipsCallBack.onGreetVisiblity(VISIBLE);
        }
    }

    /**
     * Resets itemList to at most the rain item, then always goes on to the greet request, so rain
     * and greets are rebuilt together.
     */
    private void addMinuteData(Context context, MinuteLevelBean minuteLevelBean) {
        itemList.clear();
        if (minuteLevelBean != null) {
            itemList.add(minuteLevelBean);
        }
        requestGreet(requestParams, context);
    }

    /**
     * Shows the greet at greetIndex in the current switchers and wraps to 0 past the end; with
     * three entries and greetIndex 3, it shows entry 0 and leaves greetIndex at 1, and an empty
     * list changes nothing.
     */
    public void bindData() {
        Log.e("dongRobot", "bindData刷新");
        if (greetEntities == null || greetEntities.isEmpty()) {

        } else {
            if (greetIndex >= greetEntities.size()) {
                greetIndex = 0;
            }
            // jumpPage and greetCode record the entry that is about to be shown.
            jumpPage = greetEntities.get(greetIndex).getJumpPage();
            greetCode = greetEntities.get(greetIndex).getCode();


            Log.e("dongRobot", "index==" + greetEntities.get(greetIndex).getGreet());
            String greetStr = greetEntities.get(greetIndex).getGreet();
            if (!TextUtils.isEmpty(greetStr)) {
                tipsLayout.setVisibility(VISIBLE);
            } else {
                tipsLayout.setVisibility(GONE);
            }
            greetTextSwitcher.setText(greetStr);

            String buttonText = getButtonText(greetEntities.get(greetIndex).getButton(), greetEntities.get(greetIndex).getType());
            if (!TextUtils.isEmpty(buttonText)) {
                buttonSwitcher.setText(buttonText);
                buttonSwitcher.setVisibility(VISIBLE);
            } else {
                buttonSwitcher.setVisibility(GONE);
            }
            greetIndex++;
        }
    }

    /**
     * Tracks whether playback is meant to be running: pauseFlipping clears it, while
     * resumeFlipping and populateFlipper set it.
     */
    public boolean isFlipping = false;

    /**
     * The flipper restarts only when there is more than one item, and the robot animation restarts
     * only when the flipper exists and context was stored by the four-argument constructor.
     */
    public void resumeFlipping() {
        isFlipping = true;
        if (flipper != null) {
            if (itemList != null && itemList.size() > 1) {
                flipper.startFlipping();
            }
            if (robotHelper != null && context != null) {
                robotHelper.startAnimation(context);
            }
        }
    }

    /**
     * Stops both the flipper and the robot animation and clears isFlipping; the ad close and error
     * handlers call it before rebuilding.
     */
    public void pauseFlipping() {
        isFlipping = false;
        if (flipper != null) {
            flipper.stopFlipping();
        }
        if (robotHelper != null) {
            robotHelper.stopAnimation();
        }
    }

    /**
     * Returns the static robot image, or null when the layout was never inflated.
     */
    public View getRobotImageView() {
        if (robotImageView != null) {
            return robotImageView;
        }

        return null;
    }

    public View getRobotView() {
        if (robotAnimView != null) {
            return robotAnimView;
        }

        return null;
    }

    /**
     * 透明度改变，达到透明时停止轮播
     */
    public void updateAlpha(Context context, float f) {
        // Fades the flipper as f grows from 0 to 1 and leaves isFlipping unchanged: alpha is 1 -
        // f, so f = 0.25 gives 0.75 and stops flipping, only f = 0 with more than one item
        // restarts it, and f = 1 hides it.
        if (flipper == null) {
            return;
        }
        flipper.setAlpha(1 - f);
        if (f == 0 && itemList != null && itemList.size() > 1) {
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }

        if (f == 1) {
            flipper.setVisibility(GONE);
        } else {
            flipper.setVisibility(VISIBLE);
        }
    }

    /**
     * Starts the chain again from an empty list, emptied once a new rain result is used when
     * isGps is "1". With isGps "1", the rain request runs first and
     * its result then triggers the greet request. Otherwise only greets are requested.
     */
    public void loadData(Context context) {
        // The params are kept in a field because addMinuteData later passes them on to
        // requestGreet for the same area code.
        requestParams = RequestParamHelper.Companion.get().requestParamOf(areaCode);
        if (itemList != null && !TextUtils.equals(requestParams.get("isGps"), "1")) {
            itemList.clear();
        }
        if (TextUtils.equals(requestParams.get("isGps"), "1")) {
            requestMinuteRain(requestParams, context);
        } else {
            requestGreet(requestParams, context);
        }
    }
}
