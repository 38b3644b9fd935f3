package com.tencent.dorlevel.videotool.preview.music

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The music setting panel of the video tool; of it only its list spacing is called. */
class MusicSettingPanel {

    /** Puts [space] px before every item of a horizontal list but the first. */
    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = space
            }
        }
    }
}
