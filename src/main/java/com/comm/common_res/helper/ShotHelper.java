/*
 * Renders the rows of a RecyclerView into one tall Bitmap for sharing, with a title header on top
 * and a bottom view holding a code image. The shotRecyclerView and shotImageForRv methods get one
 * bitmap per adapter position, stack them on a canvas over a background and an optional picture,
 * and then round the corners. On-screen rows are reused where they exist, and off-screen rows are
 * created and bound through the adapter. The synShotRecyclerView overloads run a capture through
 * RxJava on the main thread and hand the result either to a RecycleViewRecCallback or to
 * ShareService for a preview page. The remaining static helpers measure detached views, add views
 * or bitmap copies of them to a LinearLayout, and draw or load bitmaps. The class shares no
 * mutable state: each capture keeps its bitmaps in a local LruCache keyed by draw order.
 */
package com.comm.common_res.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_sdk.utils.ShareService;
import com.pelvivel.jk.weabxzl.R;
import com.quatatec.shareservice.data.SharePreviewParamModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import unnamed.ToastUtils2;
import unnamed.ClickUtils2;

public class ShotHelper {

    /**
     * Log tag used by every Log.d call in this class.
     */
    public static final String TAG = "ShotHelper";

    private void ShotHelper() {

    }

    /**
     * Adds 0.5 before the int cast so positive results round to the nearest pixel: 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 加title
     */
    @Nullable
    public static Bitmap shotRecyclerView(Context mContext, RecyclerView mRecyclerView, @Nullable Bitmap
            pictureBitmap, boolean isFullScreen, String title) {
        // Returns null when no adapter is set or the adapter has no items. Otherwise it collects
        // row bitmaps in draw order, sums their heights, and draws them top to bottom onto one
        // canvas as wide as the RecyclerView.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        int space = dp2px(mContext, 10f);
        if (adapter == null) {
            return null;
        }
        int size = adapter.getItemCount();
        if (size <= 0) {
            return null;
        }
        Paint paint = new Paint();
        int height = 0;
        int i = 0;
        // LruCache counts entries unless sizeOf is overridden, so this caps the number of cached
        // bitmaps. With a 256 MB heap limit that is 262144 / 8 = 32768 entries, which is far more
        // than a capture stores.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        LruCache<String, Bitmap> memoryCache = new LruCache(cacheSize);
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.common_share_top_title_view,
                null);
        // The header is added only when the title is non-empty and its bitmap loads. Its height is
        // counted without the extra space that rows get.
        if (headerView != null && !TextUtils.isEmpty(title)) {
            measureLayoutView(headerView, mRecyclerView.getWidth());
            TextView tvShareTitle = headerView.findViewById(R.id.tv_share_title);
            measureLayoutView(tvShareTitle, mRecyclerView.getWidth());
            tvShareTitle.setText(title);
            Log.d(TAG, "shotRecyclerView()->: 顶部增加分享标题");
            Bitmap headerViewBitmap = BitmapUtils.loadBitmapFromView(headerView);
            if (headerViewBitmap != null) {
                Log.d(TAG, "shotRecyclerView()->: 顶部增加分享标题drawingCache");
                memoryCache.put(String.valueOf(i), headerViewBitmap);
                i++;
                height += headerView.getMeasuredHeight();
            }
        }

