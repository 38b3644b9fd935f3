/*
 * Orders sections by ascending videoIndex, using the difference of the two indexes.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.av.controller.data.VideoSection

internal object VideoSectionIndexComparator : Comparator<VideoSection> {
    override fun compare(o1: VideoSection, o2: VideoSection): Int = o1.videoIndex - o2.videoIndex
}
