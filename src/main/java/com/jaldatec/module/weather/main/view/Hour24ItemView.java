/*
 * Builds a horizontal RecyclerView in code and fills it from a private copy of the hour list given
 * to initView, one TextView cell per hour. The inner adapter reads that copy and the optional
 * statistic callback. A show event fires after non-empty data arrives, a click event carries the
 * cell's position, and a slide event fires once per drag that comes to rest. The layout manager is
 * kept so callers can ask for the last visible position and the time of the first visible hour.
 */
package com.jaldatec.module.weather.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldatec.module.weather.main.bean.Hours72Bean;

import java.util.ArrayList;

import unnamed.AirQualityUtils;
import unnamed.StatisticCallback;

/**
 * The 24-hour forecast row: one cell per hour (time, temperature, sky) in a horizontal list.
 * The statistic callback hears when data is shown, a cell is clicked and the list is swiped.
 */
public class Hour24ItemView extends FrameLayout {
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    /**
     * An owned copy that initView clears and refills, so later changes to the caller's list don't
     * reach the cells.
     */
    private final ArrayList<Hours72Bean.HoursEntity> mData = new ArrayList<>();
    private StatisticCallback mCallback;

    public Hour24ItemView(Context context) {
        this(context, null);
    }

    public Hour24ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(new HourAdapter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set on a user drag and cleared at idle. A scroll that never passed through dragging,
            // such as a programmatic one, reports nothing, and each drag that settles gives
            // exactly one slidStatistic.
            private boolean mDragged;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mDragged = true;
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE && mDragged) {
                    mDragged = false;
                    if (mCallback != null) {
                        mCallback.slidStatistic();
                    }
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setHour24Callback(StatisticCallback callback) {
        mCallback = callback;
    }

    public void initView(ArrayList<Hours72Bean.HoursEntity> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        // The adapter refreshes fully on every call, and a null list empties the row.
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // showStatistic fires once per initView call, and only for non-empty data.
        if (mCallback != null && !mData.isEmpty()) {
            mCallback.showStatistic();
        }
    }

    public int getLastVisibleItemPosition() {
        // Returns RecyclerView.NO_POSITION (-1) when no cell is laid out.
        return mLayoutManager.findLastVisibleItemPosition();
    }

    /** The time of the first hour in view, or "" with no data. */
    public String getTimeDesc() {
        int first = mLayoutManager.findFirstVisibleItemPosition();
        // The bounds check covers the -1 that findFirstVisibleItemPosition gives when no cell is
        // laid out.
        return first >= 0 && first < mData.size() && mData.get(first).time != null ? mData.get(first).time : "";
    }

    /** Would show the text-chain ad under the row; the ad stand-in serves no ad, so none shows. */
    public void showTextChainView() {
    }

    private class HourAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView cell = new TextView(parent.getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.WHITE);
            // 8dp converted to pixels, for example 24 px at density 3.0.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Builds up to three lines. For example, time "08:00" with temp 21.6 gives
            // "08:00\n22°", and a sky line is added only when skycon is set.
            Hours72Bean.HoursEntity hour = mData.get(position);
            ((TextView) holder.itemView).setText((hour.time == null ? "" : hour.time) + "\n"
                    + Math.round(hour.temp) + "°" + (hour.skycon == null ? "" : "\n" + AirQualityUtils.getSkyconDesc(hour.skycon)));
            // The listener is replaced on every bind and reads getAdapterPosition at click time. A
            // recycled cell therefore reports its current position, or -1 once it has left the
            // adapter.
            holder.itemView.setOnClickListener(v -> {
                if (mCallback != null) {
                    mCallback.clickStatistic(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
