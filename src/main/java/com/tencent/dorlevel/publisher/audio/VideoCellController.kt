/*
 * Shows a video cell. On creation it asks ThumbnailUtil for a thumbnail of the video path, and the
 * callback draws that file into the thumbnail view at the cell's size. Previewing posts a
 * PublisherEvent with code 3 on RxBus.
 */
package com.tencent.dorlevel.publisher.audio

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.publisher.PublisherEvent
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.ThumbnailUtil
import java.io.File

class VideoCellController(view: View, path: String,
                          size: MediaCellFactory.Size) : BaseCellController(view, path, size) {

    private val thumbnailView = view.findViewById<SimpleDraweeView>(R.id.thumbnail)

    init {
        ThumbnailUtil.getThumbnail(path, null, object : ThumbnailUtil.ThumbnailCallback {
            override fun onGetThumbnail(thumb: String) {
                ImageLoader.displayImage(thumbnailView, Uri.fromFile(File(thumb)), size.width, size.height)
            }
        })
    }

    fun act() {
        preview()
    }

    override fun preview() {
        val bundle = Bundle()
        // Receivers read the path back from the Bundle under the key keyMediaPath.
        bundle.putString("keyMediaPath", path)
        RxBus.post(PublisherEvent(3, bundle))
    }

    companion object
}
