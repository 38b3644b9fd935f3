/*
 * Shows a local image file in the cell's thumbnail. The image is loaded once, at construction, and
 * sized to the cell's width and height.
 */
package com.tencent.dorlevel.publisher.cells

import android.net.Uri
import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.FrescoUtil
import java.io.File

class ImageCellController(view: View, path: String, size: MediaCellFactory.Size) :
        BaseCellController(view, path, size) {
    init {
        FrescoUtil.load(view.findViewById<SimpleDraweeView>(R.id.thumbnail), Uri.fromFile(File(path)), size.width, size.height)
    }
}
