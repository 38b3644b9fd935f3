/*
 * Drives one cover cell in two states. With a non-empty path, it hides the status text, shows the
 * thumbnail, remove and edit controls, and draws the image at the cell's size. Otherwise only the
 * status text is shown. The constructor picks the starting state, and later load calls switch the
 * cell to the loaded state.
 */
package com.tencent.dorlevel.publisher.audio

import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.ImageLoader

class CoverCellController(view: View, path: String,
                          size: MediaCellFactory.Size) : BaseCellController(view, path, size) {

    private val statusView = view.findViewById<TextView>(R.id.status)
    private val thumbnailView = view.findViewById<SimpleDraweeView>(R.id.thumbnail)
    private val deleteBtn = view.findViewById<View>(R.id.remove_cover)
    private val editCoverView = view.findViewById<TextView>(R.id.edit_cover)

    val width = size.width
    val height = size.height

    var coverPath = ""
    var mediaPath = path

    /**
     * An empty initial path must go through reset, because load returns early on empty input and
     * would leave the views as inflated.
     */
    init {
        if (CheckUtil.INSTANCE.isEmpty(path)) {
            reset()
        } else {
            load(path)
        }
    }

    fun load(path: String?) {
        if (CheckUtil.INSTANCE.isEmpty(path)) {
            return
        }

        mediaPath = path ?: ""
        statusView.visibility = View.GONE
        thumbnailView.visibility = View.VISIBLE
        deleteBtn.visibility = View.VISIBLE
        editCoverView.visibility = View.VISIBLE
        ImageLoader.displayImage(thumbnailView, ImageLoader.toDrawableUri(path), size.width, size.height)
    }

    override fun reset() {
        this.statusView.visibility = View.VISIBLE
        this.thumbnailView.visibility = View.GONE
        this.deleteBtn.visibility = View.GONE
        this.editCoverView.visibility = View.GONE
    }
}
