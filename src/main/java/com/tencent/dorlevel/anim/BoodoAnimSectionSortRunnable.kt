/*
 * Runs on the UI thread and sorts the downloaded sections by index, makes them the player view's
 * section list and, if one matches currentSectionId, selects it, displays it and notifies the
 * listener.
 */
package com.tencent.dorlevel.anim

import com.tencent.dorlevel.av.controller.data.VideoSection

internal class BoodoAnimSectionSortRunnable(private val outer: BoodoAnimSectionDownloadCallback, private val sectionList: ArrayList<VideoSection>) : Runnable {

    override fun run() {

        sectionList.sortWith(VideoSectionIndexComparator)

        this.outer.outer.outer.outer.sectionList = sectionList
        var findSection: VideoSection? = null
        // With no match, the list is still replaced but the current section is left unchanged.
        for (section in sectionList) {
            if (section.sectionId == this.outer.outer.outer.outer.currentSectionId) {
                findSection = section
                break
            }
        }
        findSection?.let {
            outer.outer.outer.outer.currentSection = it
            outer.outer.outer.outer.setCurrentSectionDisplay(it)
            outer.outer.outer.outer.onSectionListFetchedListener?.invoke(it)

        }

    }
}
