package com.tencent.dorlevel.picker.preview

import com.tencent.nijigen.picker.fragment.BaseGalleryFragment

/** The picker's full-screen gallery of the pictures handed in its arguments (written from its caller, which creates it). */
class ImagePreviewFragment : BaseGalleryFragment() {
    companion object {
        fun create() = ImagePreviewFragment()
    }
}
