/*
 * Fragment whose only work is to inflate the main item layout and return it as its view.
 */
package com.jaldatec.module.weather.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelvivel.jk.weabxzl.R;

public class TestFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout root's layout_ attributes are not resolved against a
        // container and the view is not attached here; the fragment manager attaches the returned
        // view.
        View view = inflater.inflate(R.layout.item_main, null);
        return view;
    }
}
