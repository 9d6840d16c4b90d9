/*
 * Changes how long a ViewPager2 takes to move between pages by replacing the inner RecyclerView's
 * layout manager with a ScrollDurationManger that wraps the original. ViewPager2 keeps private
 * references to its layout manager, so reflection then points those fields at the wrapper, and
 * paging, page transforms and scroll events all go through it.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.provider.ScrollDurationManger;

import java.lang.reflect.Field;

public class ViewPagerSpeedUtil {

    /**
     * 设置viewpager2 切换卡片时间
     */
    public static void setScrollDuration(ViewPager2 vp, final int duration) {
        try {
            // Assumes the first child of the ViewPager2 is its RecyclerView with a
            // LinearLayoutManager. Any other setup throws ClassCastException, which is not caught
            // here.
            RecyclerView recyclerView = (RecyclerView) vp.getChildAt(0);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // When there is no layout manager, the method returns after only turning off
            // overscroll.
            if (linearLayoutManager == null) {
                return;
            }
            ScrollDurationManger manger = new ScrollDurationManger(vp, duration, linearLayoutManager);
            recyclerView.setLayoutManager(manger);
            // setLayoutManager detaches the previous manager and clears its link to the
            // RecyclerView, so that link is restored on the wrapped manager.
            Field mLayoutManager = RecyclerView.LayoutManager.class.getDeclaredField("mRecyclerView");
            mLayoutManager.setAccessible(true);
            mLayoutManager.set(linearLayoutManager, recyclerView);

            Field mLayoutManager2 = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutManager2.setAccessible(true);
            mLayoutManager2.set(vp, manger);

            Field pageTransformerAdapterField = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            pageTransformerAdapterField.setAccessible(true);
            Object mPageTransformerAdapter = pageTransformerAdapterField.get(vp);
            // Each internal adapter is patched only if present. A missing field name throws
            // NoSuchFieldException, which is printed and skips every remaining step.
            if (mPageTransformerAdapter != null) {
                Class<?> mPageTransformerAdapterClass = mPageTransformerAdapter.getClass();
                Field layoutManager2 = mPageTransformerAdapterClass.getDeclaredField("mLayoutManager");
                layoutManager2.setAccessible(true);
                layoutManager2.set(mPageTransformerAdapter, manger);
            }

            Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            scrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = scrollEventAdapterField.get(vp);
            if (mScrollEventAdapter != null) {
                Class<?> mScrollEventAdapterClass = mScrollEventAdapter.getClass();
                Field layoutManager3 = mScrollEventAdapterClass.getDeclaredField("mLayoutManager");
                layoutManager3.setAccessible(true);
                layoutManager3.set(mScrollEventAdapter, manger);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
