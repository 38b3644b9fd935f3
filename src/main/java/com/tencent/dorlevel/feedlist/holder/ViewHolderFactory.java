/*
 * Process-wide registry of holder creators queried in registration order, where the first creator
 * to return a holder wins.
 */
package com.tencent.dorlevel.feedlist.holder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.dorlevel.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;

public class ViewHolderFactory {
    /**
     * Static and shared by all callers; the same creator may be added twice.
     */
    private static final Collection<ViewHolderCreator> creators = new ArrayList<>();

    public static void register(@NonNull ViewHolderCreator creator) {
        creators.add(creator);
    }

    @Nullable
    public static BaseViewHolder create(Context context, ViewGroup parent, int viewType) {
        // Null creators are skipped; null comes back when none are registered or none accepts the
        // view type.
        if (!CollectionUtils.isEmpty(creators)) {
            BaseViewHolder holder;
            for (ViewHolderCreator creator : creators) {
                if (creator != null) {
                    holder = creator.create(context, parent, viewType);
                    if (holder != null) {
                        return holder;
                    }
                }
            }
        }
        return null;
    }
}
