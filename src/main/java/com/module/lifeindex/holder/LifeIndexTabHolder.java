/*
 * Binds a Living group to a title and a three-column grid of its indexes. The grid and its
 * LifeIndextRootAdapter are made once in the constructor and reused. bindData replaces the
 * adapter's data and records the group name that currentTabName returns.
 */
package com.module.lifeindex.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.lifeindex.adapter.LifeIndextRootAdapter;
import com.module.lifeindex.bean.LifeTabViewHolderBean;
import com.module.lifeindex.bean.Living;
import com.pelvivel.jk.weabxzl.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the life-index list: its name over a grid of its indexes.
 */
public class LifeIndexTabHolder extends CommItemHolder<CommItemBean> {
    private final TextView title;
    private final LifeIndextRootAdapter adapter;
    /**
     * Empty until the first bind, so currentTabName returns "" before then.
     */
    private String tabName = "";

    public LifeIndexTabHolder(@NonNull View itemView, Lifecycle lifecycle) {
        super(itemView);
        title = itemView.findViewById(R.id.tv_life_tab_title);
        // The lifecycle given to the holder is passed on to the grid's adapter.
        adapter = new LifeIndextRootAdapter(itemView.getContext(), lifecycle);
        RecyclerView list = itemView.findViewById(R.id.rv_life_tab_items);
        // Three indexes per row, so seven indexes fill two full rows and one more.
        list.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        list.setAdapter(adapter);
    }

    @Override
    public void bindData(CommItemBean data, List<Object> payloads) {
        if (!(data instanceof LifeTabViewHolderBean)) {
            return;
        }
        Living living = ((LifeTabViewHolderBean) data).getLiving();
        tabName = living.getLivingType();
        title.setText(tabName);
        // The group's list is copied into a new list typed as CommItemBean, the element type
        // replaceData takes.
        adapter.replaceData(new ArrayList<CommItemBean>(living.getLivingList()));
    }

    /** The group this holder shows, the name of its tab. */
    public String currentTabName() {
        return tabName;
    }
}
