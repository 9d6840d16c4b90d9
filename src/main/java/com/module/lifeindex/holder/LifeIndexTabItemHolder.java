/*
 * Binds one LifeAdapterItemBean to its name and advice text. It also sets a click listener that
 * looks up LifeIndexServerDelegate through ARouter and opens the detail page with the index's code
 * and name, marked as coming from "lifelist_page".
 */
package com.module.lifeindex.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.lifeindex.bean.LifeAdapterItemBean;
import com.pelvivel.jk.weabxzl.R;
import com.service.lifeindex.LifeIndexServerDelegate;

import java.util.List;

/**
 * One index of a group: its name and advice; a tap opens its detail page.
 */
public class LifeIndexTabItemHolder extends CommItemHolder<CommItemBean> {
    private final TextView name;
    private final TextView brief;

    public LifeIndexTabItemHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_life_item_name);
        brief = itemView.findViewById(R.id.tv_life_item_brief);
    }

    @Override
    public void bindData(CommItemBean data, List<Object> payloads) {
        if (!(data instanceof LifeAdapterItemBean)) {
            return;
        }
        LifeAdapterItemBean item = (LifeAdapterItemBean) data;
        name.setText(item.getName());
        brief.setText(item.getBrief());
        // The listener is set again on every bind, so it holds the item this reused view shows
        // now.
        itemView.setOnClickListener(v -> {
            LifeIndexServerDelegate service = ARouter.getInstance().navigation(LifeIndexServerDelegate.class);
            // When the service is not found, the tap does nothing.
            if (service != null) {
                service.goToLifeDetailActivity(itemView.getContext(), item.getCode(), item.getName(), "lifelist_page");
            }
        });
    }
}
