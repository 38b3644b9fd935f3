/*
 * A reading content entry of type 3 that holds a section id and a mutable list of extend data
 * items. The section id defaults to the feeds page id.
 */
package com.tencent.dorlevel.reader.decoder

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.reader.ui.readingView.ReadingContent
import com.tencent.dorlevel.view.data.BaseData

class MangaPageExtend(var sectionId: String = FEEDS_PAGE_ID) : ReadingContent(3) {

    companion object {
        // Feeds section id followed by "_page"
        val FEEDS_PAGE_ID: String = StringOptimizer.obtainStringBuilder()
                .append(MangaSectionExtend.FEEDS_SECTION_ID).append("_page").let { builder ->
                    StringOptimizer.recycleStringBuilder(builder)
                    builder.toString()
                }
    }

    var extendList = ArrayList<BaseData>()
}
