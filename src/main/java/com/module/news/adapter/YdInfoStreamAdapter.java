/*
 * Backs a news-list RecyclerView whose rows are the CommItemBeans in mList, with each item's
 * getViewType choosing its row. TYPE_NEWS items get a bound NewsHolder, and any other type gets an
 * empty FrameLayout that holds the ad's view if the item carries one. replace, addData and the ad
 * insert methods feed in data, each followed by the matching RecyclerView notification. Tapping an
 * article opens its web page. Its close button calls dislike, which drops the row at once and then
 * sends a signed dislike request carrying yd_userid.
 */
package com.module.news.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.comm.common_res.entity.CommItemBean;
import com.module.news.bean.InfoItemBean;
import com.module.news.bean.InfoStreamAd;
import com.module.news.bean.YiDianInfoFeedBackEntity;
import com.quatatec.netlibrary.XNOkHttpWrapper;
import com.quatatec.news.databinding.ItemYdinfoStreamAdsThreeSmallPicBinding;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subscribers.ResourceSubscriber;

import unnamed.NewsApi;
import unnamed.RequestUtils;
import unnamed.RxTransformers;
import unnamed.SignUtils;
import unnamed.WebPageRouter;

/**
 * The rows of a news list: articles (a tap opens the article's page, the close button dislikes it:
 * the row goes and the feed service is told), the ads that were loaded, and empty ad slots.
 */
public class YdInfoStreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final String statisticType;
    public final Lifecycle lifecycle;
    public final List<CommItemBean> mList = new ArrayList<>();
    /**
     * Sent with each dislike; it stays empty until setYd_userid is called.
     */
    public String yd_userid = "";
    public String currentType;

    public YdInfoStreamAdapter(Context context, String statisticType, Lifecycle lifecycle) {
        this.context = context;
        this.statisticType = statisticType;
        this.lifecycle = lifecycle;
    }

    public List<CommItemBean> getmList() {
        return mList;
    }

    public void setYd_userid(String yd_userid) {
        this.yd_userid = yd_userid;
    }

    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    public void replace(List<CommItemBean> list) {
        mList.clear();
        // The list is not checked, so a null list throws here.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<CommItemBean> list) {
        int start = mList.size();
        mList.addAll(list);
        // Only the appended range is announced, e.g. 10 rows plus 5 new ones gives positions 10 to
        // 14.
        notifyItemRangeInserted(start, list.size());
    }

    public void insertAd(InfoStreamAd ad) {
        // The wanted index is clamped into 0..size, so index 15 in an 8-row list lands at 8 (the
        // end) and a negative index lands at 0.
        int index = Math.max(0, Math.min(ad.index, mList.size()));
        mList.add(index, ad);
        notifyItemInserted(index);
    }

    public void insertFirstPositionAd(InfoStreamAd ad) {
        mList.add(0, ad);
        notifyItemInserted(0);
    }

    /**
     * Takes away the closed ad from wherever it now is in the list; a close built apart from the
     * shown ad (its index and cover id only) takes away the ad at that index.
     */
    public void closeAd(InfoStreamAd ad) {
        // First looks the ad object up in the list, which finds a shown ad even after rows
        // inserted before it have shifted its position.
        int position = mList.indexOf(ad);
        // Falls back to the stored index only if an ad sits there; otherwise nothing is removed.
        if (position < 0 && ad.index >= 0 && ad.index < mList.size() && mList.get(ad.index) instanceof InfoStreamAd) {
            position = ad.index;
        }
        if (position >= 0) {
            mList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Items decide their own type: InfoItemBean returns TYPE_NEWS and InfoStreamAd returns
        // TYPE_AD.
        return mList.get(position).getViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_NEWS gets the article layout; every other type, an unknown one included,
        // becomes an ad slot.
        if (viewType == InfoItemBean.TYPE_NEWS) {
            ItemYdinfoStreamAdsThreeSmallPicBinding binding =
                    ItemYdinfoStreamAdsThreeSmallPicBinding.inflate(LayoutInflater.from(context), parent, false);
            return new NewsHolder(binding);
        }
        FrameLayout slot = new FrameLayout(context);
        slot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(slot) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CommItemBean item = mList.get(position);
        if (holder instanceof NewsHolder) {
            ((NewsHolder) holder).bind((InfoItemBean) item);
        } else {
            FrameLayout slot = (FrameLayout) holder.itemView;
            slot.removeAllViews();
            // A non-news item that is not an InfoStreamAd leaves the slot empty.
            View adView = item instanceof InfoStreamAd ? ((InfoStreamAd) item).adView : null;
            if (adView != null) {
                // The ad's view may still sit in an earlier slot, and addView throws on a child
                // that already has a parent, so it is detached first.
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                slot.addView(adView);
            }
        }
    }

    /** Removes the article and reports it to the feed service as disliked. */
    public void dislike(InfoItemBean item) {
        int position = mList.indexOf(item);
        if (position < 0) {
            return;
        }
        mList.remove(position);
        notifyItemRemoved(position);
        // Seconds since the epoch, as a string.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // A 12-character random nonce; the same nonce and timestamp go into both the signature and
        // the request.
        String nonce = RequestUtils.getInstance().randomString(12);
        String secretKey = "";
        // If signing throws, the exception is printed and the request is still sent with an empty
        // key.
        try {
            secretKey = SignUtils.sign(SignUtils.prepare("YOUR_APP_KEY") + nonce + timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row is already removed before the request, and the empty callbacks drop both the
        // reply and any error.
        XNOkHttpWrapper.getInstance().getRetrofit().create(NewsApi.class)
                .dislikeNews("YOUR_APP_ID", timestamp, nonce, secretKey, item.getDocid(), yd_userid, "")
                .compose(RxTransformers.applySchedulers())
                .subscribe(new ResourceSubscriber<YiDianInfoFeedBackEntity>() {
                    @Override
                    public void onNext(YiDianInfoFeedBackEntity entity) {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public class NewsHolder extends RecyclerView.ViewHolder {
        public final ItemYdinfoStreamAdsThreeSmallPicBinding binding;

        public NewsHolder(ItemYdinfoStreamAdsThreeSmallPicBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InfoItemBean item) {
            binding.tvTitle.setText(item.getTitle());
            ImageView[] images = {binding.imgOne, binding.imgTwo, binding.imgThree};
            for (int i = 0; i < images.length; i++) {
                // Fills up to three pictures, hiding each slot whose url is missing or empty; e.g.
                // two urls show imgOne and imgTwo and hide imgThree.
                String url = item.getImages() != null && i < item.getImages().size() ? item.getImages().get(i) : null;
                images[i].setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
                if (!TextUtils.isEmpty(url)) {
                    Glide.with(context).load(url).into(images[i]);
                }
            }
            // Listeners are set on every bind, so a recycled holder always acts on the item it
            // currently shows.
            binding.llInfoStreamRoot.setOnClickListener(v -> WebPageRouter.openWebPage(item.getUrl(), item.getTitle()));
            binding.ivAdClose.setOnClickListener(v -> dislike(item));
        }
    }
}
