/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (2.x API, served only by JitPack):
 * an item that tells which of a multi-type adapter's layouts shows it.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
