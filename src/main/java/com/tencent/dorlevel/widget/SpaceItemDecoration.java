/*
 * Sets the spacing around each item of a grid-like RecyclerView from the item's adapter position.
 * Every side first gets space. Left and right are then shifted according to the item's place in
 * its row. Items in the first row lose their top spacing. Every item's bottom becomes twice space.
 */
package com.tencent.dorlevel.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int column;
    private int space;

    public SpaceItemDecoration() {
        // Mask 3 selects both defaults, giving column 4 and space 0, so every offset computes to
        // zero.
        this(0, 0, 3, null);
    }

    // Bits of mask select the defaults: bit 0 for column (4), bit 1 for space (0).
    public /* synthetic */ SpaceItemDecoration(int column, int space, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 4 : column, (mask & 2) != 0 ? 0 : space);
    }

    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkParameterIsNotNull(rect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(recyclerView, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // Gives 1 for the first item of a row and 0 for the last. With column 4, positions 0, 1, 2
        // and 3 map to 1, 2, 3 and 0. A column of 0 makes this throw ArithmeticException. A
        // position of -1 maps to 0.
        int columnIndex = (childAdapterPosition + 1) % this.column;
        rect.left = this.space;
        rect.top = this.space;
        rect.right = this.space;
        rect.bottom = this.space;
        if (columnIndex == 1) {
            rect.left = this.space - this.space;
            rect.right = this.space + this.space;
        } else if (columnIndex == 0) {
            rect.left = this.space + this.space;
            rect.right = this.space - this.space;
        } else if (columnIndex == 2) {
            // With space 10, this is ceil(7.5) = 8 on the left and ceil(13.5) = 14 on the right.
            // Column 3 mirrors it as 14 and 8.
            rect.left = (int) Math.ceil((((double) this.space) - (((double) this.space) * 0.3d)) + 0.5d);
            rect.right = (int) Math.ceil((((double) this.space) + (((double) this.space) * 0.3d)) + 0.5d);
        } else if (columnIndex == 3) {
            rect.left = (int) Math.ceil((((double) this.space) + (((double) this.space) * 0.3d)) + 0.5d);
            rect.right = (int) Math.ceil((((double) this.space) - (((double) this.space) * 0.3d)) + 0.5d);
        }
        // Items in the first row get no top spacing.
        int columnCount = this.column;
        // This holds for positions 0 through column - 1. A position of -1 keeps its top spacing.
        if (childAdapterPosition >= 0 && columnCount > childAdapterPosition) {
            rect.top = 0;
        }
        // This replaces the bottom value set earlier, whatever the column.
        rect.bottom = this.space * 2;
    }

    public SpaceItemDecoration(int column, int space) {
        this.column = column;
        this.space = space;
    }
}
