/*
 * Helpers that inflate an item layout from a resource id.
 */
package com.tencent.dorlevel.feedlist.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewInflater {
    public static View inflate2(@NonNull ViewGroup parent, int layoutId) {
        return inflate3(parent.getContext(), parent, layoutId);
    }

    public static View inflate3(@NonNull Context context, @Nullable ViewGroup parent, int layoutId) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot false applies the parent's layout params but leaves adding the view to the
        // caller, such as RecyclerView.
        return layoutInflater.inflate(layoutId, parent, false);
    }
}
