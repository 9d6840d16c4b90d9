/*
 * Shows the music card. bindData hides the card when there is no music, and otherwise shows up to
 * three albums in a horizontal list. It logs a show event and reports the albums shown to the
 * server. It also sets a greeting picked from the current time of day. atTheCurrentTime decides
 * whether now falls between two clock times on today's date, and handles windows that cross
 * midnight.
 */
package com.module.health.holder;

import android.text.format.Time;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.plus.NPStatisticHelper;
import com.component.statistic.plus.item.HealthItem;
import com.module.health.adapter.MusicItemAdapter;
import com.module.health.bean.HealthMusicBean;
import com.module.health.bean.HealthMusicHolderBean;
import com.module.health.helper.MusicServerHelper;
import com.quatatec.health.databinding.ViewHealthMusicBinding;

import java.util.List;

public class HealthMusicHolder extends CommItemHolder<HealthMusicHolderBean> {

    public final ViewHealthMusicBinding mItemView;

    public HealthMusicHolder(@NonNull ViewHealthMusicBinding itemView) {
        super(itemView.getRoot());
        mItemView = itemView;
    }

    /**
     * Start and end are set on today's date. Start keeps the current second, while end takes the
     * second argument.
     */
    public static boolean atTheCurrentTime(int hour, int minute, int endHour, int endMinute,
                                           int second) {
        long milliseconds = System.currentTimeMillis();

        Time now = new Time();
        now.set(milliseconds);

        Time startTime = new Time();
        startTime.set(milliseconds);
        startTime.hour = hour;
        startTime.minute = minute;

        Time endTime = new Time();
        endTime.set(milliseconds);
        endTime.hour = endHour;
        endTime.minute = endMinute;
        endTime.second = second;

        boolean res;
        // Start not before end means the window crosses midnight. Worked example for 20:30 to
        // 04:59:59 at 03:00: start moves to yesterday at 20:30 and now is before today's 04:59:59,
        // so the result is true.
        if (!startTime.before(endTime)) {
            // 跨天时段：开始时间移到前一天
            startTime.set(startTime.toMillis(true) - 24 * 60 * 60 * 1000);
            if (now.before(startTime) || now.after(endTime)) {
                res = false;
            } else {
                res = true;
            }
            // 今天的开始时间之后也算在时段内
            Time todayStart = new Time();
            // This moves start back to today. At 23:00, now is after today's 04:59:59, so the
            // first check gives false, but now is not before today's 20:30, so the result becomes
            // true.
            todayStart.set(startTime.toMillis(true) + 24 * 60 * 60 * 1000);
            if (!now.before(todayStart)) {
                res = true;
            }
        } else {
            if (now.before(startTime) || now.after(endTime)) {
                res = false;
            } else {
                res = true;
            }
        }
        return res;
    }

    public String getCurrentTips() {

        // 20：30 至次日 4：59：59 为 深夜时段
        // 5：00 至 11：29：59
        // 11：30 至 13：29：59
        // 13：30 至 18：29：59
        // 18：30 至 20：29：59
        // 按当前时间所在时段返回问候语。
        if (atTheCurrentTime(20, 30, 4, 59, 59)) {
            return "晚上好，让舒缓的音乐陪伴你进入梦乡";
        } else if (atTheCurrentTime(5, 0, 11, 29, 59)) {
            return "上午好，听一听为你精选的音乐吧";
        } else if (atTheCurrentTime(11, 30, 13, 29, 59)) {
            return "中午好，听听音乐休息一会儿";
        } else if (atTheCurrentTime(13, 30, 18, 29, 59)) {
            return "下午好，听会儿音乐提提神";
        } else {
            return "晚上好，为你推荐了下面这些音乐哦";
        }
    }

    @Override
    public void bindData(HealthMusicHolderBean holderBean, List<Object> payloads) {
        super.bindData(holderBean, payloads);

        // The layout manager is set on every bind, before the null checks, so it is also replaced
        // for hidden cards.
        mItemView.layoutRecyclerViewMusic.setLayoutManager(new LinearLayoutManager(mContext,
                LinearLayoutManager.HORIZONTAL, false));

        if (holderBean == null) {
            setViewGone(mItemView.layoutMusicContainer);
            return;
        }
        List<HealthMusicBean> musicList = holderBean.musicList;
        if (musicList == null || musicList.isEmpty()) {
            setViewGone(mItemView.layoutMusicContainer);
            return;
        }
        setNormalBottomMargin(mItemView.layoutMusicContainer);

        // 显示3个音乐
        if (holderBean.musicList.size() > 2) {
            musicList = holderBean.musicList.subList(0, 3);
        }

        // 神策事件-健康生活卡片"音乐"的浏览
        NPStatisticHelper.healthLifeShow(HealthItem.MUSIC);

        // 上报服务器：专辑浏览记录
        MusicServerHelper.INSTANCE.albumBrowseRecords(musicList);


        BaseQuickAdapter<HealthMusicBean, BaseViewHolder> adapter = new MusicItemAdapter(musicList);
        mItemView.layoutRecyclerViewMusic.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the full list. That is safe because the adapter holds the
                // first items of the same list, so positions match.
                HealthMusicBean musicBean = holderBean.musicList.get(position);
                // 神策：用户操作-点击舒缓音乐-专辑和专辑id
                NPStatisticHelper.musicClick(musicBean.albumName, position + "");

                // SDK打开专辑页面
                MusicServerHelper.INSTANCE.openMusicDetailPage(mContext, musicBean.albumId, "music");
            }
        });
        // The greeting is computed only at bind time. It does not change while the card stays on
        // screen.
        mItemView.textMusicDesc.setText(getCurrentTips());
    }
}
