/*
 * Holds one comic's reader state: the ordered section id list, per-section info keyed by id, comic
 * details and the chosen source. Neighbouring sections are found either by position in sectionIds
 * or from URLs stored in each section's info, so sectionIds and sectionInfoMap must be filled
 * first.
 */
package com.tencent.dorlevel.pureReader

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.pureReader.section.PureComicSectionInfo
import com.tencent.dorlevel.pureReader.source.PureComicSourceInfo

class PureReaderViewModel : ViewModel(), LifecycleObserver {
    var sectionIds: ArrayList<String>? = null
    var sectionInfoMap: HashMap<String, PureComicSectionInfo> = HashMap()
    var comicId = ""
    var sourceInfo: PureComicSourceInfo? = null
    var comicName = ""
    var coverUrl = ""
    var fromPageId = ""
    var pureMode = 0
    var sourceId = 0

    /**
     * The source id under the name the reader's callers use (the source chosen in the reader,
     * handed back to the opener as "sourceId").
     */
    var savedPureMode: Int
        get() = sourceId
        set(value) {
            sourceId = value
        }
    var initedSectionId = ""

    /**
     * Null when the list is unset, the id is absent, or it is first: with ["a","b"], "a" gives
     * getOrNull(-1), which is null.
     */
    fun getPreSectionId(sectionId: String): String? {
        sectionIds?.let {
            val index = it.indexOf(sectionId)
            when {
                index < 0 -> return null
                else -> return sectionIds?.getOrNull(index - 1)
            }
        }
        return null
    }

    /**
     * Null past the end: with ["a","b"], "b" gives getOrNull(2).
     */
    fun getNextSectionId(sectionId: String): String? {
        sectionIds?.let {
            val index = it.indexOf(sectionId)
            when {
                index < 0 -> return null
                else -> return sectionIds?.getOrNull(index + 1)
            }
        }
        return null
    }

    /**
     * An id missing from sectionInfoMap yields null.
     */
    fun getNextSectionUrl(sectionId: String): String? {
        return sectionInfoMap[sectionId]?.nextSectionUrl
    }

    fun getPreSectionUrl(sectionId: String): String? {
        return sectionInfoMap[sectionId]?.preSectionUrl
    }
}
