/*
 * Bottom-anchored dialog that inflates one of two frame layouts, with or without blur, and drops a
 * caller's content layout into its container. It stretches the window to the display width. The
 * cancel setters only store flags and show applies them, so they must be called before show. The
 * helper methods look views up inside the content view and ignore missing or mistyped ones.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvivel.jk.weabxzl.R;

/**
 * 自定义底部弹出的 dialog
 */
public class BottomDialog extends Dialog {

    public FrameLayout rootLayout;
    public View contentView;
    public Context context;
    public int contentHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    public boolean cancelOnTouchOutside = true;
    public boolean allowCancel = true;
    public FrameLayout backgroundLayout;
    public View dialogView;

    public BottomDialog(@NonNull Context context, int contentLayoutId) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // This constructor always uses the layout without blur.
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.jk_dialog_base_bottom_noblur, null);
        initView(contentLayoutId);
    }
    public BottomDialog(@NonNull Context context, int contentLayoutId,boolean enableBlur) {
        super(context, R.style.DialogTheme);
        this.context = context;
        if ( enableBlur ) {
            dialogView = LayoutInflater.from(getContext()).inflate(R.layout.jk_dialog_base_bottom, null);
        } else {
            dialogView = LayoutInflater.from(getContext()).inflate(R.layout.jk_dialog_base_bottom_noblur, null);
        }
        initView(contentLayoutId);
    }

    private void initView(int contentLayoutId) {

        // Without a view or window the dialog is dismissed before any field is set, leaving
        // contentView and the layouts null; the content helpers then return without effect.
        if ( dialogView == null || getWindow() == null ) {
            dismiss();
            return;
        }
        backgroundLayout = (FrameLayout) dialogView.findViewById(R.id.image_background);
        FrameLayout containerLayout = (FrameLayout) dialogView.findViewById(R.id.base_dialog_bottom_container);

        //内容布局
        if ( contentLayoutId > 0 ) {
            contentView = LayoutInflater.from( getContext()).inflate(contentLayoutId, null);
            // Consuming every touch on the content keeps taps from falling through to rootLayout,
            // whose click dismisses the dialog.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            containerLayout.addView(contentView);
        }

        rootLayout = (FrameLayout) dialogView.findViewById(R.id.root_view);
        setContentView(dialogView);
        Window window = getWindow();
        if (window != null) {
            // Sizes the window to the display width; show later sets the width to MATCH_PARENT.
            window.setLayout(window.getWindowManager().getDefaultDisplay().getWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        //外部布局，可以理解成为透明 栏，让点击自己的时候消失
        if (rootLayout != null) {
            // This dismisses on any click in the root area, whatever cancelOnTouchOutside or
            // allowCancel hold.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Returns null when there is no content view or the id is not found in it.
     */
    public View findViewInContent(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    public void onWindowAttached(Window window) {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Returns this so calls can be chained; the flag reaches Dialog only at the next show through
     * setCancelable.
     */
    public BottomDialog setAllowCancel(boolean allowCancel) {
        this.allowCancel = allowCancel;
        return this;
    }

    /**
     * Works only after content was inflated. The content was added to a FrameLayout, so its layout
     * params exist; e.g. setContentHeight(300) gives it a 300-pixel height.
     */
    public void setContentHeight(int contentHeight) {
        if (contentView != null) {
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.height = contentHeight;
            contentView.setLayoutParams(layoutParams);
        }
    }


    public void setImageResourceById(int resId, int drawableRes) {
        if ( contentView == null ) {
            return;
        }
        // A missing id gives a NullPointerException and a view that is not an ImageView a
        // ClassCastException; both are swallowed.
        try {
            ImageView imageView = contentView.findViewById(resId);
            imageView.setImageResource(drawableRes);
        } catch ( Exception e ) {

        }
    }

    public void setClickListenerById(int contentId,final CommDialog.ButtonClickListener clickListener) {

        if ( contentView == null ) {
            return;
        }
        try {
            View view = contentView.findViewById(contentId);

            // The listener is checked at click time, so a null listener leaves the view clickable
            // but without effect.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ( clickListener != null ) {
                        clickListener.onClick(v);
                    }
                }
            });
        } catch ( Exception e ) {
            e.printStackTrace();
        }
    }


    public void setTextById(int resId,String title) {
        if ( contentView == null ) {
            return;
        }
        // Failures from a missing id or a view that is not a TextView are swallowed, as in
        // setImageResourceById.
        try {
            TextView textView = contentView.findViewById(resId);
            textView.setText(title);
        } catch ( Exception e ) {

        }
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside){
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    @Override
    public void show() {
        Window window = getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Stays -1 and becomes a window height of -1, the value of
        // ViewGroup.LayoutParams.MATCH_PARENT.
        double mScreenHeight = -1;
        if (cancelOnTouchOutside) {
            // The background dismiss listener is attached only when the flag is true at show time;
            // clearing the flag later does not remove it.
            if ( backgroundLayout != null ) {
                backgroundLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

        }
        params.height = (int) (mScreenHeight);
        window.setAttributes(params);
        // Both flags reach Dialog here rather than in their setters.
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        setCancelable(allowCancel);
        super.show();
    }

    public interface ViewClickListener {
        void onClick(View v);
    }
}
