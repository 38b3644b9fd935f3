package com.tencent.dorlevel.recording.record.view

import android.view.View

/**
 * Told which picture of a gallery list (PageRecyclerAdapter, IconRecyclerAdapter) was clicked.
 */
interface OnGalleryItemClickListener {
    fun onItemClick(view: View, position: Int)
}
