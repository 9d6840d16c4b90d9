/*
 * Base RecyclerView holder that keeps the item's root view, its context and an optional fragment,
 * and offers bindData as a no-op hook for subclasses. The layout helpers all set width to
 * MATCH_PARENT and set margins from dimension resources, to show, collapse or space out a
 * container such as the ad container in CommItemAdHolder. The set- methods apply the params to the
 * view. The get- methods only return them, yet they still edit the view's existing params object
 * in place when it has one.
 */
package com.comm.common_res.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivel.jk.weabxzl.R;

import java.util.List;

public class CommItemHolder<T> extends RecyclerView.ViewHolder {

    public Fragment mFragment = null;
    public View rootView;
    public Context mContext = null;
    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = getClass().getSimpleName();

    public CommItemHolder(@NonNull View itemView) {
        super(itemView);
        if (itemView != null) {
            this.rootView = itemView;
            mContext = itemView.getContext();
        }
    }

    public CommItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView);
        if (itemView != null) {
            this.rootView = itemView;
            mContext = itemView.getContext();
        }
        mFragment = fragment;
    }

    /**
     * Default does nothing; subclasses override it and call super first, as CommItemAdHolder does.
     */
    public void bindData(T data, List<Object> payloads) {

    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Returns null when the holder was built without a fragment, which is the case for every
     * CommItemAdHolder constructor that takes a Lifecycle.
     */
    public Lifecycle getLifecycle() {
        if (mFragment != null) {
            return mFragment.getLifecycle();
        }
        return null;
    }

    public void onAttachedToWindow() {
    }

    /**
     * Every helper casts to RecyclerView.LayoutParams, so the view must be a direct RecyclerView
     * child or have no params yet. This one sets 10dp side margins and a 60dp bottom margin.
     */
    public void setBottomNoNewsLayoutParams(ViewGroup view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;

        // getDimension returns pixels as a float and the cast truncates; for example 10dp at
        // density 2.75 is 27.5, stored as 27.
        int marginParams = (int) mContext.getResources().getDimension(R.dimen.dp_10);

        layoutParams.setMargins(marginParams, 0, marginParams, (int) mContext.getResources().getDimension(R.dimen.dp_60));
        view.setLayoutParams(layoutParams);
    }

    /**
     * 10dp margins on the sides and bottom, none on top; the params are applied and also returned.
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        int itemMargin = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        layoutParams.setMargins(itemMargin, 0, itemMargin, itemMargin);
        view.setLayoutParams(layoutParams);
        return layoutParams;
    }

    /**
     * Same as setViewVisible but with 2dp margins, used for ads shown in news lists.
     */
    public ViewGroup.LayoutParams setNewsViewVisible(ViewGroup view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        int itemMargin = (int) mContext.getResources().getDimension(R.dimen.dp_2);
        layoutParams.setMargins(itemMargin, 0, itemMargin, itemMargin);
        view.setLayoutParams(layoutParams);
        return layoutParams;
    }

    /**
     * With no params it returns before hiding anything, so the view keeps its visibility.
     * Otherwise it collapses height to 0, keeps the 10dp side margins, and sets GONE.
     */
    public void setViewGone(View view) {

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {

            return;
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = 0;

        int marginParams = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        layoutParams.setMargins(marginParams, 0, marginParams, 0);
        view.setLayoutParams(layoutParams);
        view.setVisibility(View.GONE);

    }

    /**
     * Forces VISIBLE first, then applies 10dp side and bottom margins with a wrap-content height.
     */
    public void setNormalBottomMargin(ViewGroup view) {
        view.setVisibility(View.VISIBLE);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;

        int marginParams = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        layoutParams.setMargins(marginParams, 0, marginParams, marginParams);
        view.setLayoutParams(layoutParams);
    }

    /**
     * 10dp on all four sides. Not applied to the view; the caller must pass the result to
     * setLayoutParams.
     */
    public ViewGroup.LayoutParams getLayoutParams(ViewGroup view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;

        int marginParams = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        layoutParams.setMargins(marginParams, marginParams, marginParams, marginParams);
        return layoutParams;
    }

    /**
     * Same values as setViewVisible but not applied to the view.
     */
    public ViewGroup.LayoutParams getCustomLayoutParams(ViewGroup view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;

        int marginParams = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        layoutParams.setMargins(marginParams, 0, marginParams, marginParams);
        return layoutParams;
    }

    /**
     * hasBottom picks a bottom margin of 10dp or 0; the top margin is always 0.
     */
    public ViewGroup.LayoutParams getNoSpaceLayoutParams(ViewGroup view, boolean hasBottom) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;

        int marginParams = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        int bottomMargin = hasBottom ? marginParams : 0;
        layoutParams.setMargins(marginParams, 0, marginParams, bottomMargin);
        return layoutParams;
    }

    /**
     * Gives the same result as the two-argument overload with hasBottom true.
     */
    public ViewGroup.LayoutParams getNoSpaceLayoutParams(ViewGroup view) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;

        int marginParams = (int) mContext.getResources().getDimension(R.dimen.dp_10);
        layoutParams.setMargins(marginParams, 0, marginParams, marginParams);
        return layoutParams;
    }

    private void updateTitle(float slideOffset, CommItemHolder commItemHolder) {

    }

}
