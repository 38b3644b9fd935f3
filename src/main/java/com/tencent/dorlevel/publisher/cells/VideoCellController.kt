/*
 * Shows a video's thumbnail in a publisher media cell and turns a tap into a preview request.
 * ThumbnailUtil supplies the thumbnail path asynchronously, and Fresco loads it at the cell's
 * size. preview posts a PublisherEvent with code 3 on RxBus, carrying the video path under
 * keyMediaPath.
 */
package com.tencent.dorlevel.publisher.cells

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.publisher.PublisherEvent
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.ThumbnailUtil
import java.io.File

class VideoCellController(view: View, path: String, size: MediaCellFactory.Size) : BaseCellController(view, path, size) {

    private val thumbnail = view.findViewById<SimpleDraweeView>(R.id.media_thumbnail)

    init {
        // Relies on thumbnail already being initialised, which holds because property initialisers
        // and init blocks run in declaration order.
        ThumbnailUtil.getThumbnail(path, object : ThumbnailUtil.ThumbnailCallback {
            override fun onGetThumbnail(thumb: String) {
                FrescoUtil.load(
                    thumbnail,
                    Uri.fromFile(File(thumb)),
                    size.width,
                    size.height
                )
            }
        })
    }

    fun act() {
        preview()
    }

    override fun preview() {
        val bundle = Bundle()
        bundle.putString("keyMediaPath", path)
        RxBus.post(PublisherEvent(
            3,
            bundle
        ))
    }

    companion object {
        private const val TAG = "VideoCell"
    }
}
