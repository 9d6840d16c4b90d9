/*
 * Builds a dialog from a DialogBean with a title, content text, up to three icon rows, and
 * positive and negative buttons. The constructor wires both buttons to the shared callback. It
 * then copies the bean's colors, backgrounds, icons and texts onto views found by id in the layout
 * returned by getLayoutId. The public setters can be called later to change the same views.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.comm.regular.bean.DialogBean;
import com.comm.regular.bean.RegularIconBean;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

/***
 * 带有 icon 的弹窗
 */
public class RegularIconDialog extends BaseRegularDialog {

    /**
     * Zero counts as unset for every color and background field, so those views keep their layout
     * defaults; a color of 0 (fully transparent) can never be applied this way.
     */
    public RegularIconDialog(@NonNull Context context, DialogBean dialogbean) {
        super(context, dialogbean);
        bindClickListeners();
        RegularTool.decorateButton(findViewById(R.id.tv_regular_positive));
        // With a null bean, only the click listeners and the button decoration are applied.
        if (dialogbean != null) {
            if (dialogbean.okColor != 0) {
                setTextColor(R.id.tv_regular_positive, dialogbean.okColor);
            }
            if (dialogbean.contentColor != 0) {
                setTextColor(R.id.tv_regular_describe, dialogbean.contentColor);
            }
            if (dialogbean.cancelColor != 0) {
                setTextColor(R.id.tv_regular_negative, dialogbean.cancelColor);
            }
            if (dialogbean.titleColor != 0) {
                setTextColor(R.id.tv_regular_title, dialogbean.titleColor);
            }
            if (dialogbean.contentColor != 0) {
                setTextColor(R.id.tv_regular_describe, dialogbean.contentColor);
            }
            if (dialogbean.smallBackground != 0) {
                setViewBackground(R.id.llyt_regular_container, dialogbean.smallBackground);
            }
            // The big root background is skipped whenever isBlur is true, even if bigBackground is
            // set.
            if (!dialogbean.isBlur) {
                if (dialogbean.bigBackground != 0) {
                    setViewBackground(R.id.llyt_regular_rootview, dialogbean.bigBackground);
                }
            }
            if (dialogbean.threeBackground != 0) {
                setViewBackground(R.id.lay_regular_image_content, dialogbean.threeBackground);
            }
            setIcons(dialogbean.icons);
            setTitle(dialogbean.title);
            // Content text is set only in this branch, so a null highLightText leaves the describe
            // view with its layout text. The single highlight string becomes a one-element varargs
            // array.
            if (dialogbean.highLightText != null) {
                setContentHighlight(dialogbean.content, dialogbean.contentColor, dialogbean.highLightText);
            }
            setCancelText(dialogbean.cancel);
            setOkText(dialogbean.ok);
        }
    }


    /**
     * Each listener reads callback at click time, not when bound, so a callback assigned after
     * construction still gets clicks; with no callback, a click only logs.
     */
    private void bindClickListeners() {
        setClickListener(R.id.tv_regular_positive, new ClickListener() {
            @Override
            public void onClick(View v) {
                if (RegularIconDialog.this.callback != null) {
                    RegularIconDialog.this.callback.onOkClick(v);
                }
                Log.w("dkk", "click ok");
            }
        });
        setClickListener(R.id.tv_regular_negative, new ClickListener() {
            @Override
            public void onClick(View v) {
                if (RegularIconDialog.this.callback != null) {
                    RegularIconDialog.this.callback.onCancelClick(v);
                }
                Log.w("dkk", "click cancel");
            }
        });
    }

    public void setCancelText(String value) {
        setText(R.id.tv_regular_negative, value);
    }


    /**
     * The whole content is set on the view before the highlight call, which receives the color and
     * every highlight string.
     */
    public void setContentHighlight(String content, int color, String... contentHighlight) {
        setText(R.id.tv_regular_describe, content);
        setHighlightText(R.id.tv_regular_describe, color, contentHighlight);
    }


    /**
     * Only the first three entries are shown, one per fixed slot, and later entries are ignored. A
     * null list changes nothing, while an empty list hides all three slots; two entries fill slots
     * one and two and hide slot three.
     */
    public void setIcons(List<RegularIconBean> iconValues) {
        if (iconValues != null) {
            int size = iconValues.size();
            View layout1 = findViewById(R.id.lay_regular_image_one);
            if (size > 0) {
                layout1.setVisibility(View.VISIBLE);
                setText(R.id.tv_regular_image_one, iconValues.get(0).iconDescribe);
                setTextColor(R.id.tv_regular_image_one, iconValues.get(0).textColor);
                setImage(R.id.iv_regular_image_one, iconValues.get(0).icon);
            } else {
                layout1.setVisibility(View.GONE);
            }
            View layout2 = findViewById(R.id.lay_regular_image_two);
            if (size > 1) {
                layout2.setVisibility(View.VISIBLE);
                setText(R.id.tv_regular_image_two, iconValues.get(1).iconDescribe);
                setTextColor(R.id.tv_regular_image_two, iconValues.get(1).textColor);
                setImage(R.id.iv_regular_image_two, iconValues.get(1).icon);
            } else {
                layout2.setVisibility(View.GONE);
            }
            View layout3 = findViewById(R.id.lay_regular_image_three);
            if (size > 2) {
                layout3.setVisibility(View.VISIBLE);
                setText(R.id.tv_regular_image_three, iconValues.get(2).iconDescribe);
                setTextColor(R.id.tv_regular_image_three, iconValues.get(2).textColor);
                setImage(R.id.iv_regular_image_three, iconValues.get(2).icon);
            } else {
                layout3.setVisibility(View.GONE);
            }
        }
    }


    public void setOkText(String value) {
        setText(R.id.tv_regular_positive, value);
    }


    public void setTitle(String value) {
        setText(R.id.tv_regular_title, value);
    }


    @Override
    public int getLayoutId() {
        return R.layout.regular_dialog_img_small;
    }
}
