package com.component.editcity.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.component.editcity.entitys.AreaEntity;
import com.component.editcity.service.DBSubDelegateService;
import com.component.editcity.utils.WeatherCityHelper;
import com.component.greendao.db.AreaCodeMapManager;
import com.pelvivel.jk.weabxzl.R;
import com.service.agreendb.entity.AttentionCityEntity;
import com.service.agreendb.entity.CityMaps;
import com.service.agreendb.entity.event.AddAttentionDistrictEvent;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Add-city page that finds an area step by step: province, then city, then district. Choosing an
 * area with no areas below it attends it.
 * <p>
 * The areas are the rows of the area-code map whose code is still current (areaCode equals
 * newAreaCode); their six-digit administrative codes give the levels: PP0000 a province, PPCC00
 * a city, any other a district.
 */
public class StepFindFragment extends Fragment {
    public static final int TYPE_PROVINCE = 2;
    public static final int TYPE_CITY = 3;
    public static final int TYPE_DISTRICT = 4;

    public TextView pathTv;
    public BaseQuickAdapter<AreaEntity, BaseViewHolder> adapter;
    /** The areas chosen so far, from the province down. */
    public final List<AreaEntity> path = new ArrayList<>();

    public static StepFindFragment newInstance() {
        return new StepFindFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_find, container, false);
        pathTv = view.findViewById(R.id.step_find_path);
        RecyclerView list = view.findViewById(R.id.step_find_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = newAreaAdapter();
        adapter.setOnItemClickListener((a, v, position) -> choose(adapter.getData().get(position)));
        list.setAdapter(adapter);
        pathTv.setOnClickListener(v -> back());
        showLevel();
        return view;
    }

    static BaseQuickAdapter<AreaEntity, BaseViewHolder> newAreaAdapter() {
        return new BaseQuickAdapter<AreaEntity, BaseViewHolder>(R.layout.item_area, null) {
            @Override
            protected void convert(BaseViewHolder helper, AreaEntity item) {
                boolean attended = DBSubDelegateService.getInstance().queryCityByAreaCode(item.getAreaCode()) != null;
                helper.setText(R.id.tv_area_name, item.getName());
                helper.getView(R.id.tv_area_name).setSelected(attended);
            }
        };
    }

    private void choose(AreaEntity area) {
        List<AreaEntity> below = loadAreas(area);
        if (below.isEmpty()) {
            attendArea(getActivity(), area);
            return;
        }
        path.add(area);
        showLevel();
    }

    /** Goes one level up. */
    private void back() {
        if (!path.isEmpty()) {
            path.remove(path.size() - 1);
            showLevel();
        }
    }

    private void showLevel() {
        StringBuilder text = new StringBuilder(getString(R.string.step_find_all));
        for (AreaEntity area : path) {
            text.append(" > ").append(area.getName());
        }
        pathTv.setText(text);
        adapter.setNewData(loadAreas(path.isEmpty() ? null : path.get(path.size() - 1)));
    }

    /**
     * The areas directly below the given one, or the provinces for null. A municipality's
     * districts come below its one city.
     */
    public static List<AreaEntity> loadAreas(@Nullable AreaEntity parent) {
        List<AreaEntity> areas = new ArrayList<>();
        List<CityMaps> maps = AreaCodeMapManager.getInstance().selectAllCityMaps();
        if (maps == null) {
            return areas;
        }
        for (CityMaps map : maps) {
            String code = map.getAreaCode();
            if (!code.equals(map.getNewAreaCode()) || code.length() != 6) {
                continue;
            }
            int type = code.endsWith("0000") ? TYPE_PROVINCE : code.endsWith("00") ? TYPE_CITY : TYPE_DISTRICT;
            String parentCode = type == TYPE_PROVINCE ? null
                    : type == TYPE_CITY ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
            boolean below = parent == null ? type == TYPE_PROVINCE
                    : type == parent.getCityType() + 1 && parent.getAreaCode().equals(parentCode);
            if (below) {
                areas.add(new AreaEntity(code, map.getNewAreaName(), type, parentCode));
            }
        }
        return areas;
    }

    /**
     * Attends the area and tells the home screen to show it, then closes the add-city screen. An
     * area already attended is not stored again (the database service's insert refuses it); the
     * home screen moves to its page.
     *
     * @return whether the area was newly attended
     */
    public static boolean attendArea(@Nullable Activity activity, @NonNull AreaEntity area) {
        boolean added = DBSubDelegateService.getInstance().queryCityByAreaCode(area.getAreaCode()) == null;
        AttentionCityEntity entity = WeatherCityHelper.getUserAttentionCityEntity(area);
        entity.setDistrict(area.getName());
        DBSubDelegateService.getInstance().insertCity(entity);
        EventBus.getDefault().post(new AddAttentionDistrictEvent(entity));
        if (activity != null) {
            activity.finish();
        }
        return added;
    }
}
