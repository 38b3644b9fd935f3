/*
 * Pairs a list of SectionData with an integer event code, both set once at construction.
 */
package com.tencent.dorlevel.download.comics.data

import com.tencent.dorlevel.download.comics.db.SectionData

class SectionEvent constructor(val sectionDatas: List<SectionData>, val event: Int) {
    companion object
}
