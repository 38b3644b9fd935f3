package com.tencent.dorlevel.pureReader.section

/**
 * A section of an outer comic as the section query returns it: its page url, title, permission
 * and the response's neighbour urls, preSectionUrl = left_url and nextSectionUrl = right_url
 * (QueryComicSectionAction). The reader pairs them crosswise at all four of its call sites
 * (ComicViewDecorator): the previous section is loaded from nextSectionUrl (right) and the next
 * one from preSectionUrl (left), i.e. the neighbours are laid out right to left.
 */
class PureComicSectionInfo(
        val sectionId: String,
        val sectionUrl: String,
        val title: String,
        val permission: Int,
        val preSectionUrl: String,
        val nextSectionUrl: String
)
