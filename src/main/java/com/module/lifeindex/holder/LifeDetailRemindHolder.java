/*
 * Lists one life index's advice for each of its days as plain text rows, adding one TextView per
 * day to the holder's LinearLayout on each bind.
 */
package com.module.lifeindex.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.lifeindex.bean.LifeDetailRemindHolderBean;
import com.module.lifeindex.bean.LifeIndexDetailBeanItem;
import com.pelvivel.jk.weabxzl.R;

import java.util.List;

/**
 * The index's advice for each of its days, one row a day.
 */
public class LifeDetailRemindHolder extends CommItemHolder<CommItemBean> {
    private final LinearLayout rows;

    public LifeDetailRemindHolder(@NonNull View itemView) {
        super(itemView);
        rows = itemView.findViewById(R.id.ll_remind_list);
    }

    @Override
    public void bindData(CommItemBean data, List<Object> payloads) {
        // Items of any other type leave the rows as they were.
        if (!(data instanceof LifeDetailRemindHolderBean)) {
            return;
        }
        // The holder is reused, so the old rows are cleared first. Without this, every bind would
        // add its days below the previous ones.
        rows.removeAllViews();
        for (LifeIndexDetailBeanItem day : ((LifeDetailRemindHolderBean) data).getDetailData()) {
            TextView row = new TextView(itemView.getContext());
            // Each row reads the date, two spaces, the index name, a space, then the brief advice.
            row.setText(day.getDate() + "  " + day.getName() + " " + day.getBrief());
            rows.addView(row);
        }
    }
}
