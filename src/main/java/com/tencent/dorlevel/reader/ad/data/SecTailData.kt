package com.tencent.dorlevel.reader.ad.data

/**
 * Written from its callers (AdPlaceData, OpPlaceData, the cache and StManager), missing from both versions: the entry
 * shown at the tail of a comic's section: its picture, title and description; an ad's SDK data is resumed and
 * destroyed with it.
 */
open class SecTailData(val comicId: String, val sectionId: String) {
    open fun icon(): String? = null

    open fun title(): String? = null

    open fun desc(): String? = null

    open fun resume() {}

    open fun destroy() {}

    open fun isDestroyed(): Boolean = false
}
