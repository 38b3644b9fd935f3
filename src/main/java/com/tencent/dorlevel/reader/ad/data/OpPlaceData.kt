/*
 * Fills the SecTailData slot from an OpData, passing its icon, title and description straight
 * through with no fallbacks or lifecycle overrides.
 */
package com.tencent.dorlevel.reader.ad.data

class OpPlaceData(
    comicId: String,
    sectionId: String,
    val opData: OpData

) :
    SecTailData(comicId, sectionId) {
    override fun icon(): String? {
        return opData.icon
    }

    override fun title(): String? {
        return opData.title
    }

    override fun desc(): String? {
        return opData.desc
    }

}
