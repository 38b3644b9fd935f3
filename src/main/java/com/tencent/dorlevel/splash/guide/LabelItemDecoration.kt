package com.tencent.dorlevel.splash.guide

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip

/** The label guide's grid spacing: [spacing] dp between the cells of a grid of [spanCount] columns and under each row. */
class LabelItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = parent.context.dip(spacing)
        val column = parent.getChildAdapterPosition(view) % spanCount
        outRect.left = space * column / spanCount
        outRect.right = space - space * (column + 1) / spanCount
        outRect.bottom = space
    }
}
