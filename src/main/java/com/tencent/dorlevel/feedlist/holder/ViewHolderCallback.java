/*
 * Lifecycle hooks for a RecyclerView view holder: attach and detach with its parent list, recycle,
 * shown and hidden, and a boolean holder state.
 */
package com.tencent.dorlevel.feedlist.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder 的回调接口
 */
public interface ViewHolderCallback {

    void onHolderState(RecyclerView.ViewHolder holder, boolean isLeft);

    void onHolderAttached(RecyclerView parent, RecyclerView.ViewHolder holder);

    void onHolderDetached(RecyclerView parent, RecyclerView.ViewHolder holder);

    void onHolderRecycled(RecyclerView.ViewHolder holder);

    void onHolderShown(RecyclerView.ViewHolder holder);

    void onHolderHidden(RecyclerView.ViewHolder holder);

}
