/*
 * Turns the bean's station list into inflated rows on each bind. It copies the stations and sorts
 * them by ascending AQI, works out each station's great-circle distance from the area's centre
 * with distanceKm, and stores that distance back on the station. Each row then shows the name,
 * distance, AQI and level. The card is hidden when there are no stations.
 */
package com.jaldatec.module.weather.modules.airquality.mvp.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.comm.common_res.holder.CommItemHolder;
import com.jaldatec.module.weather.databinding.ZxLayoutItemAirQuatlityAqipositionBinding;
import com.jaldatec.module.weather.modules.bean.AirQualityPositionBean;
import com.jaldatec.module.weather.modules.bean.AqiPositionBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AirQualityUtils;

/**
 * The area's monitoring stations ranked from the cleanest air to the worst, each with its AQI,
 * level and distance from the area's centre.
 */
public class AirQualityPositionHolder extends CommItemHolder<AirQualityPositionBean> {
    public final LinearLayout listView;
    public AirQualityPositionBean mBean;

    public AirQualityPositionHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        listView = itemView.findViewById(R.id.air_position_list);
    }

    @Override
    public void bindData(AirQualityPositionBean bean, List<Object> payloads) {
        mBean = bean;
        listView.removeAllViews();
        // Sorting a copy leaves the order of the bean's own list untouched. The station objects
        // are shared, though, so the distances written below land on them too. A null bean or list
        // becomes an empty list, and the loop, which reads the bean's coordinates, never runs.
        List<AqiPositionBean> stations = bean == null || bean.mAqiPositionBeanList == null
                ? new ArrayList<>() : new ArrayList<>(bean.mAqiPositionBeanList);
        itemView.setVisibility(stations.isEmpty() ? View.GONE : View.VISIBLE);
        stations.sort((a, b) -> Double.compare(a.aqi, b.aqi));
        for (AqiPositionBean station : stations) {
            station.distance = distanceKm(bean.aqiCityLatitude, bean.aqiCityLongitude, station.lat, station.lon);
            ZxLayoutItemAirQuatlityAqipositionBinding row = ZxLayoutItemAirQuatlityAqipositionBinding.inflate(
                    LayoutInflater.from(mContext), listView, false);
            row.tvAddress.setText(station.name);
            // One decimal: a distance of 2.34 shows as "2.3km".
            row.tvDistance.setText(String.format(Locale.CHINA, "%.1fkm", station.distance));
            row.tvNumber.setText(AirQualityUtils.formatAqiValue(station.aqi));
            row.tvGrade.setText(AirQualityUtils.getAqiLevelText(station.aqi));
            row.tvGrade.setAirQualityGrade(station.aqi);
            listView.addView(row.getRoot());
        }
    }

    /** Called when the card comes back on screen: this card shows no map, its rows stay. */
    public void onMapReplace() {
    }

    /** Great-circle distance between two points, in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        // Haversine: a is the squared half-chord between the points, and the distance is
        // 2·R·asin(√a) with R = 6371 km. Points one degree of latitude apart give 12742 × asin(sin
        // 0.5°) ≈ 111.2 km.
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }
}
