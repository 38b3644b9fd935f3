/*
 * Builds a holder for a view type, or returns null to decline it.
 */
package com.tencent.dorlevel.feedlist.holder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface ViewHolderCreator {
    @Nullable
    BaseViewHolder create(Context context, ViewGroup parent, int viewType);
}