        for (int j = 0; j < size; j++) {
            // The last adapter position and the three ad view types are never captured.
            if (j == size - 1) {
                //跳过最后一项
                continue;
            }
            int type = adapter.getItemViewType(j);
            if (type == CommItemADBean.TYPE_AD_FIRST ||
                    type == CommItemADBean.TYPE_AD_SECOND ||
                    type == CommItemADBean.TYPE_AD_THIRD) {
                //跳过广告项
                continue;
            }
            // Rows that are on screen are snapshotted as they are. Rows that are not laid out get
            // a new holder, bound with an empty payload list and measured to the RecyclerView
            // width.
            View view = layoutManager.findViewByPosition(j);
            Bitmap drawingCache;
            if (view == null) {
                //不在屏幕上的项，新建并绑定后再绘制
                RecyclerView.ViewHolder holder = adapter.createViewHolder(mRecyclerView, type);
                adapter.onBindViewHolder(holder, j, new ArrayList<>());
                measureLayoutView(holder.itemView, mRecyclerView.getWidth());
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                view = holder.itemView;
                drawingCache = view.getDrawingCache();
            } else {
                // An on-screen row with zero width or height adds nothing to the image or to the
                // height.
                if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                    continue;
                }
                drawingCache = BitmapUtils.loadBitmapFromView(view);
            }
            // The index i only advances when a bitmap exists, so the keys stay contiguous from 0
            // to i-1 and the draw loop can read them in order.
            if (drawingCache != null) {
                memoryCache.put(String.valueOf(i), drawingCache);
                i++;
                // With space = 30 (10dp at density 3), a 100 px header and rows of 200 and 150 px,
                // height goes 100, then 330, then 510.
                height += view.getMeasuredHeight() + space;
            }
        }
        // The height is taken before the bottom view is added, so a full-screen picture covers the
        // header and rows plus one space but not the bottom view. In the example above this is
        // 540.
        int pictureHeight = height + space;

        //增加底部logo
        Bitmap bottomViewBitmap = null;
        View bottomlogoView = LayoutInflater.from(mContext).inflate(R.layout
                .common_share_bottom_view, null);
        // The bottom view always gets the share_qrcode image, and its height plus one space is
        // added after the rows.
        if (bottomlogoView != null) {
            measureLayoutView(bottomlogoView, mRecyclerView.getWidth());
            ImageView ivCode = bottomlogoView.findViewById(R.id.iv_code);
            ivCode.setImageResource(R.mipmap.share_qrcode);
            Log.d(TAG, "shotRecyclerView()->: 底部增加天气logo及二维码");
            bottomViewBitmap = BitmapUtils.loadBitmapFromView(bottomlogoView);
            if (bottomViewBitmap != null) {
                Log.d(TAG, "shotRecyclerView()->: 底部增加drawingCache");
                memoryCache.put(String.valueOf(i), bottomViewBitmap);
                i++;
                height += bottomlogoView.getMeasuredHeight() + space;
            }

        }


        // The canvas width is the RecyclerView's measured width and its height is the sum above. A
        // zero height makes Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(mRecyclerView.getMeasuredWidth(), height, Bitmap
                .Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // A ColorDrawable background is painted first, and then the fixed color fills the whole
        // canvas.
        Drawable drawable = mRecyclerView.getBackground();
        if (drawable instanceof ColorDrawable) {
            canvas.drawColor(((ColorDrawable) drawable).getColor());
        }
        //给最底层绘制背景
        canvas.drawColor(Color.parseColor("#f0f0f0"));
        // In full-screen mode the picture is stretched over the area from 0 to pictureHeight and
        // then recycled, so the caller must not use pictureBitmap after this call.
        if (isFullScreen && pictureBitmap != null) {
            canvas.drawBitmap(pictureBitmap,
                    new Rect(0, 0, pictureBitmap.getWidth(), pictureBitmap.getHeight()),
                    new Rect(0, 0, mRecyclerView.getWidth(), pictureHeight),
                    paint);
            pictureBitmap.recycle();
        }
        int _height = 0;
        // Each child is centred horizontally: a 1000 px child in a 1080 px RecyclerView gets left
        // = 40. After each child, _height advances by the child's height plus space.
        for (int j = 0; j < i; j++) {
            Bitmap childBitmap = memoryCache.get(String.valueOf(j));
            int left = (mRecyclerView.getWidth() - childBitmap.getWidth()) / 2;
            // When not full screen, the picture is drawn once at the top at its own size, centred,
            // and the first child is drawn over it.
            if (j == 0 && !isFullScreen && pictureBitmap != null) {
                canvas.drawBitmap(pictureBitmap, (mRecyclerView.getWidth() - pictureBitmap.getWidth()) / 2,
                        _height, paint);
                pictureBitmap.recycle();
            }
            canvas.drawBitmap(childBitmap, left, _height, paint);
            _height += childBitmap.getHeight();
            _height += space;
            // Each child is recycled right after it is drawn, so none of the collected bitmaps can
            // be drawn again.
            childBitmap.recycle();
        }
        // The result is the rounded copy from BitmapUtils with a 14dp corner radius.
        bitmap = BitmapUtils.getRoundedCornerBitmap(bitmap, dp2px(mContext, 14));
        return bitmap;
    }

    /**
     * 底部增加logo
     *
     * @param bitmap 需要增加logo的图片
     */
    public static Bitmap addBottomAppInfos(Context context, Bitmap bitmap, int height) {
        // Returns null for a null bitmap or context, and returns the input bitmap unchanged when
        // the bottom view yields no bitmap.
        if (bitmap == null || context == null) {
            return null;
        }
        View bottomView = LayoutInflater.from(context).inflate(R.layout.common_share_bottom_view,
                null);
        Bitmap bottomBitmap = null;
        if (bottomView != null) {
            // The bottom view is measured at exactly the source bitmap's width, with an unbounded
            // height, and then laid out at the origin before it is drawn.
            int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY);
            int itemHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            bottomView.measure(itemWidthSpec, itemHeightSpec);
            bottomView.layout(0, 0, bottomView.getMeasuredWidth(),
                    bottomView.getMeasuredHeight());

            ImageView ivCode = bottomView.findViewById(R.id.iv_code);
            ivCode.setImageResource(R.mipmap.share_qrcode);
            Log.d(TAG, "shotRecyclerView()->: 底部增加天气logo及二维码");

            // The height argument is passed on unchanged to the two-argument BitmapUtils overload.
            bottomBitmap = BitmapUtils.loadBitmapFromView(bottomView, height);
        }

        if (bottomBitmap == null) {
            return bitmap;
        }


        // The bottom bitmap is stacked under the source. For example, 1080x2000 plus 1080x300
        // gives 1080x2300, with the bottom drawn at y = 2000.
        Bitmap combined = Bitmap.createBitmap(Math.max(bitmap.getWidth(), bottomBitmap.getWidth()),
                bitmap.getHeight() + bottomBitmap.getHeight(), Bitmap
                        .Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);

        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(bottomBitmap, 0, bitmap.getHeight(), null);

        return combined;
    }

    public static void measureLayoutView(View menuLayout, int width) {
        // A null view is ignored.
        if (menuLayout == null) {
            return;
        }
        // The first pass uses the view's current width, which is 0 for a view that has never been
        // laid out. The second pass then measures and lays out at the requested exact width with a
        // height that wraps its content.
        int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(menuLayout.getWidth(),
                View.MeasureSpec.EXACTLY);
        int itemHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        menuLayout.measure(itemWidthSpec, itemHeightSpec);
        menuLayout.layout(0, 0, menuLayout.getMeasuredWidth(),
                menuLayout.getMeasuredHeight());

        menuLayout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        menuLayout.layout(0, 0, menuLayout.getMeasuredWidth(),
                menuLayout.getMeasuredHeight());
    }

    public static Bitmap shotScreenRecyclerView(Context mContext, LinearLayout layoutContainer,
                                                RecyclerView mRecyclerView) {
        // Unlike the capture methods, this covers every position, including the last one and ad
        // types. Each row ends up in layoutContainer, and the result is a bitmap of the whole
        // container. With no adapter, the container is rendered as it stands.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter != null) {
            int size = adapter.getItemCount();
            Paint paint = new Paint();
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
            LruCache<String, Bitmap> memoryCache = new LruCache(cacheSize);
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            for (int j = 0; j < size; j++) {
                View view = layoutManager.findViewByPosition(j);
                Bitmap drawingCache = null;
                // Off-screen rows are bound through the two-argument onBindViewHolder and measured
                // to the RecyclerView width before their drawing cache is built.
                if (view == null) {
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(mRecyclerView, adapter
                            .getItemViewType(j));
                    adapter.onBindViewHolder(holder, j);
                    holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(mRecyclerView.getWidth(),
                            View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(),
                            holder.itemView.getMeasuredHeight());
                    holder.itemView.setDrawingCacheEnabled(true);
                    holder.itemView.buildDrawingCache();
                    view = holder.itemView;
                    drawingCache = view.getDrawingCache();
                } else {
                    drawingCache = BitmapUtils.loadBitmapFromView(view);
                }
                // A newly created row view has no parent and is added to the container itself. A
                // view already attached to the RecyclerView is represented by an ImageView showing
                // its snapshot.
                if (view.getParent() == null) {
                    layoutContainer.addView(view);
                } else {
                    ImageView imageView = new ImageView(mContext);
                    imageView.setImageBitmap(drawingCache);
                    layoutContainer.addView(imageView);
                }
                if (drawingCache != null) {
                    final String key = String.valueOf(j);
                    memoryCache.put(key, drawingCache);
                }
                int itemHeight = view.getMeasuredHeight();
            }
        }
        // The container is rendered through BitmapUtils.view2Bitmap with 0 as its second argument.
        return BitmapUtils.view2Bitmap(layoutContainer, 0);
    }


    public interface RecycleViewRecCallback {
        void onRecFinished(Bitmap bmp);
    }

    /**
     * The capture runs on the main thread and the result arrives on the main thread. With a null
     * callback the bitmap is dropped.
     */
    public static void synShotRecyclerView(Context mContext, LinearLayout layoutContainer, RecyclerView
            mRecyclerView, @Nullable final RecycleViewRecCallback recycleViewRecCallback) {

        // defer builds the source only when the chain is subscribed, so the capture runs at
        // subscribe time on the main thread. The source emits one onNext.
        Observable.defer(new Callable<ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> call() throws Exception {
                return new ObservableSource<Bitmap>() {
                    @Override
                    public void subscribe(Observer<? super Bitmap> observer) {
                        Bitmap bitmap = shotScreenRecyclerView(mContext, layoutContainer, mRecyclerView);
                        observer.onNext(bitmap);
                    }
                };
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        if (recycleViewRecCallback != null) {
                            recycleViewRecCallback.onRecFinished(bitmap);
                        }
                    }
                });
    }


    /**
     * Shares without full-screen stretching and with titleColor 0.
     */
    public static void synShotRecyclerView(Context mContext, RecyclerView mRecyclerView, @Nullable Bitmap
            pictureBitmap, String title) {
        synShotRecyclerView(mContext, mRecyclerView, pictureBitmap, false, title,0);
    }


    /**
     * 加title
     */
    public static void synShotRecyclerView(Context mContext, RecyclerView mRecyclerView, @Nullable Bitmap
            pictureBitmap, boolean isFullScreen, String title,int titleColor) {
        // Nothing happens when ClickUtils2.isFastClick() returns true.
        if (ClickUtils2.isFastClick()) {
            return;
        }

        Observable.defer(new Callable<ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> call() throws Exception {
                return new ObservableSource<Bitmap>() {
                    @Override
                    public void subscribe(Observer<? super Bitmap> observer) {
                        // This overload captures with shotImageForRv and always passes the bitmap
                        // to ShareService rather than to a callback.
                        Bitmap bitmap = shotImageForRv(mContext, mRecyclerView, pictureBitmap, isFullScreen, title,titleColor);
                        observer.onNext(bitmap);
                    }
                };
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // When the local image path comes back empty, a toast is shown instead.
                        // Otherwise the preview page opens with the three share-icon resources.
                        String url = ShareService.INSTANCE.getLocalShareImage(mContext,bitmap);
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils2.showShortToastCenter("图片生成中..");
                        } else {
                            SharePreviewParamModel model = new SharePreviewParamModel(R.mipmap.comm_share_icon_wechat, R.mipmap
                                    .comm_share_icon_circle, R.mipmap.comm_share_icon_qq);
                            ShareService.INSTANCE.shareToPreviewPage(mContext, url,model);
                        }

                    }
                });
    }


    public static Bitmap shotImageForRv(Context mContext, RecyclerView mRecyclerView, @Nullable Bitmap
            pictureBitmap, boolean isFullScreen, String title) {

        // Requires an adapter and a layout manager on the RecyclerView. Unlike shotRecyclerView,
        // it places each row at an exact x and y taken from its layout margins instead of centring
        // rows with a fixed gap.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        int size = adapter.getItemCount();
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        LruCache<String, Bitmap> memoryCache = new LruCache(cacheSize);
        // These arrays hold the x and y position of each bitmap, keyed by the same draw index as
        // memoryCache. SparseIntArray.get returns 0 for a missing key, so unset positions fall to
        // the edge.
        SparseIntArray leftMargins = new SparseIntArray(size);
        SparseIntArray topMargins = new SparseIntArray(size);

        //增加顶部标题
        int i = 0;
        int itemHeight = 0;
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.common_share_top_title_view,
                null);
        if (headerView != null && !TextUtils.isEmpty(title)) {
            measureLayoutView(headerView, mRecyclerView.getWidth());
            TextView tvShareTitle = headerView.findViewById(R.id.tv_share_title);
            measureLayoutView(tvShareTitle, mRecyclerView.getWidth());
            tvShareTitle.setText(title);
            Log.d(TAG, "shotRecyclerView()->: 顶部增加分享标题");
            Bitmap headerViewBitmap = BitmapUtils.loadBitmapFromView(headerView);
            if (headerViewBitmap != null) {
                Log.d(TAG, "shotRecyclerView()->: 顶部增加分享标题drawingCache");
                memoryCache.put(String.valueOf(0), headerViewBitmap);
                itemHeight = headerView.getMeasuredHeight();
                // This presets the top for index 1. The first row stored at index 1 then writes
                // its own itemTop there.
                topMargins.put(1, itemHeight);
                i = 1;
            }
        }

        for (int j = 0; j < size; j++) {
            if (j == size - 1) {
                //跳过最后一项
                continue;
            }
            int type = adapter.getItemViewType(j);
            if (type == CommItemADBean.TYPE_AD_FIRST ||
                    type == CommItemADBean.TYPE_AD_SECOND ||
                    type == CommItemADBean.TYPE_AD_THIRD) {
                //跳过广告项
                continue;
            }
            // Every captured position, on screen or not, gets a freshly created and bound holder,
            // so its layout params and size come from the adapter.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(mRecyclerView, type);
            adapter.onBindViewHolder(holder, j, new ArrayList<>());

            // The item view's layout params must be RecyclerView.LayoutParams. Other params make
            // the cast throw.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView
                    .getLayoutParams();
            // Margins shrink the row width: with a 1080 px RecyclerView and margins of 24 px on
            // each side, the row is measured at exactly 1032 px.
            int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(mRecyclerView.getWidth() -

                    lp.leftMargin - lp.rightMargin, View.MeasureSpec.EXACTLY);
            int itemHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.itemView.measure(itemWidthSpec, itemHeightSpec);
            holder.itemView.layout(lp.leftMargin,
                    lp.topMargin,
                    lp.leftMargin + holder.itemView.getMeasuredWidth(),
                    lp.topMargin + holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();

            Bitmap drawingCache = null;
            // For position 0, the on-screen view is snapshotted when the layout manager has one,
            // and the new holder is used as a fallback. Its measured height below comes from the
            // same view.
            if (j == 0) {
                //第一项优先使用屏幕上已有的视图
                View view = layoutManager.findViewByPosition(j);
                if (view == null) {
                    view = holder.itemView;
                }
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                drawingCache = view.getDrawingCache();
            } else {
                drawingCache = holder.itemView.getDrawingCache();
            }
            if (drawingCache != null) {
                final String key = String.valueOf(i);
                memoryCache.put(key, drawingCache);
            }
            // A row's top is the running height plus its own top margin.
            int itemTop = itemHeight + lp.topMargin;
            leftMargins.put(i, lp.leftMargin);
            topMargins.put(i, itemTop);
            // When a row yields no bitmap, i does not move, so the next row overwrites the stored
            // positions at that index.
            if (drawingCache != null) {
                i++;
            }
            int measuredHeight;
            if (j == 0) {
                View view = layoutManager.findViewByPosition(j);
                if (view == null) {
                    view = holder.itemView;
                }
                measuredHeight = view.getMeasuredHeight();
            } else {
                measuredHeight = holder.itemView.getMeasuredHeight();
            }
            // Example: a 100 px header, then row 0 with 10 px top and bottom margins and 200 px
            // height gives itemTop 110 and running height 320. Row 1 with no margins and 150 px
            // height gives itemTop 320 and running height 470.
            itemHeight = itemTop + (measuredHeight + lp.bottomMargin);
        }

        //增加底部logo
        Bitmap bottomViewBitmap = null;
        View bottomlogoView = LayoutInflater.from(mContext).inflate(R.layout
                .common_share_bottom_view, null);
        if (bottomlogoView != null) {
            measureLayoutView(bottomlogoView, mRecyclerView.getWidth());
            ImageView ivCode = bottomlogoView.findViewById(R.id.iv_code);
            ivCode.setImageResource(R.mipmap.share_qrcode);
            Log.d(TAG, "shotRecyclerView()->: 底部增加天气logo及二维码");
            bottomViewBitmap = BitmapUtils.loadBitmapFromView(bottomlogoView);
            if (bottomViewBitmap != null) {
                Log.d(TAG, "shotRecyclerView()->: 底部增加drawingCache");
                memoryCache.put(String.valueOf(i), bottomViewBitmap);
                // The bottom view starts at the running height with x = 0. Continuing the example,
                // a 120 px bottom view sits at 470 and makes the canvas 590 px tall.
                topMargins.put(i, itemHeight);
                i++;
                itemHeight += bottomlogoView.getMeasuredHeight();
            }

        }


        Paint paint = new Paint();
        // The canvas height is the final running height, so it includes every row's margins and
        // the bottom view.
        Bitmap bitmap = Bitmap.createBitmap(mRecyclerView.getMeasuredWidth(), itemHeight, Bitmap
                .Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Drawable drawable = mRecyclerView.getBackground();
        if (drawable instanceof ColorDrawable) {
            canvas.drawColor(((ColorDrawable) drawable).getColor());
        }
        //给最底层绘制背景
        canvas.drawColor(Color.parseColor("#f0f0f0"));

        // The picture is always stretched to the RecyclerView width. In full-screen mode it fills
        // the full canvas height; otherwise it keeps its own height at the top. It is then
        // recycled.
        if (pictureBitmap != null) {
            int bitmapWidth = pictureBitmap.getWidth();
            int bitmapHeight = pictureBitmap.getHeight();
            Rect dst = isFullScreen ?
                    new Rect(0, 0, mRecyclerView.getWidth(), itemHeight) :
                    new Rect(0, 0, mRecyclerView.getWidth(), bitmapHeight);
            canvas.drawBitmap(pictureBitmap,
                    new Rect(0, 0, bitmapWidth, bitmapHeight),
                    dst,
                    paint);
            pictureBitmap.recycle();
        }

        // Children are drawn at their recorded positions and, unlike in shotRecyclerView, they are
        // not recycled here.
        for (int j = 0; j < i; j++) {
            Bitmap childBitmap = memoryCache.get(String.valueOf(j));
            canvas.drawBitmap(childBitmap, leftMargins.get(j), topMargins.get(j), paint);
        }
        bitmap = BitmapUtils.getRoundedCornerBitmap(bitmap, dp2px(mContext, 14));
        return bitmap;
    }

    public static Bitmap shotImageForRv(Context mContext, RecyclerView mRecyclerView, @Nullable Bitmap
            pictureBitmap, boolean isFullScreen, String title, int titleColor) {

        // Follows the same layout as the five-argument overload. The only difference is that the
        // title header is rendered by passing titleColor to the two-argument
        // BitmapUtils.loadBitmapFromView.
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        int size = adapter.getItemCount();
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        LruCache<String, Bitmap> memoryCache = new LruCache(cacheSize);
        SparseIntArray leftMargins = new SparseIntArray(size);
        SparseIntArray topMargins = new SparseIntArray(size);

        //增加顶部标题
        int i = 0;
        int itemHeight = 0;
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.common_share_top_title_view,
                null);
        if (headerView != null && !TextUtils.isEmpty(title)) {
            measureLayoutView(headerView, mRecyclerView.getWidth());
            TextView tvShareTitle = headerView.findViewById(R.id.tv_share_title);
            measureLayoutView(tvShareTitle, mRecyclerView.getWidth());
            tvShareTitle.setText(title);
            Log.d(TAG, "shotRecyclerView()->: 顶部增加分享标题");
            Bitmap headerViewBitmap = BitmapUtils.loadBitmapFromView(headerView, titleColor);
            if (headerViewBitmap != null) {
                Log.d(TAG, "shotRecyclerView()->: 顶部增加分享标题drawingCache");
                memoryCache.put(String.valueOf(0), headerViewBitmap);
                itemHeight = headerView.getMeasuredHeight();
                // This presets the top for index 1, which the first row stored at index 1 then
                // overwrites.
                topMargins.put(1, itemHeight);
                i = 1;
            }
        }

        for (int j = 0; j < size; j++) {
            if (j == size - 1) {
                //跳过最后一项
                continue;
            }
            int type = adapter.getItemViewType(j);
            if (type == CommItemADBean.TYPE_AD_FIRST ||
                    type == CommItemADBean.TYPE_AD_SECOND ||
                    type == CommItemADBean.TYPE_AD_THIRD) {
                //跳过广告项
                continue;
            }
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(mRecyclerView, type);
            adapter.onBindViewHolder(holder, j, new ArrayList<>());

            // The same precondition holds: the item's layout params must be
            // RecyclerView.LayoutParams.
            ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) holder.itemView
                    .getLayoutParams();
            int itemWidthSpec = View.MeasureSpec.makeMeasureSpec(mRecyclerView.getWidth() -

                    lp.leftMargin - lp.rightMargin, View.MeasureSpec.EXACTLY);
            int itemHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            holder.itemView.measure(itemWidthSpec, itemHeightSpec);
            holder.itemView.layout(lp.leftMargin,
                    lp.topMargin,
                    lp.leftMargin + holder.itemView.getMeasuredWidth(),
                    lp.topMargin + holder.itemView.getMeasuredHeight());
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();

            Bitmap drawingCache = null;
            if (j == 0) {
                //第一项优先使用屏幕上已有的视图
                View view = layoutManager.findViewByPosition(j);
                if (view == null) {
                    view = holder.itemView;
                }
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                drawingCache = view.getDrawingCache();
            } else {
                drawingCache = holder.itemView.getDrawingCache();
            }
            if (drawingCache != null) {
                final String key = String.valueOf(i);
                memoryCache.put(key, drawingCache);
            }
            int itemTop = itemHeight + lp.topMargin;
            leftMargins.put(i, lp.leftMargin);
            topMargins.put(i, itemTop);
            // As in the five-argument overload, a row without a bitmap leaves i unchanged, and its
            // positions are overwritten by the next row.
            if (drawingCache != null) {
                i++;
            }
            int measuredHeight;
            if (j == 0) {
                View view = layoutManager.findViewByPosition(j);
                if (view == null) {
                    view = holder.itemView;
                }
                measuredHeight = view.getMeasuredHeight();
            } else {
                measuredHeight = holder.itemView.getMeasuredHeight();
            }
            itemHeight = itemTop + (measuredHeight + lp.bottomMargin);
        }

        //增加底部logo
        Bitmap bottomViewBitmap = null;
        View bottomlogoView = LayoutInflater.from(mContext).inflate(R.layout
                .common_share_bottom_view, null);
        if (bottomlogoView != null) {
            measureLayoutView(bottomlogoView, mRecyclerView.getWidth());
            ImageView ivCode = bottomlogoView.findViewById(R.id.iv_code);
            ivCode.setImageResource(R.mipmap.share_qrcode);
            Log.d(TAG, "shotRecyclerView()->: 底部增加天气logo及二维码");
            bottomViewBitmap = BitmapUtils.loadBitmapFromView(bottomlogoView);
            if (bottomViewBitmap != null) {
                Log.d(TAG, "shotRecyclerView()->: 底部增加drawingCache");
                memoryCache.put(String.valueOf(i), bottomViewBitmap);
                topMargins.put(i, itemHeight);
                i++;
                itemHeight += bottomlogoView.getMeasuredHeight();
            }

        }


        Paint paint = new Paint();
        Bitmap bitmap = Bitmap.createBitmap(mRecyclerView.getMeasuredWidth(), itemHeight, Bitmap
                .Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Drawable drawable = mRecyclerView.getBackground();
        if (drawable instanceof ColorDrawable) {
            canvas.drawColor(((ColorDrawable) drawable).getColor());
        }
        //给最底层绘制背景
        canvas.drawColor(Color.parseColor("#f0f0f0"));

        // The same picture placement as the other overload: stretched to full height only in
        // full-screen mode, then recycled.
        if (pictureBitmap != null) {
            int bitmapWidth = pictureBitmap.getWidth();
            int bitmapHeight = pictureBitmap.getHeight();
            Rect dst = isFullScreen ?
                    new Rect(0, 0, mRecyclerView.getWidth(), itemHeight) :
                    new Rect(0, 0, mRecyclerView.getWidth(), bitmapHeight);
            canvas.drawBitmap(pictureBitmap,
                    new Rect(0, 0, bitmapWidth, bitmapHeight),
                    dst,
                    paint);
            pictureBitmap.recycle();
        }

        for (int j = 0; j < i; j++) {
            Bitmap childBitmap = memoryCache.get(String.valueOf(j));
            canvas.drawBitmap(childBitmap, leftMargins.get(j), topMargins.get(j), paint);
        }
        bitmap = BitmapUtils.getRoundedCornerBitmap(bitmap, dp2px(mContext, 14));
        return bitmap;
    }

    public static void addItemBottomView(Context context, LinearLayout layoutContainer, View itemView) {
        // A view without layout params gets a match-parent width and a wrap-content height and is
        // appended itself. A view that already has params is appended as an ImageView of its
        // rendered bitmap instead.
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutContainer.addView(itemView);
        } else {
            Bitmap bitmap = BitmapUtils.view2Bitmap(itemView, 0);
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(bitmap);
            layoutContainer.addView(imageView);
        }
    }

    /**
     * Same as the Context overload, except that the ImageView is created with the container's own
     * context.
     */
    public static void addItemBottomView(LinearLayout layoutContainer, View itemView) {
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutContainer.addView(itemView);
        } else {
            Bitmap bitmap = BitmapUtils.view2Bitmap(itemView, 0);
            ImageView imageView = new ImageView(layoutContainer.getContext());
            imageView.setImageBitmap(bitmap);
            layoutContainer.addView(imageView);
        }
    }

    /**
     * Same rule as addItemBottomView, but the view or its image is inserted at index 0, so it
     * appears first in the container.
     */
    public static void addItemView(Context context, LinearLayout layoutContainer, View itemView) {
        if (itemView.getLayoutParams() == null) {
            itemView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutContainer.addView(itemView, 0);
        } else {
            Bitmap bitmap = BitmapUtils.view2Bitmap(itemView, 0);
            ImageView imageView = new ImageView(context);
            imageView.setImageBitmap(bitmap);
            layoutContainer.addView(imageView, 0);
        }
    }

    /**
     * 将图片按圆角裁剪后绘制到画布上
     */
    public static void filletRoundCorners(Canvas canvas, int radius, Bitmap bitmap) {
        // Does nothing when the canvas or the bitmap is null. The rounded rect is drawn with the
        // paint's default color at the bitmap's size from the canvas origin.
        if (canvas != null && bitmap != null) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            float roundPx = radius;
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            // SRC_IN keeps the bitmap only where the destination already has alpha. The corners
            // are therefore cut only where the canvas was transparent outside the rounded rect, as
            // on a freshly created ARGB_8888 bitmap.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
        }
    }

    public static Bitmap loadBitmapFromView(View view) {
        // Uses the view's current laid-out size, so a view with zero width or height makes
        // Bitmap.createBitmap throw. The view is also laid out again at the origin with that size
        // before drawing, which resets its left and top.
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, width, height);
        view.draw(canvas);
        return bitmap;
    }

    public static void measuredView(View view) {
        // Measures the view at its unconstrained natural size in both directions. No layout
        // follows, so only the measured width and height change.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    }


}
