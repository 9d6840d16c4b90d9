/*
 * Hosts the add-city screen: a two-page tab pager and a bottom ad slot. onCreateView inflates the
 * layout and binds its widgets. onViewCreated then builds the quick-add and step-find child
 * fragments and wraps them in CityFragmentInfo entries. It hands that list to a pager adapter on
 * the child fragment manager and links the tab strip to the pager. Selecting a page records a
 * statistic, and selecting the first page also asks the quick-add fragment to check its
 * recommended areas. Each onResume requests a bottom ad whose callbacks show or hide the ad
 * container and its shadow wrapper, and onDestroyView releases the bindings.
 */
package com.component.editcity.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.comm.ads.lib.bean.AdCommModel;
import com.comm.ads.lib.bean.AdRequestParams;
import com.comm.ads.lib.listener.AdListener;
import com.comm.common_sdk.widget.ShadowLayout;
import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.component.editcity.CityFragmentInfo;
import com.component.editcity.ad.CityAdEngineService;
import com.component.editcity.adapters.AddCityFragmentPagerAdapter;
import com.component.editcity.callbacks.RefreshCallback;
import com.component.statistic.plus.NPStatisticHelper;
import com.pelvivel.jk.weabxzl.R;
import com.pelvivel.jk.weabxzl.R2;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogUtils;

/**
 * DESCRIPTION:添加城市fragment（仅仅是列表选择）
 */

public class ZxAddCityFragment extends Fragment {
    /**
     * Tag passed to LogUtils when a page is selected.
     */
    public static final String TAG = "ZxAddCityFragment";
    /**
     * This and the next three view fields are set by ButterKnife.bind in onCreateView and set to
     * null by unbinder.unbind in onDestroyView, so they are null outside that window.
     */
    @BindView(R2.id.add_city_tablayout)
    public SmartTabLayout smartTabLayout;
    @BindView(R2.id.add_city_viewpager)
    public ViewPager addCityViewPager;

    @BindView(R2.id.bottom_ad_fl)
    public FrameLayout bottomAdFl;
    @BindView(R2.id.bottom_ad_sl)
    public ShadowLayout bottomAdSl;

    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, so it must be set
     * before the view is destroyed.
     */
    public Unbinder unbinder;

    /**
     * Page list given to the pager adapter; its order fixes the page positions, with 0 for quick
     * add and 1 for step find, which the onPageSelected switch depends on.
     */
    public List<CityFragmentInfo> cityFragmentInfos = new ArrayList<>();
    public View tabSecond = null;
    /**
     * Both page fragments are kept so that page selection and requestRefreshRecommendAreas can
     * call into them; both are null until initViewPager runs.
     */
    public StepFindFragment mStepFragment;
    public QuickAddFragment mQuickFragment;
    /**
     * Page index selected when the pager is set up; this class only reads it, so it stays 0 unless
     * changed from outside.
     */
    public int currentItem = 0;


    /**
     * The framework re-creates fragments through this no-argument constructor, so no state can be
     * passed in here.
     */
    public ZxAddCityFragment() {
        // Required empty public constructor
    }

    public static ZxAddCityFragment newInstance() {
        return new ZxAddCityFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.zx_fragment_add_city, container, false);
        // Binding has to happen here, before onViewCreated, because initViewPager uses the bound
        // tab strip and pager.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {
        String quickAdd = getContext().getResources().getString(R.string.quick_add);
        String addThreeSeconds = getContext().getResources().getString(R.string.step_find);
        mQuickFragment = QuickAddFragment.newInstance();
        mStepFragment = StepFindFragment.newInstance();
        CityFragmentInfo cityFragmentInfo01 = new CityFragmentInfo(mQuickFragment, quickAdd);
        CityFragmentInfo cityFragmentInfo02 = new CityFragmentInfo(mStepFragment, addThreeSeconds);

        // Clearing first means that re-creating the view rebuilds exactly two pages instead of
        // appending two more each time.
        cityFragmentInfos.clear();
        cityFragmentInfos.add(cityFragmentInfo01);
        cityFragmentInfos.add(cityFragmentInfo02);

        // The child fragment manager makes the page fragments belong to this fragment, so they
        // follow its lifecycle.
        AddCityFragmentPagerAdapter mAdapter = new AddCityFragmentPagerAdapter(getChildFragmentManager(), cityFragmentInfos);
        addCityViewPager.setAdapter(mAdapter);
        addCityViewPager.setCurrentItem(currentItem);
        // onPageSelected runs only when the selection changes, so selecting a page that is already
        // shown records nothing.
        addCityViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.log(TAG, "ZxAddCityFragment->initViewPager->onPageSelected()->i:" + position);
                // Positions other than 0 and 1 fall through and do nothing.
                switch (position) {
                    case 0: {
                        NPStatisticHelper.addcityClick("fast", "2");

                        if (mQuickFragment != null) {
                            // Only the quick-add page is told to re-check its recommended areas
                            // when it is selected.
                            mQuickFragment.checkRecommendAreas();
                        }
                        break;
                    }
                    case 1: {
                        NPStatisticHelper.addcityClick("step", "3");
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after the pager has its adapter and listener, so the tab strip attaches to a
        // pager that already has its pages.
        smartTabLayout.setViewPager(addCityViewPager);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (bottomAdFl != null) {
            bottomAdFl.removeAllViews();
            bottomAdFl = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a new bottom ad on every resume and passes the container as it is bound at that
        // moment.
        addBottomAd(getActivity(), bottomAdFl);
    }

    /**
     * 加载广告
     */
    public void addBottomAd(Activity activity, final FrameLayout adFlView) {
        // No ad is requested when there is no activity, for example when the fragment is not
        // attached.
        if (activity == null) {
            return;
        }
        final AdRequestParams adRequestParams = new AdRequestParams();
        adRequestParams.setActivity(activity);
        // Slot identifier that the ad engine uses to select the ad for this bottom position.
        adRequestParams.setAdPosition("jike_addcity_bottom");

        CityAdEngineService.getInstance().loadAd(adRequestParams, new AdListener() {
            @Override
            public void onAdSuccess(AdCommModel adCommModel) {
                View adView = adCommModel.getAdView();
                // Both views are checked because the callback can arrive after onDestroyView has
                // cleared the bindings.
                if (adFlView != null && bottomAdSl != null) {
                    bottomAdSl.setVisibility(View.VISIBLE);
                    // A success that carries no view still hides both containers, so an empty slot
                    // is never shown.
                    if (adView != null) {
                        adFlView.setVisibility(View.VISIBLE);
                        adFlView.removeAllViews();
                        adFlView.addView(adView);
                    } else {
                        bottomAdSl.setVisibility(View.GONE);
                        adFlView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAdClose(AdCommModel commModel) {
                if (bottomAdSl != null) {
                    bottomAdSl.setVisibility(View.GONE);
                }
                if (adFlView != null) {
                    adFlView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdError(AdCommModel adCommModel, int code, String message) {
                if (bottomAdSl != null) {
                    bottomAdSl.setVisibility(View.GONE);
                }
                if (adFlView != null) {
                    adFlView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdClicked(AdCommModel adCommModel) {
            }

            @Override
            public void onAdExposed(AdCommModel commModel) {
            }
        });
    }

    /**
     * 快速添加fragment请求下拉刷新
     */
    public void requestRefreshRecommendAreas(@NonNull RefreshCallback refreshCallback) {
        // If initViewPager has not created the quick-add page yet, nothing is forwarded and the
        // callback is never used.
        if (mQuickFragment != null) {
            mQuickFragment.requestRefreshRecommendAreas(refreshCallback);
        }
    }

}
