/*
 * Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (com.chad.library, not served by Maven
 * Central): a row that says which of the adapter's layouts it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
