/*
 * Shows a list of alarms in a RecyclerView, each row with its time, a joined label of its repeat
 * values and an on/off switch. The adapter keeps its own copy of the beans in mList. Toggling a
 * switch writes the new state into that copy, saves the whole list as JSON under the alarmData
 * preference and reschedules alarms through AlarmReceiver. Tapping a row passes its position to
 * the ValueListener.
 */
package com.module.alarm.mvp.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.xn.libary.font.XNFontTextView;
import com.pelvivel.jk.weabxzl.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.module.alarm.receiver.AlarmReceiver;
import com.service.alarm.bean.AlarmBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateHelper;
import unnamed.JsonUtils;
import unnamed.PreferenceHelper;
import unnamed.ValueListener;

public class AlarmAdpater extends RecyclerView.Adapter<AlarmAdpater.ViewHolder> {
    public static final String TAG = "AgricultureWeatherAdapter";
    public FragmentActivity mContext;
    public ValueListener adpaterListen;

    public List<AlarmBean> mList = new ArrayList<>();

    public AlarmAdpater(FragmentActivity context, List<AlarmBean> listBeans, ValueListener adpaterListen) {
        this.mContext = context;
        this.adpaterListen = adpaterListen;
        // Copies the items, so later changes to the caller's list are not seen until setData; a
        // null list makes addAll throw a NullPointerException.
        mList.addAll(listBeans);
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    public void setData(List<AlarmBean> listBeans) {
        if (mList != null) {
            mList.clear();
        }
        // Replaces all items with the given ones and redraws every row.
        mList.addAll(listBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final AlarmBean alarmBean = mList.get(position);
        Log.e("dongAlarm","position="+position);
        Log.e("dongAlarm","alarmBean.getid="+ alarmBean.getId());
        holder.xnFontTextView.setText(alarmBean.getTimes());
        // Adds a separator before each repeat label and then strips the first character: for
        // labels A and B the buffer holds 、A、B and the shown text is A、B.
        StringBuffer stringBuffer = new StringBuffer();
        for (String time : alarmBean.getRepeatTimes()) {
            stringBuffer.append("、");
            stringBuffer.append(DateHelper.getInstance().getRepeatTypeLabel(time));
        }
        if (stringBuffer.length() > 0) {
            holder.alarmAll.setText(stringBuffer.substring(1, stringBuffer.length()));
        } else {
            holder.alarmAll.setText("");
        }
        // The listener is installed before the initial setChecked below, so a change of checked
        // state there also runs it.
        holder.switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AlarmBean alarmBeanClick = mList.get(position);
                Log.e("dongAlarm","positionClick="+position+"   isChecked="+isChecked);
                Log.e("dongAlarm","alarmBean.getidClick="+ alarmBeanClick.getId());
                // The bean is changed in place, so the JSON saved below carries the new state
                // together with every other alarm in the list.
                alarmBeanClick.setOpen(isChecked);
                if (isChecked) {//打开
                    holder.xnFontTextView.setTextColor(mContext.getResources().getColor(R.color.color_black_a80));
                    holder.switchButton.setChecked(true);
                } else {//关闭
                    holder.xnFontTextView.setTextColor(mContext.getResources().getColor(R.color.color_black_a40));
                    holder.switchButton.setChecked(false);
                }
                // Saves the full list, not only this item, and then asks AlarmReceiver to schedule
                // again using mContext.
                PreferenceHelper.getInstance().putString("alarmData", JsonUtils.toJson(mList));
                AlarmReceiver.schedule(mContext);
            }
        });
        // Sets the starting colour and switch state from the bean: a80 black when on, a40 when
        // off.
        if (alarmBean.isOpen()) {
            holder.xnFontTextView.setTextColor(mContext.getResources().getColor(R.color.color_black_a80));
            holder.switchButton.setChecked(true);
        } else {
            holder.xnFontTextView.setTextColor(mContext.getResources().getColor(R.color.color_black_a40));
            holder.switchButton.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adpaterListen != null) {
                    // Reports the position the row was bound at, not the bean itself.
                    adpaterListen.onValueChanged(position);
                }
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes the parent only for layout params and does not attach, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_alarm_all, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the time, repeat-label and switch views of one row, looked up once for each inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public XNFontTextView xnFontTextView;
        public TextView alarmAll;
        public SwitchButton switchButton;

        public ViewHolder(View itemView) {
            super(itemView);
            xnFontTextView = (XNFontTextView) itemView.findViewById(R.id.item_alarm_all_time);
            alarmAll = (TextView) itemView.findViewById(R.id.item_alarm_all_repeat);
            switchButton = (SwitchButton) itemView.findViewById(R.id.switchButton);
        }
    }
}
