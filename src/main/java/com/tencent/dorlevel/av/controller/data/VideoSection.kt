/*
 * Wraps one section node of a video content list as an item that can be selected and sorted for
 * the player controller. The init block copies the node's fields into mutable properties once, at
 * construction. It fills gaps as it goes: an empty cloud URL falls back to the section id, and a
 * null format map becomes an empty map. Sorting looks only at videoIndex, and the title and source
 * getters fall back when their preferred field is empty.
 */
package com.tencent.dorlevel.av.controller.data

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.wns.protocols.comic_basic_operate.VideoContentListNode
import com.tencent.dorlevel.widget.common.SelectableItem

class VideoSection(val section: VideoContentListNode, val videoIndex: Int) : SelectableItem(), Comparable<VideoSection> {
    var sectionId: String? = null
    var videoUrl: String? = null
    var sectionName: String? = null
    var sectionTitle: String? = null
    var duration: Int = 0
    var lengthMap: Map<String, Long> = mapOf()
    var coverImage: String? = null
    var canRead: Int = -1
    var freeTime: Int = 0
    var permission: Int = 0
    var isDownloaded : Boolean = false

    /**
     * Marks of the section as bits; bit 8 marks a VIP section. The section node carries none, so
     * they stay 0 unless set.
     */
    var flags: Int = 0

    /**
     * Falls back to sectionName when sectionTitle is null or empty; for example, sectionTitle ""
     * with sectionName "Ep 1" yields "Ep 1".
     */
    val title: String?
        get() = if (TextUtils.isEmpty(sectionTitle))
        {
            sectionName
        } else {
            sectionTitle
        }

    /**
     * Uses isNullOrBlank, so a whitespace-only URL also falls back to sectionId, which is stricter
     * than the isEmpty check in init.
     */
    val videoSource: String?
        get() = if (videoUrl.isNullOrBlank()) sectionId else videoUrl

    init {
        sectionId = section.sectionId
        videoUrl = if (TextUtils.isEmpty(section.cloudUrl)) sectionId else section.cloudUrl
        sectionName = section.sectionName
        sectionTitle = section.sectionTitle
        // the node reports seconds, the player works in milliseconds
        duration = section.duration * 1000
        canRead = section.canRead
        freeTime = section.freeTime
        permission = section.permission
        lengthMap = section.mapFormat ?: HashMap()
        coverImage = section.coverImg
    }

    /**
     * Orders ascending by videoIndex alone, so two different sections with the same index compare
     * as equal.
     */
    override fun compareTo(other: VideoSection): Int {
        return if (videoIndex < other.videoIndex) -1 else if (videoIndex > other.videoIndex) 1 else 0
    }

    override fun toString(): String {
        // canRead and permission are read from the node, not the copied properties, so later
        // changes to those properties are not shown here.
        val builder = StringOptimizer.obtainStringBuilder()
                .append("VideoSection(videoIndex=").append(videoIndex)
                .append(", sectionId=").append(sectionId)
                .append(", videoUrl=").append(videoUrl)
                .append(", sectionName=").append(sectionName)
                .append(", sectionTitle=").append(sectionTitle)
                .append(", canRead=").append(section.canRead)
                .append(", freeTime=").append(freeTime)
                .append(" permission=").append(section.permission)
                .append(", duration=").append(duration)
                .append(", lengthMap=").append(lengthMap)
                .append(", coverImage=").append(coverImage).append(')')
        // The text must be taken before the builder goes back to the pool, because a recycled
        // builder may be handed out again.
        val text = builder.toString()
        StringOptimizer.recycleStringBuilder(builder)
        return text
    }

}
