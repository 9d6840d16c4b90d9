/*
 * Drives the city-editing side drawer: it inflates its layout, binds views with ButterKnife and
 * shows the attended cities in a RecyclerView whose adapter works on the
 * attentionCityWeatherModels list. Header and footer taps go through onViewClicked, and taps
 * inside rows go through onItemChildClick, which leads to deleting a city or making it the
 * default. Those changes are written through DBSubDelegateService first, then applied to the
 * in-memory list and the adapter. After that the host is told through LeftDrawerListener, and
 * resetDefaultCityInfo announces the current city. The host supplies the list with updateUI, which
 * also decides whether the top locate entry is shown.
 */
package com.component.editcity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.xn.libary.utils.XNNetworkUtils;
import com.component.editcity.ad.CityRequestAdHelper;
import com.component.editcity.adapters.AttentionCityAdapter;
import com.component.editcity.callbacks.ChooseCallback;
import com.component.editcity.dialog.CityDialogHelper;
import com.component.editcity.dialog.PopupHelper;
import com.component.editcity.service.DBSubDelegateService;
import com.component.editcity.service.EdSubDelegateService;
import com.component.statistic.EditcityPageStatisticUtil;
import com.component.statistic.plus.NPStatisticHelper;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.jk.weabxzl.R2;
import com.service.agreendb.entity.AttentionCityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.ClickUtils2;
import unnamed.ConfigStore;
import unnamed.LeftDrawerListener;
import unnamed.LogUtils;
import unnamed.StatusBarHelper;
import unnamed.ToastUtils2;

/**
 * Acts as its own adapter listener, so both whole-row clicks and clicks on views inside a row come
 * back to this view.
 */
