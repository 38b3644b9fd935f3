package com.tencent.dorlevel.list.framework.behavior;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A behaviour a list holder registers (see BaseViewHolder.onRegisterLifecycleBehavior): it is
 * told of clicks on the holder's views, of the holder's exposure and dismissal, and of its list
 * being hidden or refreshed. Every hook does nothing by default.
 */
public interface IListLifecycleBehavior {

    default void onItemViewClick(View view, RecyclerView.ViewHolder holder) {
    }

    default void onItemViewLongClick(View view, RecyclerView.ViewHolder holder) {
    }

    default void onViewClick(View view, RecyclerView.ViewHolder holder) {
    }

    default void onViewLongClick(View view, RecyclerView.ViewHolder holder) {
    }

    /** The holder was shown in the list (once per showing). */
    default void onExposure(RecyclerView list, RecyclerView.ViewHolder viewHolder) {
    }

    /** The holder left the screen; isScrolled tells whether a scroll moved it away. */
    default void onDismiss(RecyclerView.ViewHolder viewHolder, boolean isScrolled) {
    }

    default void onListShow(RecyclerView list, String channel) {
    }

    default void onListHide(RecyclerView list, String channel) {
    }

    default void onListRefresh(RecyclerView list, String channel) {
    }
}
