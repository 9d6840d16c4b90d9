/*
 * Wires its presenter by hand, inflates the page through view binding, and in initData starts the
 * map and asks the presenter for the active typhoons and the typhoon news. Answers return through
 * getTyphoonInfo and showFlipperNews. getTyphoonInfo draws each typhoon's track and a marker at
 * its latest point, then fills the bottom panel from the first typhoon. showFlipperNews fills the
 * news flipper. The map view follows the activity lifecycle: onCreate in initData, then onResume,
 * onPause and onDestroy forwarded from the matching callbacks. The bottom panel and the news row
 * start hidden and are shown only when their data arrives.
 */
package com.jaldatec.module.weather.modules.waterDetail.mvp.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.component.statistic.TyphoonPageStatisticUtil;
import com.jaldatec.module.weather.databinding.ActivityTyphoonDetailBinding;
import com.jaldatec.module.weather.main.view.NewsFlipperChildView;
import com.jaldatec.module.weather.modules.waterDetail.mvp.entity.TyphoonSingle;
import com.jaldatec.module.weather.modules.waterDetail.mvp.model.TyphoonDetailModel;
import com.jaldatec.module.weather.modules.waterDetail.mvp.presenter.TyphoonDetailPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;

import unnamed.FlipperNewsInfo;
import unnamed.TyphoonDetailContract;

/**
 * The typhoon page that the home page's typhoon entry opens: the tracks of the typhoons now active
 * on the map, the latest position, strength and move of the first, and the typhoon news row.
 */
public class TyphoonDetailActivity extends BaseBusinessPresenterActivity<TyphoonDetailPresenter> implements TyphoonDetailContract.TyphoonDetailView {
    /** The news kind of the typhoon page's row, and how many articles it flips through. */
    public static final int NEWS_MODEL_TYPHOON = 5;
    public static final int NEWS_PAGE_SIZE = 3;

