/*
 * Manages a cover cell with two visual states: when a cover path is set, it shows the thumbnail
 * with remove and edit controls and hides the status text; when no path is set, reset shows only
 * the status text. The constructor picks the state from the initial path. Later calls to load can
 * swap in a new cover without rebuilding the view.
 */
package com.tencent.dorlevel.publisher.cells

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.FrescoUtil
import java.io.File

class CoverCellController(view: View, path: String, size: MediaCellFactory.Size) : BaseCellController(view, path, size) {
    private val status: TextView = view.findViewById(R.id.status)
    private val thumbnail: SimpleDraweeView = view.findViewById(R.id.thumbnail)
    private val deleteBtn: View = view.findViewById(R.id.remove_cover)
    private val editCover: TextView = view.findViewById(R.id.edit_cover)
    val width = size.width
    val height = size.height
    var mediaPath = ""
    var coverPath = path

    init {
        if (CheckUtil.isEmpty(path)) {
            reset()
        } else {
            load(path = path)
        }
    }

    fun load(path: String?) {
        if (!CheckUtil.isEmpty(path)) {
            // coverPath changes only when a non-empty path arrives; reset leaves it untouched, so
            // it keeps the last loaded path.
            coverPath = path ?: ""
            status.visibility = View.GONE
            thumbnail.visibility = View.VISIBLE
            deleteBtn.visibility = View.VISIBLE
            editCover.visibility = View.VISIBLE
            // The path is treated as a local file and decoded at the cell's width and height.
            FrescoUtil.load(thumbnail, Uri.fromFile(File(path!!)), size.width, size.height)
        }
    }

    override fun reset() {
        status.visibility = View.VISIBLE
        thumbnail.visibility = View.GONE
        deleteBtn.visibility = View.GONE
        editCover.visibility = View.GONE
    }
}
