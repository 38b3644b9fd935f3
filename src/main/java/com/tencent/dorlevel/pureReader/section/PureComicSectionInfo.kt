package com.tencent.dorlevel.pureReader.section

/**
 * A section of an outer comic as the section query returns it: its page url, title, permission
 * and the urls of the sections before (left) and after (right) it.
 */
class PureComicSectionInfo(
        val sectionId: String,
        val sectionUrl: String,
        val title: String,
        val permission: Int,
        val preSectionUrl: String,
        val nextSectionUrl: String
)