    public ActivityTyphoonDetailBinding binding;
    /**
     * Replaced by each getTyphoonInfo call. It starts empty, so it is not null before the first
     * answer.
     */
    public ArrayList<TyphoonSingle> typhoons = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The model and presenter are wired by hand from the app component. The presenter must
        // reach the base activity here, because initData calls mPresenter.
        TyphoonDetailModel model = new TyphoonDetailModel(appComponent.repositoryManager());
        model.mGson = appComponent.gson();
        model.mApplication = appComponent.application();
        TyphoonDetailPresenter presenter = new TyphoonDetailPresenter(model, this);
        presenter.mErrorHandler = appComponent.rxErrorHandler();
        presenter.mAppManager = appComponent.appManager();
        presenter.mImageLoader = appComponent.imageLoader();
        presenter.mApplication = appComponent.application();
        BaseActivity_MembersInjector.injectMPresenter(this, presenter);
    }

    @Override
    public View getBindingView(@Nullable Bundle savedInstanceState) {
        binding = ActivityTyphoonDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // No layout id is returned; the content view comes from getBindingView.
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The map view gets onCreate with the saved state before the map is used and before later
        // lifecycle calls are forwarded to it.
        binding.map.onCreate(savedInstanceState);
        binding.tvTitle.setText(R.string.typhoon_detail_title);
        binding.ivWaterDetailBack.setOnClickListener(v -> {
            TyphoonPageStatisticUtil.typhoonBack("typhoon_page");
            finish();
        });
        // Both parts stay hidden until their data arrives, so no empty panels are shown.
        binding.newsTipsRl.setVisibility(View.GONE);
        binding.typhoonBottomView.setVisibility(View.GONE);
        mPresenter.requestTyphoonInfos();
        mPresenter.requestFlipperNews(NEWS_MODEL_TYPHOON, NEWS_PAGE_SIZE);
    }

    @Override
    public void getTyphoonInfo(ArrayList<TyphoonSingle> singles) {
        typhoons = singles;
        // An empty list shows the no-typhoon text instead of the panel and draws nothing on the
        // map.
        if (singles.isEmpty()) {
            binding.typhoonBottomView.setVisibility(View.GONE);
            binding.tvUpdate.setText(R.string.typhoon_detail_no_typhoon);
            return;
        }
        AMap aMap = binding.map.getMap();
        for (TyphoonSingle typhoon : singles) {
            // Each typhoon gets its own red polyline, built from its points in list order, so the
            // line follows the track's time order.
            PolylineOptions track = new PolylineOptions().width(6f).color(Color.RED);
            for (TyphoonSingle.TrackPoint point : typhoon.points) {
                track.add(new LatLng(point.lat, point.lon));
            }
            TyphoonSingle.TrackPoint latest = typhoon.getLatestPoint();
            // A typhoon without points gets neither a line nor a marker.
            if (latest != null) {
                aMap.addPolyline(track);
                aMap.addMarker(new MarkerOptions().position(new LatLng(latest.lat, latest.lon)).title(typhoon.name)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.typhoon_track_marker)));
            }
        }
        // Only the first typhoon in the list sets the title and the bottom panel; the others
        // appear only on the map.
        TyphoonSingle first = singles.get(0);
        TyphoonSingle.TrackPoint latest = first.getLatestPoint();
        binding.tvTitle.setText(first.code + " " + first.name);
        // If the first typhoon has no points, the panel is hidden and the no-typhoon text is
        // shown, even when other typhoons were drawn.
        if (latest == null) {
            binding.typhoonBottomView.setVisibility(View.GONE);
            binding.tvUpdate.setText(R.string.typhoon_detail_no_typhoon);
            return;
        }
        // strongest cannot be null here, because the first typhoon's track has at least one point.
        TyphoonSingle.TrackPoint strongest = first.getStrongestPoint();
        binding.typhoonBottomView.setVisibility(View.VISIBLE);
        binding.tvUpdate.setText(latest.time);
        binding.typhoonPublishTv.setText(latest.time);
        // Each coordinate is shown with one decimal: lon 125.34 and lat 22.06 show as 125.3°E
        // 22.1°N.
        binding.typhoonLocation.setText(String.format("%.1f°E %.1f°N", latest.lon, latest.lat));
        // Example: strength 台风, power 12, speed 33 and pressure 970 read as 台风 12级 33m/s 970hPa.
        binding.typhoonStrong.setText(latest.strong + " " + latest.power + "级 " + latest.speed + "m/s " + latest.pressure + "hPa");
        binding.windDirection.setText(latest.moveDir + " " + latest.moveSpeed + "km/h");
        // The strongest level comes from the point with the highest power. On a tie the earlier
        // point is kept, because only a strictly greater power replaces it.
        binding.mostTyphoonLevel.setText(strongest.strong + " " + strongest.power + "级");
    }

    @Override
    public void showFlipperNews(FlipperNewsInfo flipperNewsInfo) {
        // Old children are removed first, so a repeated answer does not stack articles.
        binding.middleNewsFlipper.removeAllViews();
        for (FlipperNewsInfo.FlipperNewsItem item : flipperNewsInfo.list) {
            NewsFlipperChildView child = new NewsFlipperChildView(this);
            child.setData(item);
            binding.middleNewsFlipper.addView(child);
        }
        binding.newsTipsRl.setVisibility(View.VISIBLE);
        // Flipping starts only with two or more articles. loopTime is in seconds, so a loopTime of
        // 3 gives a 3000 ms interval.
        if (flipperNewsInfo.list.size() > 1) {
            binding.middleNewsFlipper.setFlipInterval(flipperNewsInfo.loopTime * 1000);
            binding.middleNewsFlipper.startFlipping();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
        // Page-show statistics start at each resume and end at each pause, giving one pair for
        // each period the page is visible.
        TyphoonPageStatisticUtil.typhoonShowPageStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
        TyphoonPageStatisticUtil.typhoonShowPageEnd("home_page");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the base teardown, which ends the lifecycle begun in
        // initData.
        binding.map.onDestroy();
    }

    @Override
    public void showMessage(@NonNull String message) {
    }
}
