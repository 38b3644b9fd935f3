/*
 * Sets horizontal margins on the items of a RecyclerView gallery so that the first and last items
 * can sit centred in the parent. It also stores the horizontal space one item takes through the
 * inherited consume setter. Inner margins come from the inherited page margin, converted from dp
 * to pixels.
 */
package com.tencent.dorlevel.recording.record.control;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class GalleryIconItemDecoration extends GalleryItemDecoration {

    private static final String TAG = "GalleryIconItemDecoration";
    public static final GalleryIconItemDecoration.Companion Companion = new GalleryIconItemDecoration.Companion((DefaultConstructorMarker)null);

    // Centers the first and last items; inner items get the page margin on both sides
    @Override
    public void onSetHorizontalParams(@NotNull ViewGroup parent, @NotNull View itemView, int position, int itemCount) {
        int width = itemView.getWidth();
        itemView.getHeight();
        // Consumed width is the item width plus one page margin on each side. For example, a 100
        // px item with the doubled margin converting to 16 px gives 116. It ignores the wider edge
        // margins.
        this.setMItemConsumeX(RecordUtil.INSTANCE.dpToPx(this.getMPageMargin() * 2) + width);
        // The edge margin is half the parent width minus half the item width. For example, a 1080
        // parent and a 200 item give 540 - 100 = 440, which puts the item's centre on the parent's
        // centre.
        int leftMargin = position == 0 ? parent.getWidth() / 2 - width / 2 : RecordUtil.INSTANCE.dpToPx(this.getMPageMargin());
        // With a single item, position 0 is also the last one, so both sides get the centring
        // margin.
        int rightMargin = position == itemCount - 1 ? parent.getWidth() / 2 - width / 2 : RecordUtil.INSTANCE.dpToPx(this.getMPageMargin());
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Params of any other type become null, so margins are only ever set on RecyclerView
        // params.
        if (!(layoutParams instanceof RecyclerView.LayoutParams)) {
            layoutParams = null;
        }

        RecyclerView.LayoutParams layoutParams2 = (RecyclerView.LayoutParams)layoutParams;
        if (layoutParams2 != null) {
            layoutParams2.setMargins(leftMargin, 0, rightMargin, 0);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
