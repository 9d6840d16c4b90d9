package com.component.editcity.mvp.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils;

/**
 * Description: 均匀间隔的Grid item间距装饰
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
  //GridLayoutManager 一列中的item个数
  public int spanCount;
  //item item 之间的间距大小
  public int spacing;
  //是否包含边缘间距
  public boolean includeEdge;
  public int bottomSpacing;

  public Context mContext;

  public GridSpacingItemDecoration(Context context, int spanCount, int spacing, boolean includeEdge) {
    this.mContext = context;
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }

  public GridSpacingItemDecoration() {
  }

  public void setBottomSpacing(int bottomSpacing) {
    this.bottomSpacing = bottomSpacing;
  }

  /**
   * With includeEdge, spanCount 3 and spacing 30, the left and right insets per column are 30 and
   * 10, 20 and 20, and 10 and 30. Every column then has 40 px in total, and every inner gap is 30
   * px.
   */
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view); // item position
    int column = position % spanCount; // item column

    if (includeEdge) {
      outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
      outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
      if (position < spanCount) { // top edge
        outRect.top = spacing;
      }
      outRect.bottom = spacing; // item bottom
    } else {
      // Without the edge mode, spacing is ignored and each side gets a fixed 8 dp, which needs a
      // non-null context.
      outRect.left = DensityUtils.dp2px(mContext, 8.0F);
      outRect.right = DensityUtils.dp2px(mContext, 8.0F);
      if (position >= spanCount) {
        outRect.top = DensityUtils.dp2px(mContext, 8.0F); // item top
      }

    }

    // Applies to both branches when set, so a non-zero bottomSpacing replaces the bottom inset.
    if (bottomSpacing != 0) {
      outRect.bottom = bottomSpacing;
    }

  }

}
