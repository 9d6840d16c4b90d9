/*
 * Keeps a list of pending tips and decides which one the attached TipsTextView shows. addTips
 * skips entries whose level and show flag match an existing one. removeTips drops an entry with
 * the same level but the opposite show flag. showTips sorts by level and displays the head only
 * when the requested tip has the head's level. hanNextTips puts the current head into the view
 * without showing it. Until setTipsTextView is called, showTips and hanNextTips do nothing.
 */
package com.jaldatec.module.weather.tips;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 顶部弹窗提示文字
 */
public class TipsManager {

    public TipsTextView mTipsTextView = null;

    public List<TipsEntity> mList = new ArrayList<>();


    /**
     * @param tipsEntity TipsEntity
     */
    public void addTips(TipsEntity tipsEntity) {
        if (mList == null) {
            return;
        }
        TipsEntity entity = null;

        // Null entries are skipped. A matching level and show flag counts as a duplicate, and the
        // new tip is then not added.
        for (TipsEntity temp : mList) {
            if (temp == null) {
                continue;
            }
            if (temp.level == tipsEntity.level && tipsEntity.show == temp.show) {
                entity = tipsEntity;
                break;
            }

        }

        if (entity == null) {
            mList.add(tipsEntity);
        }

    }

    /**
     * @param tipsEntity TipsEntity
     */
    public boolean removeTips(TipsEntity tipsEntity) {

        TipsEntity entity = null;

        for (TipsEntity temp : mList) {
            if (temp == null) {
                continue;
            }
            if (temp.level == tipsEntity.level && tipsEntity.show != temp.show) {
                entity = temp;
                break;
            }

        }

        if (entity == null) {
            return false;
        }

        return mList.remove(entity);
    }

    /**
     * 展示弹窗
     *
     * @param tipsEntity TipsEntity
     */
    public void showTips(TipsEntity tipsEntity) {
        //先排列level，再游标显示
        Collections.sort(mList);
        if (mList != null && mList.isEmpty()) {
            return;
        }
        TipsEntity entity = mList.get(0);
        if (entity == null) {
            return;
        }

        if (mTipsTextView == null) {
            return;
        }
        if (tipsEntity.level != entity.level) {
            return;
        }
        mTipsTextView.setTips(entity);
        mTipsTextView.show();
    }


    public void setTipsTextView(TipsTextView tipsTextView) {
        mTipsTextView = tipsTextView;
    }

    /**
     * Acts on the view passed in, not on mTipsTextView, and leaves the list unchanged.
     */
    public void dismissTips(TipsTextView v) {
        if (v != null) {
            v.dismiss();
        }
    }

    /**
     * tips列表中是否还有其他消息，有的话，继续显示下一个消息
     *
     * @return boolean
     */
    public boolean hanNextTips() {
        if (!(mList == null || mList.isEmpty())) {

            TipsEntity nextTips = null;
            if (mTipsTextView != null) {
                nextTips = mList.get(0);
                if (nextTips == null) {
                    return false;
                }
                mTipsTextView.setTips(nextTips);
                return true;
            }

        }
        return false;
    }
}
