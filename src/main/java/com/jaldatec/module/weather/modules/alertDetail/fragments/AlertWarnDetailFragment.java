/*
 * Shows one alert. newInstance puts the alert entity into the arguments bundle, and onCreateView
 * reads it back to fill the binding's title, release time, content, source and expired marker.
 */
package com.jaldatec.module.weather.modules.alertDetail.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jaldatec.module.weather.databinding.FragmentAlertWarnDetailBinding;
import com.jaldatec.module.weather.jpush.entitys.WarnWeatherPushEntity;

/**
 * One alert's page: its title, release time, text and source, and whether it has expired.
 */
public class AlertWarnDetailFragment extends Fragment {
    private static final String KEY_ALERT = "alert";

    public static AlertWarnDetailFragment newInstance(WarnWeatherPushEntity entity) {
        AlertWarnDetailFragment fragment = new AlertWarnDetailFragment();
        Bundle args = new Bundle();
        // The FragmentManager keeps the arguments and restores them when the fragment is
        // recreated, so the alert survives configuration changes without a field.
        args.putSerializable(KEY_ALERT, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentAlertWarnDetailBinding binding = FragmentAlertWarnDetailBinding.inflate(inflater, container, false);
        // With no arguments or no stored alert, the views keep their layout defaults.
        WarnWeatherPushEntity entity = getArguments() == null ? null : (WarnWeatherPushEntity) getArguments().getSerializable(KEY_ALERT);
        if (entity != null) {
            binding.tvAlertWarnDetailTitle.setText(entity.title);
            binding.tvAlertWarnReleaseTime.setText(entity.publishTime);
            binding.etvAlertWarnDetailContent.setText(entity.content);
            binding.tvAlertWarnDetailSource.setText(entity.countyName);
            // The expired row shows only when overdue is true.
            binding.llOverdue.setVisibility(entity.overdue ? View.VISIBLE : View.GONE);
        }
        return binding.getRoot();
    }
}
