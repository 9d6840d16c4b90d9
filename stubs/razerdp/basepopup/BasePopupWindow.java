package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * Stand-in for BasePopup 2.x's BasePopupWindow (razerdp). Maven Central serves only BasePopup 3.x,
 * where the content view is set with setContentView and onCreateContentView is gone; the calling
 * code is written for 2.x, whose constructor builds the content from onCreateContentView(). Here
 * the popup is a dimmed layer laid over the activity's content, the content at the chosen gravity
 * (the bottom by default, the anchor's bottom when shown at an anchor).
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final FrameLayout layer;
    private final View contentView;
    private int gravity = Gravity.BOTTOM;
    private boolean outSideDismiss = true;

    public BasePopupWindow(Context context) {
        this.context = context;
        layer = new FrameLayout(context);
        layer.setBackgroundColor(Color.parseColor("#80000000"));
        layer.setOnClickListener(v -> {
            if (outSideDismiss) {
                dismiss();
            }
        });
        contentView = onCreateContentView();
        contentView.setClickable(true);
    }

    public abstract View onCreateContentView();

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;
    }

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, layer, false);
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    /** The dimmed layer always covers the whole content here. */
    public BasePopupWindow setAlignBackground(boolean alignBackground) {
        return this;
    }

    public void showPopupWindow() {
        show(0);
    }

    /** Shows the content under the anchor. */
    public void showPopupWindow(View anchor) {
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        show(at[1] + anchor.getHeight());
    }

    private void show(int top) {
        Activity activity = findActivity(context);
        if (activity == null || isShowing()) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(contentView.getLayoutParams() == null
                ? ViewGroup.LayoutParams.MATCH_PARENT : contentView.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = top > 0 ? Gravity.TOP : gravity;
        params.topMargin = top;
        if (contentView.getParent() == null) {
            layer.addView(contentView, params);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        return layer.getParent() != null;
    }

    public void dismiss() {
        if (layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
