/*
 * Shows the feedback form. On submit it hands the trimmed text and contact to
 * FeedBackSubmitService as a FeedBackBean and closes at once, without waiting for the post. Empty
 * text keeps the form open and shows a toast. The presenter is injected by the Dagger component
 * built in setupActivityComponent.
 */
package com.module.main.weather.modules.feedback.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.module.main.weather.modules.feedback.bean.FeedBackBean;
import com.module.main.weather.modules.feedback.mvp.presenter.FeedBackPresenter;
import com.module.main.weather.modules.feedback.service.FeedBackSubmitService;
import com.pelvivel.jk.weabxzl.R;

import unnamed.DaggerFeedBackComponent;
import unnamed.FeedBackContract;

/**
 * The feedback form that the drawer opens: the text and a contact, handed to FeedBackSubmitService
 * (without images), which posts it and tells the user how it went. Its presenter comes from
 * FeedBackComponent.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.FeedBackView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the feedback component from the app component with this activity as the view, and
        // injects this activity.
        DaggerFeedBackComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout for BaseActivity to use. initData then looks up its views by id.
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EditText content = findViewById(R.id.feedback_content);
        EditText contact = findViewById(R.id.feedback_contact);
        findViewById(R.id.feedback_submit).setOnClickListener(v -> {
            // Trimmed, so text made only of spaces counts as empty.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showMessage(getString(R.string.feedback_content_empty));
                return;
            }
            // The service gets the data under the keys "hasImage" and "bean". The bean's image
            // field is never set here, so it stays null.
            Intent intent = new Intent(this, FeedBackSubmitService.class)
                    .putExtra("hasImage", false)
                    .putExtra("bean", new FeedBackBean(text, contact.getText().toString().trim()));
            startService(intent);
            // The form closes as soon as the service is started.
            finish();
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
