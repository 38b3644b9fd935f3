package com.tencent.dorlevel.view.builder

import android.net.Uri
import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ImageLoader

/** The app's default placeholder image (the loading picture), as an image uri for the loaders. */
object ImagePlaceholder {
    @JvmStatic
    fun getDefault(): Uri = ImageLoader.DrawableUriUtil.getUri(R.drawable.native_img_loading_l)

    /** [getDefault] under the other version's name. */
    @JvmStatic
    fun build(): Uri = getDefault()
}
