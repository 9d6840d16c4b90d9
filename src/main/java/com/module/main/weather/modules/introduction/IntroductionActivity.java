package com.module.main.weather.modules.introduction;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.module.main.weather.main.activity.MainActivity;
import com.pelvivel.jk.weabxzl.R;

import unnamed.GuideHelper;

/**
 * The introduction shown once, on the first start: its button records that the guide was shown
 * and goes on to the main screen.
 */
public class IntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        findViewById(R.id.btn_introduction_start).setOnClickListener(v -> {
            GuideHelper.setGuideShown();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
