/*
 * Builds holders through the registered creators and falls back to an empty placeholder so callers
 * never get null.
 */
package com.tencent.dorlevel.feedlist.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.tencent.dorlevel.list.EmptyViewHolder;

/**
 * Extends ViewInflater for its inflate helpers.
 */
public class ViewHolders extends ViewInflater {
    @NonNull
    public static BaseViewHolder create(ViewGroup parent, int viewType) {
        return create(parent.getContext(), parent, viewType);
    }

    public static EmptyViewHolder createEmpty(final Context context) {
        View view = new View(context);
        // Zero height with full width, so an item whose view type no creator accepts takes no
        // space in the list.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        return new EmptyViewHolder(view);
    }

    @NonNull
    public static BaseViewHolder create(Context context, ViewGroup parent, int viewType) {
        BaseViewHolder holder = ViewHolderFactory.create(context, parent, viewType);
        if (holder == null) {
            holder = createEmpty(context);
        }
        return holder;
    }
}
