package com.tencent.dorlevel.picker.preview

import com.tencent.nijigen.picker.fragment.BaseGalleryFragment

/** The picker's full-screen gallery of the videos handed in its arguments (written from its caller, which creates it). */
class VideoPreviewFragment : BaseGalleryFragment() {
    companion object {
        fun create() = VideoPreviewFragment()
    }
}
