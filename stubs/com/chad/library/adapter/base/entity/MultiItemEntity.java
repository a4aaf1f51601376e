/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (no registry here serves that
 * library): an item that names the layout type it is shown with.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
