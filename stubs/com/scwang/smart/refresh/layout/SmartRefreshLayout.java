/*
 * Stand-in for SmartRefreshLayout (com.scwang.smart.refresh.layout). The registry's
 * io.github.scwang90 refresh-layout-kernel AARs are built against the old Android support
 * library (android.support.v4), which no registry here serves, so they cannot load. This
 * pull-to-refresh layout has only the members the project calls, written from those callers.
 */
package com.scwang.smart.refresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.scwang.smart.refresh.header.TwoLevelHeader;

import unnamed.LoadMoreListener;
import unnamed.OnMultiListener;
import unnamed.OnRefreshListener;
import unnamed.RefreshLayout;
import unnamed.RefreshState;

/**
 * Pull-to-refresh layout: a header child (any child before the content that is a refresh header
 * view) sits above the content. Pulling the content down from its top drags both; released past
 * the header's height the layout holds the header open in the refreshing state until
 * finishRefresh; the refresh listener is told when a refresh starts, a multi listener also of the
 * header's moves and the state's changes. With a TwoLevelHeader, a pull past twice the refresh
 * distance asks its two-level listener, and a true answer opens the header over the whole layout
 * (the second floor) until finishTwoLevel. Content, when it is disabled during a refresh, takes
 * no touches meanwhile.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader mHeader;
    private OnRefreshListener mRefreshListener;
    private OnMultiListener mMultiListener;
    private LoadMoreListener mLoadMoreListener;
    private RefreshState mState = RefreshState.None;
    private View mContent;
    private int mOffset;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mDisableContentWhenRefresh;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && mContent == null && child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    /** Replaces the header; the app holds its headers as its own RefreshHeader type. */
    public SmartRefreshLayout setRefreshHeader(unnamed.RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = (RefreshHeader) header;
        addView(mHeader.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshHeader getRefreshHeader() {
        return mHeader;
    }

    public SmartRefreshLayout setOnLoadMoreListener(LoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    /** A pull up with the content at its end asks for more, once until finishLoadMore. */
    private void loadMoreAtEnd() {
        if (mEnableLoadMore && !mLoading && !mNoMoreData && !mRefreshing && mLoadMoreListener != null
                && mContent != null && !mContent.canScrollVertically(1)) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** The listener hears refreshes as an OnRefreshListener, and the header's moves and states. */
    public SmartRefreshLayout setOnMultiListener(OnMultiListener listener) {
        mMultiListener = listener;
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setDisableContentWhenRefresh(boolean disable) {
        mDisableContentWhenRefresh = disable;
        return this;
    }

    /** Opens the header and enters the refreshing state, as a full pull would. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        startRefreshing();
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mRefreshing) {
            if (mHeader instanceof ClassicsHeader) {
                ((ClassicsHeader) mHeader).onFinish(success);
            }
            if (mMultiListener != null) {
                mMultiListener.onHeaderFinish(mHeader, success);
            }
            setState(RefreshState.RefreshFinish);
        }
        mRefreshing = false;
        animateTo(0);
        setState(RefreshState.None);
        return this;
    }

    /** Closes the second floor opened by a two-level pull. */
    public SmartRefreshLayout finishTwoLevel() {
        animateTo(0);
        setState(RefreshState.None);
        return this;
    }

    /** Closes the header after delayMs. */
    public SmartRefreshLayout finishRefresh(int delayMs) {
        postDelayed(this::finishRefresh, delayMs);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        mLoading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore(int delayMs) {
        postDelayed(this::finishLoadMore, delayMs);
        return this;
    }

    /** Ends loading and takes no more load-more requests. */
    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
        return this;
    }

    /** Takes load-more requests again after finishLoadMoreWithNoMoreData, or stops them. */
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        return this;
    }

    /** The pull that starts a refresh: the header's height, at least 60dp. */
    private int headerHeight() {
        int min = (int) (60 * getResources().getDisplayMetrics().density);
        return mHeader == null ? min : Math.max(min, mHeader.getView().getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader != null && child == mHeader.getView()) {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = mHeader != null && child == mHeader.getView() ? mOffset - child.getMeasuredHeight() : mOffset;
            child.layout(0, top, child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mRefreshing && mDisableContentWhenRefresh) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop) {
            loadMoreAtEnd();
        }
        if (!mEnableRefresh || mRefreshing || mState == RefreshState.TwoLevel || mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && !mContent.canScrollVertically(-1)) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                setOffset(Math.max(0, mOffset + (int) ((ev.getY() - mLastY) / 2)));
                mLastY = ev.getY();
                setState(mOffset >= 2 * headerHeight() && mHeader instanceof TwoLevelHeader ? RefreshState.ReleaseToTwoLevel
                        : mOffset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                if (mMultiListener != null) {
                    mMultiListener.onHeaderMoving(mHeader, true, mOffset / (float) headerHeight(), mOffset,
                            headerHeight(), getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mMultiListener != null) {
                    mMultiListener.onHeaderReleased(mHeader, headerHeight(), getHeight());
                }
                if (mState == RefreshState.ReleaseToTwoLevel) {
                    TwoLevelHeader header = (TwoLevelHeader) mHeader;
                    if (header.getOnTwoLevelListener() != null && header.getOnTwoLevelListener().onTwoLevel(this)) {
                        setState(RefreshState.TwoLevel);
                        animateTo(getHeight());
                    } else {
                        animateTo(0);
                        setState(RefreshState.None);
                    }
                } else if (mState == RefreshState.ReleaseToRefresh) {
                    startRefreshing();
                } else {
                    animateTo(0);
                    setState(RefreshState.None);
                }
                return true;
            default:
                return mDragging || super.onTouchEvent(ev);
        }
    }

    private void setState(RefreshState state) {
        if (state != mState) {
            RefreshState old = mState;
            mState = state;
            if (mMultiListener != null) {
                mMultiListener.onStateChanged(this, old, state);
            }
        }
    }

    private void startRefreshing() {
        mRefreshing = true;
        setState(RefreshState.Refreshing);
        if (mHeader instanceof ClassicsHeader) {
            ((ClassicsHeader) mHeader).onRefreshing();
        }
        animateTo(headerHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void animateTo(int offset) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, offset);
        mAnimator.addUpdateListener(a -> setOffset((int) a.getAnimatedValue()));
        mAnimator.start();
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }
}
