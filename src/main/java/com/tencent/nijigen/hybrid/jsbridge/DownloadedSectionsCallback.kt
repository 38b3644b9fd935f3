/*
 * Takes the list of already downloaded sections, indexes it by title, then asks the plugin's
 * section data handler for one page of sections starting at `startIndex`. The page callback
 * advances `startIndex`, refreshes each wrapper's state, copies original URLs onto wrappers whose
 * title matches a downloaded section, and registers every wrapper with the plugin. Only the
 * matched sections are reported as newly finished. While the plugin's sections are still the
 * weakly held list (or absent), it then either dispatches a completion event or schedules more
 * downloading and answers the request. `startIndex` is a mutable reference, so the progress it
 * records is visible to every holder of it across pages.
 */
package com.tencent.nijigen.hybrid.jsbridge

import com.tencent.nijigen.download.comics.db.SectionData
import com.tencent.dorlevel.download.common.VideoDownloadSectionDataHandler
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Parse downloaded sections and find the next page if necessary.
 */
internal class DownloadedSectionsCallback(
        private val plugin: ComicDownloadPlugin,
        private val animationId: String,
        private val startIndex: Ref.IntRef,
        private val pageSize: Int,
        private val isRefresh: Boolean,
        private val sectionsRef: WeakReference<*>,
        private val requestId: String) : (List<SectionData>) -> Unit {

    override fun invoke(downloadedSectionList: List<SectionData>) {
        onSectionsDownloaded(downloadedSectionList)
    }

    /**
     * Parse downloaded sections and find the next page if necessary.
     */
    private fun onSectionsDownloaded(downloadedSectionList: List<SectionData>) {
        // Lookup by section title; if two downloaded sections share a title, the later one in the
        // list wins.
        val downloadedSections = HashMap<String, SectionData>()
        for (sectionData in downloadedSectionList) {
            downloadedSections[sectionData.title] = sectionData
        }
        val sectionStateList = HashSet<SectionState>()
        plugin.initVideoDataHandler(animationId)
        // Runs once per fetched page. For example, with `startIndex` at 0 and a page of 20
        // wrappers, `startIndex` becomes 20; if `totalSectionCount` is also 20, the complete event
        // is dispatched.
        val sectionListCallback = { totalSectionCount: Int, sectionWrapperList: List<SectionWrapper> ->
            startIndex.element += sectionWrapperList.size
            sectionWrapperList.forEach {
                val sectionState = SectionState()
                sectionStateList.add(sectionState)
                it.updateSectionData(plugin.retCode, sectionState,
                        null, plugin.getSections(), plugin.getQualityType())
            }
            val distinctSectionWrapperList = sectionWrapperList.partition {
                val sectionData = downloadedSections[it.section.sectionTitle]
                if (sectionData != null) {
                    it.section.originalURL = sectionData.originalUrl
                    true
                } else {
                    false
                }
            }
            distinctSectionWrapperList.first.forEach {
                plugin.addSectionWrapper(animationId, it)
            }
            distinctSectionWrapperList.second.forEach {
                plugin.addSectionWrapper(animationId, it)
            }
            val sectionList = distinctSectionWrapperList.first.map { it.section }
            plugin.notifyNewFinishedSections(sectionList)
            val sections = sectionsRef.get()
            if (plugin.getSections() != null) {
                // The plugin's section list was replaced after this request began, so the download
                // state flag is cleared.
                if (plugin.getSections() !== sections) {
                    plugin.setHasDownloadState(false)
                }
            } else {
                plugin.setHasDownloadState(false)
            }
            if (plugin.getSections() == null || plugin.getSections() === sections) {
                if (totalSectionCount == startIndex.element) {
                    dispatchEvent(
                            WebViewManager.EVENT_VIDEO_TYPE_SECTIONS_UPDATE, SECTION_UPDATE_STATE_COMPLETE,
                            plugin.getSections(), requestId)
                } else {
                    plugin.checkAndScheduleDownload()
                    sendResponse(AdapterResponse(plugin.retCode, requestId, plugin.getSections()))
                }
            }
        }
        val sectionDataHandler: VideoDownloadSectionDataHandler? = plugin.sectionDataHandler
        // With no handler, the page callback never runs and nothing is reported.
        sectionDataHandler?.getSectionList(animationId, startIndex.element, pageSize, sectionListCallback)
    }
}