public class LeftDrawerView extends FrameLayout implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public Context mContext = null;
    public View mView = null;
    /**
     * 0 means normal mode and 1 means edit mode; edit() flips between them and hands the value to
     * the adapter.
     */
    public int editState = 0;
    /**
     * Starts as an empty list but is replaced by the host's list in updateUI or
     * setAttentionCityList. Deletion removes by index and Collections.sort reorders it in place,
     * so the list given here has to be mutable.
     */
    public List<AttentionCityEntity> attentionCityWeatherModels = new LinkedList<>();
    public AttentionCityAdapter myAdapter = null;
    /**
     * Counter read by checkClickTimeSwitchTestMode; it is reset to 0 only when the switch
     * threshold is reached.
     */
    public int mClickTimes = 0;
    public static final String TAG = "LeftDrawerView";

    @BindView(R2.id.rl_top_location_root)
    public RelativeLayout topLocationRoot;

    @BindView(R2.id.left_drawer_addcity)
    public RelativeLayout addCityTv;
    @BindView(R2.id.erv_edit_city)
    public RecyclerView recyclerview;
    @BindView(R2.id.left_drawer_edit)
    public TextView editTv;
    @BindView(R2.id.left_drawer_debug)
    public TextView debugTv;
    @BindView(R2.id.weather_placeholder_left)
    public LinearLayout weatherPlaceholderLeft;
    @BindView(R2.id.left_drawer_top)
    public View leftDrawerTop;
    @BindView(R2.id.setting_layout)
    public RelativeLayout settingLayout;

    @BindView(R2.id.fl_ad_container)
    public FrameLayout mLayoutAdContainer;//广告容器
    @BindView(R2.id.rl_feedback)
    public RelativeLayout rlFeedback;
    @BindView(R2.id.iv_red_round)
    public ImageView ivRed;


    public LeftDrawerListener mLeftListener = null;

    //连按TIMES_TO_SWITCH次才可以关闭或者打开调试模式开关
    //连按TIMES_TO_TIPS到TIMES_TO_SWITCH-1次点击会给出提示信息
    public static final int TIMES_TO_SWITCH = 3;
    /**
     * With these values, a counter of 2 shows a tip saying 1 more press is needed, and a counter
     * of 3 turns debug mode on.
     */
    public static final int TIMES_TO_TIPS = 2;


    @OnClick({R2.id.rl_top_location_root,
            R2.id.left_drawer_edit, R2.id.left_drawer_debug,
            R2.id.left_drawer_addcity,
            R2.id.rl_feedback,
            R2.id.setting_layout,
            R2.id.rl_appraise,
            R2.id.layout_add_city,
            R2.id.left_drawer_back,
            R2.id.left_drawer_top})
    public void onViewClicked(View view) {

        LogUtils.info(TAG, "LeftDrawerView->onViewClicked()->viewId:" + view.getId());
        // Taps that ClickUtils2 reports as too soon after the previous one are dropped, so quick
        // repeated taps trigger only one action.
        if (ClickUtils2.isFastClick()) {
            return;
        }

        int id = view.getId();
        if (id == R.id.rl_top_location_root) {    //点击定位
            if (mLeftListener != null) {
                mLeftListener.leftLocationCity();
            }

        } else if (id == R.id.left_drawer_edit) {  //编辑
            edit();
        } else if (id == R.id.left_drawer_debug) {  //调试入口不做处理
        } else if (id == R.id.left_drawer_addcity) {  // 点击顶部添加城市
            clickAddCity(true);     //点击添加城市按钮

        } else if (id == R.id.layout_add_city) { //点击底部添加城市
            clickAddCity(false);
        } else if (id == R.id.rl_feedback) {  //意见返回
            startFeedback();

        } else if (id == R.id.setting_layout) {  //设置
            startSetting();
            // The flag is cleared before isShowWidgetRedView runs, so the dot disappears at once
            // rather than on the next ad request.
            ConfigStore.getInstance().putBoolean("setting_red_key", false); // 点击完成，去掉小红点
            isShowWidgetRedView();
        } else if (id == R.id.rl_appraise) {  //给五星评价
            showScoreDialog();
        } else if (id == R.id.left_drawer_back) {  //返回
            NPStatisticHelper.backClick("editcity_page");
            if (mLeftListener != null) {
                mLeftListener.operateDrawer(false, 3);
            }
        }
    }


    /**
     * 点击添加城市
     * topAdd 是否点击顶部添加城市
     */
    private void clickAddCity(boolean topAdd) {

        // Caps the list at nine cities. When it is full only the toast appears, built from the
        // prefix, "9" and the suffix, and neither the listener nor the statistics are called.
        if (attentionCityWeatherModels.size() >= 9) { //判断添加城市是否满了
            ToastUtils2.showShortToastCenter(mContext.getResources().getString(R.string.add_city_max_hint_prefix) + "9" + mContext.getResources().getString(R.string.add_city_max_hint_suffix));
            return;
        }
        if (mLeftListener != null) {
            mLeftListener.clickAddCity(topAdd);
        }

        EditcityPageStatisticUtil.editcityClick("add");
        NPStatisticHelper.editcityClick("add", "1");
    }

    public LeftDrawerView(@NonNull Context context) {
        this(context, null);
    }

    public LeftDrawerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Inflating with a null parent and then calling addView places the layout inside this
        // FrameLayout. ButterKnife binds against mView afterwards, so the bound fields are valid
        // only after this step.
        mView = LayoutInflater.from(context).inflate(R.layout.left_drawer_view, null, false);
        addView(mView);
        ButterKnife.bind(this, mView);
        // initView uses the bound recyclerview, so it must follow ButterKnife.bind.
        initView();
        // 占位高度设为状态栏高度
        ViewGroup.LayoutParams layoutParams = weatherPlaceholderLeft.getLayoutParams();
        // The placeholder takes the status bar height, so the drawer content starts below the
        // status bar.
        layoutParams.height = StatusBarHelper.getStatusBarHeight(context);
        weatherPlaceholderLeft.setLayoutParams(layoutParams);
    }

    /**
     * 连续点击达到次数后打开调试模式，接近时给出提示
     */
    private void checkClickTimeSwitchTestMode() {
        // At or above TIMES_TO_SWITCH, the debug entry is shown and the counter is reset. Between
        // TIMES_TO_TIPS and that threshold, a toast states how many presses remain, computed as
        // TIMES_TO_SWITCH - mClickTimes.
        if (mClickTimes >= TIMES_TO_SWITCH) {
            switchTestMode();
            mClickTimes = 0;
        } else if (mClickTimes >= TIMES_TO_TIPS) {
            String switchText = mContext.getResources().getString(R.string.switch_open);
            ToastUtils2.showShortToastCenter(mContext.getResources().getString(R.string.switch_test_mode_tips, TIMES_TO_SWITCH - mClickTimes, switchText));
        }
    }

    /**
     * 编辑
     */
    private void edit() {
        EditcityPageStatisticUtil.editcityClick("edit");
        NPStatisticHelper.editcityClick("edit", "0");
        // Entering edit mode labels the button with a fixed string, while leaving it restores the
        // edit_city resource.
        if (editState == 0) {
            editState = 1;
            editTv.setText("完成");
        } else {
            editState = 0;
            editTv.setText(mContext.getResources().getString(R.string.edit_city));
        }
        // The adapter gets the new state and the current date before a full refresh, so every
        // visible row is rebound in the new mode.
        myAdapter.setEditState(editState);
        myAdapter.setCurrentDateYYYYMMDD();
        myAdapter.notifyDataSetChanged();   //刷新列表
    }

    private void switchTestMode() {
        switchDebugMode(true);
        ToastUtils2.showShortToastCenter(mContext.getResources().getString(R.string.switch_on_test_mode_tips));
    }

    public void refreshTodayWeather(@NonNull String areaId, AttentionCityEntity attentionCityEntity) {
        LogUtils.info(TAG, "LeftDrawerView->refreshTodayWeather()");
        // An empty area code ends the call before anything is touched.
        if (TextUtils.isEmpty(areaId)) {
            return;
        }

        // The adapter row is updated only when an entity is given; the database update below runs
        // whether or not that check passed.
        if (attentionCityEntity != null) {
            if (myAdapter != null) {
                myAdapter.updateItemData(attentionCityEntity);
            }
        }
        DBSubDelegateService.getInstance().updateCity(attentionCityEntity);
    }

    /**
     * Returns the live list used by the adapter, not a copy.
     */
    public List<AttentionCityEntity> getCurrentAttentionList() {
        return attentionCityWeatherModels;
    }

    private void startFeedback() {
        EditcityPageStatisticUtil.editcityClick("feedback");
        NPStatisticHelper.editcityClick("feedback", "3");
        EdSubDelegateService.getInstance().goToFeedBackActivity(mContext);
    }

    private void startSetting() {
        EditcityPageStatisticUtil.editcityClick("set");
        NPStatisticHelper.editcityClick("set", "2");
        EdSubDelegateService.getInstance().goToSettingActivity(mContext);
    }

    public void initView() {
        myAdapter = new AttentionCityAdapter(mContext, attentionCityWeatherModels);
        myAdapter.setOnItemClickListener(this);
        myAdapter.setOnItemChildClickListener(this);
        // Item animations are turned off and 13 row views are kept in the view cache.
        recyclerview.setItemAnimator(null);
        recyclerview.setItemViewCacheSize(13);
        recyclerview.setAdapter(myAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerview.setLayoutManager(manager);
    }

    /**
     * 通知当前城市变化
     */
    public void resetDefaultCityInfo(AttentionCityEntity cityEntity) {
        // With no entity, the located city is announced if one is stored, otherwise the default
        // city; if neither exists, nothing is sent.
        if (cityEntity == null) {
            AttentionCityEntity locationedCity = DBSubDelegateService.getInstance().getLocationedCity();
            if (locationedCity == null) {
                locationedCity = DBSubDelegateService.getInstance().getDefaultedCity();
            }
            if (locationedCity != null) {
                EdSubDelegateService.getInstance().locationCityChangeEvent(locationedCity.getAreaCode(), locationedCity.getCityName());
            }
        } else {
            // With an entity, it is announced only when no located city is stored, so a located
            // city keeps precedence over a manual choice.
            if (DBSubDelegateService.getInstance().getLocationedCity() == null) {
                EdSubDelegateService.getInstance().locationCityChangeEvent(cityEntity.getAreaCode(), cityEntity.getCityName());
            }
        }
    }


    public void setAttentionCityList(List<AttentionCityEntity> list) {
        for (AttentionCityEntity attentionCityEntity : list) {
            LogUtils.info(TAG, "LeftDrawerView->setAttentionCityList()->attentionCityEntity:" + attentionCityEntity.toString());
        }
        // Only swaps the field reference. Unlike updateUI, it neither gives the list to the
        // adapter nor updates the top locate entry.
        attentionCityWeatherModels = list;
    }

    /**
     * 展示一个气泡式弹框
     */
    public void showScoreDialog() {
        //统计 5星好评气泡点击
        EditcityPageStatisticUtil.editcityClick("praise");
        NPStatisticHelper.editcityClick("praise", "4");
        // The popup is anchored to leftDrawerTop.
        PopupHelper.showScorePopup(mContext, leftDrawerTop);
    }

    /**
     * @param show 显示或隐藏
     */
    public void switchDebugMode(boolean show) {
        if (show) {
            debugTv.setVisibility(VISIBLE);
        } else {
            debugTv.setVisibility(GONE);
        }
    }

    /**
     * 已有定位城市时隐藏顶部定位入口
     */
    private void judgeShowTopLocationLayout() {
        // show becomes true when some city has isPosition 1, and that hides the top locate entry.
        // With a null list, or no located city, the entry stays visible.
        boolean show = false;

        if (attentionCityWeatherModels != null) {
            for (AttentionCityEntity attentionCityEntity : attentionCityWeatherModels) {
                if (attentionCityEntity != null && 1 == attentionCityEntity.getIsPosition()) {
                    show = true;
                    break;
                }
            }
        }

        if (show) {
            topLocationRoot.setVisibility(GONE);
        } else {
            topLocationRoot.setVisibility(VISIBLE);
        }
    }

    /**
     * 更新关注城市列表
     */
    public void updateUI(List<AttentionCityEntity> list) {
        // The list is stored first, so judgeShowTopLocationLayout inspects the new data before the
        // adapter receives it.
        attentionCityWeatherModels = list;
        judgeShowTopLocationLayout();
        myAdapter.setDatas(attentionCityWeatherModels);

        for (AttentionCityEntity attentionCityEntity : list) {
            LogUtils.info(TAG, "LeftDrawerView->updateUI()->attentionCityEntity:" + attentionCityEntity.toString());
        }
    }

    public void setLeftListener(LeftDrawerListener listener) {
        this.mLeftListener = listener;
    }

    /**
     * 点击Item删除或者更改默认城市
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ClickUtils2.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_attention_city_delete_icon) {  //删除城市items
            // Without a network, only the no-network toast is shown and nothing
            // changes.
            if (XNNetworkUtils.isNetworkAvailable(mContext)) {
                clickDeleteCity(position);
            } else {
                ToastUtils2.showShortToastCenter(mContext.getResources().getString(R.string.toast_string_tips_no_net));
            }

        } else if (id == R.id.tv_default_city_set) { //设置默认城市
            if (XNNetworkUtils.isNetworkAvailable(mContext)) {
                setDefaultCity(position);
            } else {
                ToastUtils2.showShortToastCenter(mContext.getResources().getString(R.string.toast_string_tips_no_net));
            }
        } else if (id == R.id.rl_city_item) {   //点击items
            // The position comes from the adapter and is used without a bounds check; only the
            // area code is passed on to the listener.
            AttentionCityEntity attentionCityWeatherModel = attentionCityWeatherModels.get(position);

            if (attentionCityWeatherModel != null) {
                if (mLeftListener != null) {
                    mLeftListener.clickItem(attentionCityWeatherModel.getAreaCode());
                }
            }
        }
    }

    /**
     * 删除城市
     */
    private void clickDeleteCity(int position) {

        if (attentionCityWeatherModels != null) {

            // Deletion needs at least two cities, so the last remaining city cannot be removed
            // this way.
            if (attentionCityWeatherModels.size() <= 1) {
                ToastUtils2.showShortToastCenter("最少留一个定位或者关注城市");
                return;
            }

            // A position beyond the list, a null entry or an empty area code each end the call
            // without any message.
            if (position >= attentionCityWeatherModels.size()) {
                return;
            }

            final AttentionCityEntity toBeDeleteAttentionCity = attentionCityWeatherModels.get(position);
            if (toBeDeleteAttentionCity == null) {
                return;
            }

            LogUtils.debug(TAG, "LeftDrawerView->clickDeleteCity()->position:" + position + ",将要被删除的城市:" + toBeDeleteAttentionCity.getCityName());

            if (TextUtils.isEmpty(toBeDeleteAttentionCity.getAreaCode())) {
                return;
            }

            NPStatisticHelper.editcityClick(toBeDeleteAttentionCity.getCityName(), "0-1");
            // Deleting the default city needs a confirmation and a replacement default; any other
            // city is deleted at once.
            if (toBeDeleteAttentionCity.isDefaultCity()) {  //如果删除的是默认城市
                CityDialogHelper.showDeleteDefaultCityConfirmDialog(mContext, new ChooseCallback() {
                    @Override
                    public void clickConfirm() {
                        confirmDeleteDefaultCity(toBeDeleteAttentionCity, position);
                        // For a located city, the coordinates are reset after the confirm path has
                        // removed it from the list.
                        if (1 == toBeDeleteAttentionCity.getIsPosition() && !attentionCityWeatherModels.contains(toBeDeleteAttentionCity)) {
                            EdSubDelegateService.getInstance().resetLatLonEmpty();
                        }
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
            } else {     //如果删除的不是默认城市，直接删除不提示

                // For a located city, the stored coordinates are cleared and the top locate entry
                // is shown again, but only after the database delete succeeded.
                if (1 == toBeDeleteAttentionCity.getIsPosition()) {
                    boolean isDelete = DBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity);
                    if (isDelete) {
                        EdSubDelegateService.getInstance().resetLatLonEmpty();
                        topLocationRoot.setVisibility(VISIBLE);
                    }
                    // Both branches hand the result to dealDeleteComplete, which changes the list
                    // only on success and otherwise shows a failure toast.
                    dealDeleteComplete(isDelete, position, toBeDeleteAttentionCity);
                } else {
                    boolean isDelete = DBSubDelegateService.getInstance().deleteCity(toBeDeleteAttentionCity);
                    dealDeleteComplete(isDelete, position, toBeDeleteAttentionCity);
                }
            }
        }
    }


    /**
     * 确认删除默认城市，则从显示上删除，从数据库删除
     */
    private void confirmDeleteDefaultCity(AttentionCityEntity currentDefaultCity, int position) {

        boolean isDelete = false;

        //再找一个非默认城市作为默认城市，遇到其他默认城市则不替换
        List<AttentionCityEntity> fakelist = new ArrayList<>();
        // Works on a sorted copy, so the shown list keeps its order until the deletion succeeds.
        fakelist.clear();
        fakelist.addAll(attentionCityWeatherModels);
        Collections.sort(fakelist);

        AttentionCityEntity needReplaceDefaultCity = null;
        // Only the first non-null city other than the one being deleted is examined: if it is not
        // default it becomes the replacement, and the loop stops either way. Example: sorted [A
        // default, B, C], deleting A picks B; if that first other city were also default, nothing
        // would be picked.
        for (AttentionCityEntity attentionCityEntity : fakelist) {
            if (attentionCityEntity == null || attentionCityEntity.equals(currentDefaultCity)) {
                continue;
            }
            if (!attentionCityEntity.isDefaultCity()) {
                needReplaceDefaultCity = attentionCityEntity;
            }
            break;
        }

        // Without a replacement, the city is not deleted, isDelete stays false and the failure
        // toast follows.
        if (needReplaceDefaultCity != null) {   //存在，删除原来的，设置新的为默认
            isDelete = DBSubDelegateService.getInstance().deleteCity(currentDefaultCity);
            if (isDelete) {
                // The new default flag is written only after the old default was removed from the
                // database.
                needReplaceDefaultCity.setIsDefault(1);
                DBSubDelegateService.getInstance().updateCity(needReplaceDefaultCity);
            }
        }
        // 如果是定位城市，需要显示 定位标志
        if (isDelete && 1 == currentDefaultCity.getIsPosition()) {
            topLocationRoot.setVisibility(VISIBLE);
        }

        dealDeleteDefaultCityComplete(isDelete, position, currentDefaultCity);
    }


    /**
     * 处理删除完成后的数据和列表变动
     */
    private void dealDeleteComplete(boolean isDelete, int position, @NonNull AttentionCityEntity toBeDeleteAttentionCity) {
        if (isDelete) {
            // Removal uses the tapped index, so the list must not have been reordered since the
            // adapter bound that row.
            attentionCityWeatherModels.remove(position);
            myAdapter.notifyItemRemoved(position);
            if (mLeftListener != null) {
                //删除点击
                mLeftListener.deleteAttentionCity(toBeDeleteAttentionCity);
            }
            EdSubDelegateService.getInstance().notificationHWWatch();   //华为手表数据刷新
            // Passing null makes resetDefaultCityInfo pick the located or default city from the
            // database again.
            resetDefaultCityInfo(null);
        } else {
            ToastUtils2.showShortToastCenter("->删除失败");
        }
    }

    /**
     * 处理删除完成后的数据和列表变动
     */
    private void dealDeleteDefaultCityComplete(boolean isDelete, int position, @NonNull AttentionCityEntity toBeDeleteAttentionCity) {
        if (isDelete) {
            // The index is removed before sorting, so it still refers to the tapped row. The sort
            // then applies the entity's natural order after the default change, and the whole list
            // is redrawn.
            attentionCityWeatherModels.remove(position);
            Collections.sort(attentionCityWeatherModels);
            myAdapter.notifyDataSetChanged();  //默认删除刷新整页
            EdSubDelegateService.getInstance().notificationHWWatch();   //华为手表数据刷新
            if (mLeftListener != null) {
                //删除点击
                mLeftListener.deleteAttentionCity(toBeDeleteAttentionCity);
            }
            resetDefaultCityInfo(null);
        } else {
            ToastUtils2.showShortToastCenter("删除失败");
        }
    }

    /**
     * 设置默认城市
     */
    private void setDefaultCity(int position) {
        // Rejects out-of-range positions, null entries and cities that are already the default.
        if (position < 0 || position >= attentionCityWeatherModels.size()) {
            return;
        }

        final AttentionCityEntity toBeDeleteAttentionCity = attentionCityWeatherModels.get(position);
        if (toBeDeleteAttentionCity == null) {
            return;
        }

        if (toBeDeleteAttentionCity.isDefaultCity()) {  //本来就是默认城市，无需设置
            return;
        }

        NPStatisticHelper.editcityClick(toBeDeleteAttentionCity.getCityName(), "0-2");
        AttentionCityEntity currentDefaultCity = null;
        // Takes the first city flagged as default; if there is none, the method returns before
        // anything is saved.
        for (AttentionCityEntity attentionCityEntity : attentionCityWeatherModels) {   //本来的默认城市
            if (attentionCityEntity != null && attentionCityEntity.isDefaultCity()) {
                currentDefaultCity = attentionCityEntity;
                break;
            }
        }

        if (currentDefaultCity == null) {
            return;
        }

        //手动将默认城市定位到点击
        DBSubDelegateService.getInstance().saveManualSetDefaultCityFlag(true);
        if (currentDefaultCity == toBeDeleteAttentionCity) { //点的老默认城市无需动作
            return;
        } else {
            // The database call gets both the old and the new default. The list is then sorted in
            // place and the new city is announced, which resetDefaultCityInfo does only when no
            // located city is stored.
            DBSubDelegateService.getInstance().updateDefaultCity(currentDefaultCity, toBeDeleteAttentionCity);
            Collections.sort(attentionCityWeatherModels);
            resetDefaultCityInfo(toBeDeleteAttentionCity);
            if (mLeftListener != null) {
                mLeftListener.updateDefCity();    //设置默认点击
            }

            myAdapter.notifyDataSetChanged();  //默认刷新整页
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击列表项
        LogUtils.log("dkk", "click left item");
        if (mLeftListener != null) {
            // Any row click asks the host to operate the drawer with true and 3; the tapped
            // position is not used.
            mLeftListener.operateDrawer(true, 3);
        }


    }

    /**
     * 请求广告
     */
    public void requestAdInfo() {
        // Loads the bottom ad into the container under the given key, then refreshes the red dot
        // as well.
        CityRequestAdHelper.getInstance().loadAd(mLayoutAdContainer, "jike_editcity_bottom");
        isShowWidgetRedView();
    }

    /**
     * 是否显示小组件 红点
     */
    private void isShowWidgetRedView() {
        // The flag defaults to true, so the dot shows until the settings entry has been tapped
        // once.
        if (ConfigStore.getInstance().getBoolean("setting_red_key", true)) {
            ivRed.setVisibility(VISIBLE);
        } else {
            ivRed.setVisibility(GONE);
        }
    }
}
