package com.component.editcity.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.component.editcity.mvp.ui.fragment.ZxAddCityFragment;

/**
 * The add-city page: it holds the edit-city module's ZxAddCityFragment (quick add and step find);
 * attending a city there closes it.
 */
public class AddCityActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, ZxAddCityFragment.newInstance()).commit();
        }
    }
}
