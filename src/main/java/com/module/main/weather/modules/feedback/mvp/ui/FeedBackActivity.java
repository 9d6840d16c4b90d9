package com.module.main.weather.modules.feedback.mvp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.module.main.weather.modules.feedback.bean.FeedBackBean;
import com.module.main.weather.modules.feedback.service.FeedBackSubmitService;
import com.pelvivel.jk.weabxzl.R;

/**
 * The feedback form that the drawer opens: the text and a contact, handed to FeedBackSubmitService
 * (without images), which posts it and tells the user how it went.
 */
public class FeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        EditText content = findViewById(R.id.feedback_content);
        EditText contact = findViewById(R.id.feedback_contact);
        findViewById(R.id.feedback_submit).setOnClickListener(v -> {
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(this, R.string.feedback_content_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, FeedBackSubmitService.class)
                    .putExtra("hasImage", false)
                    .putExtra("bean", new FeedBackBean(text, contact.getText().toString().trim()));
            startService(intent);
            finish();
        });
    }
}
