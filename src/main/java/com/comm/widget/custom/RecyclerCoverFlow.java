package com.comm.widget.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal banner list in cover-flow style: items away from the centre shrink by the zoom ratio
 * (and fade when alpha is on) and lie behind the centre item, one item snaps to the centre, and
 * with automatic carousel on the list advances by one item every interval while started. setLoop
 * starts in the middle of a long adapter so that it can run either way. The item at rest in the
 * centre is the selected one (CoverFlowLayoutManger).
 */
public class RecyclerCoverFlow extends RecyclerView {
    private float mZoomRatio = 1.25f;
    private float mIntervalRatio = 1f;
    private boolean mAlphaItem;
    private boolean mAutomaticCarousel;
    private int mInterval = 3000;
    private boolean mStarted;
    private final Runnable mCarousel = new Runnable() {
        @Override
        public void run() {
            LinearLayoutManager lm = (LinearLayoutManager) getLayoutManager();
            int next = lm.findFirstCompletelyVisibleItemPosition() + 1;
            if (getAdapter() != null && next > 0 && next < getAdapter().getItemCount()) {
                smoothScrollToPosition(next);
            }
            if (mStarted && mAutomaticCarousel) {
                postDelayed(this, mInterval);
            }
        }
    };

    public RecyclerCoverFlow(Context context) {
        this(context, null);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new CoverFlowLayoutManger(context));
        new PagerSnapHelper().attachToRecyclerView(this);
        // the item nearest the centre is drawn last, its neighbours before it from the outside in
        setChildDrawingOrderCallback((count, i) -> {
            int centre = nearestCentre();
            return i < centre ? i : count - 1 - (i - centre);
        });
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    ((CoverFlowLayoutManger) getLayoutManager()).updateSelection();
                }
            }
        });
    }

    public void setOnItemSelectedListener(CoverFlowLayoutManger.OnItemSelectedListener listener) {
        ((CoverFlowLayoutManger) getLayoutManager()).setOnItemSelectedListener(listener);
    }

    /** The centre item's size over that of its neighbours (1.2: the neighbours at 1/1.2). */
    public void setZoomRatio(float ratio) {
        mZoomRatio = ratio;
    }

    /** Spacing of the items as a ratio of their width: below 1 they overlap. */
    public void setIntervalRatio(float ratio) {
        mIntervalRatio = ratio;
    }

    public void setAlphaItem(boolean alphaItem) {
        mAlphaItem = alphaItem;
    }

    public void setAutomaticCarousel(boolean automatic) {
        mAutomaticCarousel = automatic;
    }

    public void setAutoCarouselInterval(int interval) {
        mInterval = interval;
    }

    public void setLoop() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() / 2);
        }
    }

    public void startBanner() {
        stopBanner();
        mStarted = true;
        if (mAutomaticCarousel) {
            postDelayed(mCarousel, mInterval);
        }
    }

    public void stopBanner() {
        mStarted = false;
        removeCallbacks(mCarousel);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformItems();
        if (getScrollState() == SCROLL_STATE_IDLE) {
            ((CoverFlowLayoutManger) getLayoutManager()).updateSelection();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopBanner();
        super.onDetachedFromWindow();
    }

    private int nearestCentre() {
        float center = getWidth() / 2f;
        int nearest = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (distance < best) {
                best = distance;
                nearest = i;
            }
        }
        return nearest;
    }

    private void transformItems() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = (child.getLeft() + child.getRight()) / 2f;
            float distance = Math.min(1f, Math.abs(childCenter - center) / Math.max(1, child.getWidth()));
            float scale = 1f / (1f + (mZoomRatio - 1f) * distance);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX((childCenter < center ? 1 : -1) * (1f - mIntervalRatio) * child.getWidth() * distance);
            child.setAlpha(mAlphaItem ? 1f - 0.5f * distance : 1f);
        }
    }
}
