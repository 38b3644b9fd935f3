/*
 * Holds insertion-ordered maps of per-chapter pay status, permission and free-limit data, plus
 * autoBuy defaulting to 2.
 */
package com.tencent.dorlevel.reader.pay

class ChapterBuyInfo {

    var autoBuy = 2

    val chapterPayStatusMap: Map<String, Int> = LinkedHashMap()
    val chapterPermissionMap: Map<String, Int> = LinkedHashMap()
    val chapterFreeLimitMap: Map<String, FreeLimitInfo> = LinkedHashMap()

    companion object
}
