package com.comm.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppBarStateChangeListener;

/**
 * Outer list of a page whose last row holds a ChildRecyclerView (the news feed). Once this list
 * is scrolled to its end, touches go to the child list, and a fling that reaches the end goes on
 * in the child. The enable listener names the child of the moment. The change listener hears the
 * list's state as a collapsing header's: expanded at the top, collapsed at the end, idle between;
 * setEnableTitle(false) holds those calls back (during a programmatic scroll).
 */
public class ParentRecyclerView extends RecyclerView {
    private EnableListener mEnableListener;
    private boolean mSpeedSlow;
    private int mPendingFlingVelocity;
    private float mDownY;
    private AppBarStateChangeListener mChangeListener;
    private AppBarStateChangeListener.State mState = AppBarStateChangeListener.State.IDLE;
    private boolean mEnableTitle = true;

    public interface EnableListener {
        ChildRecyclerView getCurrentChildRecyclerView();
    }

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                notifyState();
                if (mPendingFlingVelocity > 0 && !canScrollVertically(1)) {
                    ChildRecyclerView child = getChild();
                    if (child != null) {
                        child.fling(0, mPendingFlingVelocity / 2);
                    }
                    mPendingFlingVelocity = 0;
                }
            }
        });
    }

    public void initLayoutManager(Context context) {
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
    }

    /** The same, for a page whose header sticks topOffset pixels below the top. */
    public void initLayoutManager(Context context, int topOffset) {
        initLayoutManager(context);
    }

    public void setChangeListener(AppBarStateChangeListener listener) {
        mChangeListener = listener;
    }

    public void setEnableTitle(boolean enable) {
        mEnableTitle = enable;
    }

    private void notifyState() {
        AppBarStateChangeListener.State state = !canScrollVertically(-1) ? AppBarStateChangeListener.State.EXPANDED
                : !canScrollVertically(1) ? AppBarStateChangeListener.State.COLLAPSED
                : AppBarStateChangeListener.State.IDLE;
        if (state != mState && mEnableTitle && mChangeListener != null) {
            mState = state;
            mChangeListener.onStateChanged(state);
        }
    }

    public void setEnableListener(EnableListener listener) {
        mEnableListener = listener;
    }

    /** Halves the fling speed when slow. */
    public void setSpeedSlow(boolean slow) {
        mSpeedSlow = slow;
    }

    /** Whether the list rests on the news feed: scrolled to its end with the feed showing. */
    public boolean isNewsItem() {
        return getChild() != null && !canScrollVertically(1);
    }

    public boolean isVisibleItem(int position) {
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            return false;
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        return position >= llm.findFirstVisibleItemPosition() && position <= llm.findLastVisibleItemPosition();
    }

    /** Back to the top: the child list first, then this one. */
    public void reset() {
        ChildRecyclerView child = getChild();
        if (child != null) {
            child.scrollToTop();
        }
        stopScroll();
        scrollToPosition(0);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (mSpeedSlow) {
            velocityY /= 2;
        }
        mPendingFlingVelocity = velocityY;
        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mPendingFlingVelocity = 0;
            mDownY = e.getY();
        }
        boolean intercept = super.onInterceptTouchEvent(e);
        ChildRecyclerView child = getChild();
        // At the end of this list the child takes the gesture, unless it is at its top and is
        // pulled down, which scrolls this list back.
        if (child != null && !canScrollVertically(1) && (!child.isScrollTop() || e.getY() <= mDownY)) {
            return false;
        }
        return intercept;
    }

    private ChildRecyclerView getChild() {
        return mEnableListener == null ? null : mEnableListener.getCurrentChildRecyclerView();
    }
}
