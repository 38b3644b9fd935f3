package com.tencent.dorlevel.common.preload

import android.view.View
import android.view.ViewGroup

/** Builds the item view of a list view type ahead of time; null for a type it does not handle. */
interface ViewFactory {
    fun createView(parent: ViewGroup, viewType: Int): View?
}
