/*
 * Shows every city in a three-column grid and reuses StepFindFragment's area adapter and its
 * attend action. The list is built by asking StepFindFragment.loadAreas for the provinces, then
 * for the cities under each. It is rebuilt each time the recommended areas are checked again, so
 * the attended marks follow the database.
 */
package com.component.editcity.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.component.editcity.callbacks.RefreshCallback;
import com.component.editcity.entitys.AreaEntity;
import com.component.editcity.mvp.ui.view.GridSpacingItemDecoration;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Add-city page with the recommended areas, the cities of every province, in a grid; attended
 * ones are marked. Choosing one attends it.
 */
public class QuickAddFragment extends Fragment {
    public static final int SPAN_COUNT = 3;

    public BaseQuickAdapter<AreaEntity, BaseViewHolder> adapter;

    public static QuickAddFragment newInstance() {
        return new QuickAddFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_add, container, false);
        RecyclerView grid = view.findViewById(R.id.quick_add_grid);
        grid.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        grid.addItemDecoration(new GridSpacingItemDecoration(getContext(), SPAN_COUNT, 0, false));
        adapter = StepFindFragment.newAreaAdapter();
        adapter.setOnItemClickListener((a, v, position) ->
                StepFindFragment.attendArea(getActivity(), adapter.getData().get(position)));
        grid.setAdapter(adapter);
        checkRecommendAreas();
        return view;
    }

    /** Reloads the recommended areas and their marks. */
    public void checkRecommendAreas() {
        // Before onCreateView there is no adapter, so a call then does nothing.
        if (adapter == null) {
            return;
        }
        List<AreaEntity> cities = new ArrayList<>();
        // Each call reads the whole area-code map once for the provinces and once more per
        // province, so its cost grows with the number of provinces.
        for (AreaEntity province : StepFindFragment.loadAreas(null)) {
            cities.addAll(StepFindFragment.loadAreas(province));
        }
        adapter.setNewData(cities);
    }

    /**
     * The refresh is synchronous: the callback runs on the caller's thread before this method
     * returns.
     */
    public void requestRefreshRecommendAreas(@NonNull RefreshCallback refreshCallback) {
        checkRecommendAreas();
        refreshCallback.refreshComplete();
    }
}
