/*
 * Builds a two-button text dialog from a DialogBean: the title, the content with chosen words
 * coloured, the button labels, the colours and the backgrounds. The two buttons report to the
 * action callback inherited from BaseRegularDialog.
 */
package unnamed;

import android.content.Context;

import com.comm.regular.bean.DialogBean;
import com.pelvivel.jk.weabxzl.R;

/**
 * A text dialog: title, content with its highlighted words, an OK and a negative button.
 */
public class AskDialog extends BaseRegularDialog {

    public AskDialog(Context context, DialogBean dialogBean) {
        super(context, dialogBean);
        // The callback is read when the tap happens, so setActionCallback may be called after
        // construction; with none set, a tap does nothing.
        setClickListener(R.id.tv_regular_positive, v -> {
            if (callback != null) {
                callback.onOkClick(v);
            }
        });
        setClickListener(R.id.tv_regular_negative, v -> {
            if (callback != null) {
                callback.onCancelClick(v);
            }
        });
        if (dialogBean != null) {
            setText(R.id.tv_regular_title, dialogBean.title);
            setText(R.id.tv_regular_describe, dialogBean.content);
            // When contentColor is 0, passing 0 makes setHighlightText fall back to
            // regular_theme_color as well.
            setHighlightText(R.id.tv_regular_describe, dialogBean.contentColor == 0 ? 0 : R.color.regular_theme_color,
                    dialogBean.highLightText);
            setText(R.id.tv_regular_positive, dialogBean.ok);
            setText(R.id.tv_regular_negative, dialogBean.cancel);
            setTextColor(R.id.tv_regular_title, dialogBean.titleColor);
            setTextColor(R.id.tv_regular_negative, dialogBean.cancelColor);
            setViewBackground(R.id.llyt_regular_container, dialogBean.smallBackground);
            // The full-screen background is applied only when isBlur is false.
            if (!dialogBean.isBlur) {
                setViewBackground(R.id.llyt_regular_rootview, dialogBean.bigBackground);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.regular_dialog_ask;
    }
}
