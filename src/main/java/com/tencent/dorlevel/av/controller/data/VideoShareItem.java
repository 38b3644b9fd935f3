/*
 * Pairs an image resource id with a share target type as a selectable item, with both values fixed
 * at construction. The constructor's Kotlin null check rejects a null share type.
 */
package com.tencent.dorlevel.av.controller.data;

import com.tencent.dorlevel.share.ShareType;
import com.tencent.dorlevel.widget.common.SelectableItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoShareItem extends SelectableItem {

    private final int imageResId;
    @NotNull
    private final ShareType shareType;

    public VideoShareItem(int imageResId, @NotNull ShareType shareType) {
        Intrinsics.checkParameterIsNotNull(shareType, "shareType");
        this.imageResId = imageResId;
        this.shareType = shareType;
    }

    public final int getImageResId() {
        return imageResId;
    }

    @NotNull
    public final ShareType getShareType() {
        return shareType;
    }
}
