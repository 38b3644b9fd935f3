/*
 * Per-item callbacks that pass both the item view and its view holder for shown, hidden, dismissed
 * and exposed events.
 */
package com.tencent.dorlevel.list.behavior.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View的回调接口
 */
public interface ItemViewCallback {

    void onItemShown(View itemView, RecyclerView.ViewHolder viewHolder);

    void onItemHidden(View itemView, RecyclerView.ViewHolder viewHolder);

    void onItemDismissed(View itemView, RecyclerView.ViewHolder viewHolder);

    void onItemExposed(View itemView, RecyclerView.ViewHolder viewHolder);

}
