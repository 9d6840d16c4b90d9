/*
 * Base dialog that shows the layout named by getLayoutId and passes cancel and dismiss to an
 * optional DialogActionCallback. Its helpers set text, colours, backgrounds, images and clicks on
 * views looked up by id. Each helper does nothing when the view is missing or the value is null or
 * 0.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.comm.regular.bean.DialogBean;
import com.pelvivel.jk.weabxzl.R;

/**
 * Base of the permission and protocol dialogs: shows the layout getLayoutId names and reports its
 * buttons, cancel and dismiss to the action callback. Colours and backgrounds are resource ids.
 */
public abstract class BaseRegularDialog extends Dialog {
    public DialogBean dialogBean;
    public DialogActionCallback callback;

    public BaseRegularDialog(Context context, DialogBean dialogBean) {
        super(context, R.style.RegularDialog);
        this.dialogBean = dialogBean;
        // getLayoutId runs here, before any subclass constructor body, so it must not depend on
        // subclass fields.
        setContentView(getLayoutId());
        // Both listeners read callback when the event fires, so a callback set after construction
        // still receives cancel and dismiss.
        setOnCancelListener(d -> {
            if (callback != null) {
                callback.onCancel();
            }
        });
        setOnDismissListener(d -> {
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    public abstract int getLayoutId();

    public void setActionCallback(DialogActionCallback callback) {
        this.callback = callback;
    }

    public void setText(int id, CharSequence value) {
        TextView view = findViewById(id);
        // A null value leaves the text the layout already has.
        if (view != null && value != null) {
            view.setText(value);
        }
    }

    public void setTextColor(int id, int colorRes) {
        TextView view = findViewById(id);
        // Colour 0 means no colour was given, so the layout's colour stays.
        if (view != null && colorRes != 0) {
            view.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
    }

    public void setViewBackground(int id, int backgroundRes) {
        View view = findViewById(id);
        if (view != null && backgroundRes != 0) {
            view.setBackgroundResource(backgroundRes);
        }
    }

    public void setImage(int id, int drawableRes) {
        ImageView view = findViewById(id);
        if (view != null && drawableRes != 0) {
            view.setImageResource(drawableRes);
        }
    }

    /** Colours each occurrence of the given words in the view's text. */
    public void setHighlightText(int id, int colorRes, String... words) {
        TextView view = findViewById(id);
        // Highlighting works on the text already shown, so setText must be called first.
        if (view == null || words == null || TextUtils.isEmpty(view.getText())) {
            return;
        }
        String text = view.getText().toString();
        // A colour of 0 falls back to the theme colour.
        int color = colorRes == 0 ? ContextCompat.getColor(getContext(), R.color.regular_theme_color)
                : ContextCompat.getColor(getContext(), colorRes);
        SpannableString spannable = new SpannableString(text);
        for (String word : words) {
            if (TextUtils.isEmpty(word)) {
                continue;
            }
            // Each search starts at the end of the last match, so matches never overlap. For
            // example, with text "aXbaX" and word "aX", matches are found at 0 and 3, then the
            // next search from 5 returns -1.
            for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(spannable);
    }

    public void setClickListener(int id, ClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener::onClick);
        }
    }
}
