/*
 * Feeds the fishing site page's RecyclerView from a list of CommItemBean rows, choosing each row's
 * holder by the row's own view type: 1 builds a SiteHolder, 3 a NewsHolder,
 * CommItemADBean.TYPE_AD_FIRST an ad holder, and any other type an empty View. The adapter keeps
 * the news holder and every ad holder it creates, so the page can later toggle their visibility
 * and the news title and pass a NewsCallback on. Binding hands each item to its holder's bindData.
 */
package com.weather.angling.slte.mvp.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.entity.CommItemADBean;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemAdHolder;
import com.comm.common_res.holder.CommItemHolder;
import com.pelvivel.jk.weabxzl.R;
import com.service.angling.bean.AnglingSiteItemBean;

import java.util.List;

import unnamed.AnglingSiteInfoFilter;
import unnamed.ChildRecyclerHelper;
import unnamed.DateFormatUtils;
import unnamed.NewsCallback;

/**
 * The fishing site page's list: the chosen site's conditions day by day (type 1), its ad, and
 * the fishing news (type 3).
 */
public class AnglingSiteAdapter extends CommAdapter {
    private final Context mContext;
    private final FragmentManager fragmentManager;
    /**
     * Every ad holder created so far, so GoneAdView and VisibleAdView can reach rows bound
     * earlier; holders are only ever added here.
     */
    private final java.util.ArrayList<CommItemAdHolder> adHolders = new java.util.ArrayList<>();
    private NewsHolder mNewsHolder;
    /**
     * Kept here because the news holder may not exist yet when the listener is set;
     * onCreateBaseViewHolder copies it over.
     */
    private NewsCallback newsListener;

    public AnglingSiteAdapter(Context context, List<? extends CommItemBean> list, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(lifecycle);
        mContext = context;
        this.fragmentManager = fragmentManager;
        // Loads the rows into mList, which getItemViewType and binding read by position.
        replace(list);
    }

    @Override
    public int getItemViewType(int position) {
        // The cast needs every row to be a CommItemBean; each row supplies its own type, as
        // AnglingSiteBeanItem gives 1 and AnglingSiteNewsBean gives 3.
        return ((CommItemBean) mList.get(position)).getViewType();
    }

    @NonNull
    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new SiteHolder(inflater.inflate(R.layout.view_angling_site_info, parent, false));
        } else if (viewType == 3) {
            // Only the latest news holder is remembered; it takes the listener set so far, and
            // setSingleNewsRequestListener updates it afterwards.
            mNewsHolder = new NewsHolder(inflater.inflate(R.layout.view_anglingsite_news, parent, false), mLifecycle);
            mNewsHolder.listener = newsListener;
            return mNewsHolder;
        } else if (viewType == CommItemADBean.TYPE_AD_FIRST) {
            CommItemAdHolder holder = new CommItemAdHolder(inflater.inflate(R.layout.comm_item_holder_ad, parent, false), mLifecycle);
            adHolders.add(holder);
            return holder;
        }
        // An unknown type gets a bare View, so the list still lays out and that row shows nothing.
        return new CommItemHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder holder, int position, @NonNull List<Object> payloads) {
        holder.bindData(mList.get(position), payloads);
    }

    /** Hides the ad rows (before a screenshot). */
    public void GoneAdView() {
        for (CommItemAdHolder holder : adHolders) {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public void VisibleAdView() {
        for (CommItemAdHolder holder : adHolders) {
            holder.itemView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the news row's own title, or not while the page's title shows it. */
    public void setShowNewsTitle(boolean isShow) {
        // Before the news row exists there is no title to change, so the call does nothing and the
        // choice is not stored.
        if (mNewsHolder != null) {
            mNewsHolder.title.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /** listener hears whether the fishing news loaded. */
    public void setSingleNewsRequestListener(NewsCallback listener) {
        newsListener = listener;
        if (mNewsHolder != null) {
            mNewsHolder.listener = listener;
        }
    }

    /** A site's name and, from today on, each day's fishing index, weather, temperatures, wind and pressure. */
    static class SiteHolder extends CommItemHolder<AnglingSiteItemBean.AnglingSiteBeanItem> {
        private final TextView name;
        private final LinearLayout days;

        SiteHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_angling_site_name);
            days = itemView.findViewById(R.id.layout_angling_days);
        }

        @Override
        public void bindData(AnglingSiteItemBean.AnglingSiteBeanItem site, List<Object> payloads) {
            name.setText(site.getName());
            days.removeAllViews();
            // Lists only the days AnglingSiteInfoFilter keeps, one TextView each; removeAllViews
            // above stops a recycled holder from keeping the previous site's days.
            for (AnglingSiteItemBean.Info info : AnglingSiteInfoFilter.sliceFromNextDate(site.getInfo())) {
                TextView day = new TextView(mContext);
                day.setTextColor(Color.parseColor("#FF444444"));
                day.setPadding(0, 12, 0, 12);
                // Example: fish 4, min 12, max 20 and pressure 1013 give one line with the
                // formatted date and index 4, then a line with the weather, 12~20°, the wind and
                // 1013hPa; null text fields print as empty.
                day.setText(DateFormatUtils.formatDay(info.getDate()) + "  钓鱼指数 " + info.getFish() + "  "
                        + (info.getDesc() == null ? "" : info.getDesc()) + "\n"
                        + (info.getWeather() == null ? "" : info.getWeather()) + " " + info.getTempMin() + "~" + info.getTempMax() + "°  "
                        + (info.getWind() == null ? "" : info.getWind()) + "  " + info.getPressure() + "hPa");
                days.addView(day);
            }
        }
    }

    /** The fishing news, from the news service under the tag "news_angling_flag". */
    static class NewsHolder extends CommItemHolder<CommItemBean> {
        private final FrameLayout container;
        private final TextView title;
        private final Lifecycle lifecycle;
        private boolean isAdded;
        NewsCallback listener;

        NewsHolder(@NonNull View itemView, Lifecycle lifecycle) {
            super(itemView);
            container = itemView.findViewById(R.id.flyNews);
            title = itemView.findViewById(R.id.tv_angling_news_title);
            this.lifecycle = lifecycle;
        }

        @Override
        public void bindData(CommItemBean data, List<Object> payloads) {
            // isAdded means the news layout and its callback are set up once per holder; later
            // binds, such as after scrolling, leave the loaded news in place.
            if (isAdded) {
                return;
            }
            isAdded = true;
            FrameLayout news = ChildRecyclerHelper.getInstance().createLayout(mContext,
                    "钓鱼", "1092", "fish_page", "baidu", "news_angling_flag", lifecycle);
            // A null layout adds nothing, but the callback below is still registered.
            if (news != null) {
                container.addView(news);
            }
            // The lambda reads listener when the result arrives, so a listener set after binding
            // still receives it.
            ChildRecyclerHelper.getInstance().addNewsCallback("news_angling_flag", result -> {
                if (listener != null) {
                    listener.onResult(result);
                }
            });
        }
    }
}
