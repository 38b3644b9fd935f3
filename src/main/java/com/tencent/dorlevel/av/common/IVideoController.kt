/*
 * Declares the operations a video player's controls expose: cover image, display metadata, toolbar
 * visibility, bottom bar layout and chapter sections. Both setThumbnail and setDisplayInfo take -1
 * as the default cover width and height.
 */
package com.tencent.dorlevel.av.common

import com.facebook.drawee.drawable.ScalingUtils
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.data.VideoShareInfo

interface IVideoController {
    fun setThumbnail(
        uriString: String?, coverWidth: Int = -1, coverHeight: Int = -1,
        thumbnailScaleType: ScalingUtils.ScaleType = ScalingUtils.ScaleType.CENTER_CROP,
        showBlur: Boolean = false
    )

    fun setDisplayInfo(
        thumbnail: String?, duration: Long, length: Long, title: String?,
        shareInfo: VideoShareInfo?, coverWidth: Int = -1, coverHeight: Int = -1,
        isVerticalView: Boolean = false
    )

    /**
     * displayTop defaults to displayBtm, so passing a single argument shows or hides both bars
     * together.
     */
    fun displayToolBar(
        displayBtm: Boolean, displayTop: Boolean = displayBtm,
        withAnim: Boolean = true, isDelay: Boolean = false
    )

    fun adjustBottomBarUI()

    fun setSectionList(sectionList: List<VideoSection>?)
}
