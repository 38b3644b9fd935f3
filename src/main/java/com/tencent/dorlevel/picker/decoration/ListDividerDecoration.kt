package com.tencent.dorlevel.picker.decoration

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/**
 * A list divider drawn with the given drawable; orientation is RecyclerView's (0 horizontal,
 * 1 vertical).
 */
class ListDividerDecoration(context: Context, orientation: Int, @DrawableRes dividerRes: Int) :
    DividerItemDecoration(context, orientation) {

    init {
        ContextCompat.getDrawable(context, dividerRes)?.let { setDrawable(it) }
    }
}
