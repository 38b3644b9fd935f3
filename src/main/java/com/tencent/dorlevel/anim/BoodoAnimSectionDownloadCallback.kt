/*
 * Turns an animation's downloaded section rows into VideoSection objects, then posts the list to
 * the UI thread, where a runnable sorts it and installs it on the player view. The chain of outer
 * references reaches that view through the downloaded-sections lookup and the fetch error handler.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.download.comics.db.ComicData
import com.tencent.dorlevel.download.comics.db.SectionData
import com.tencent.dorlevel.download.common.Utils
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.player.VideoContentListNode

internal class BoodoAnimSectionDownloadCallback(val outer: BoodoAnimDownloadedSectionsLookup, private val comics: List<ComicData>) : Function1<List<SectionData>, Unit> {
    override fun invoke(sectionDatas: List<SectionData>) {
        // The check is on sectionDatas, so an empty section result is logged and no list is
        // posted to the view.
        if (sectionDatas.isEmpty()) {
            LogUtil.e("BoodoAnimPlayerView", "${outer.outer.outer.animationId} have no downloaded section")
        } else {
            LogUtil.d("BoodoAnimPlayerView", "${outer.outer.outer.animationId} have downloaded sectionSize is ${sectionDatas?.size ?: 0}")
            val sectionList = ArrayList<VideoSection>()
            sectionDatas?.forEach {
                // Each section starts from an empty VideoContentListNode, so only the fields set
                // below carry data from the database row.
                var section = VideoSection(VideoContentListNode(), it.index)
                // Every row gets canRead and permission set to 1 and downloaded set to true, and
                // videoUrl is built from the row by Utils.
                section.canRead = 1
                section.videoUrl = Utils.getVideoPlayFileUrl(it)
                section.sectionId = it.sectionId
                section.sectionName = it.name
                section.sectionTitle = it.name
                section.coverImage = it.coverPath
                section.permission = 1
                section.section.player = it.type
                section.downloaded = true
                sectionList.add(section)
            }
            ThreadManager.postOnUiThread(BoodoAnimSectionSortRunnable(this, sectionList))
        }
    }
}
