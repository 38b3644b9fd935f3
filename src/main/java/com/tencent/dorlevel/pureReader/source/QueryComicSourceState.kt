/*
 * A BaseData item, built with 98, that carries an integer type and supplies no reporting
 * identifiers.
 */
package com.tencent.dorlevel.pureReader.source

import com.tencent.dorlevel.view.data.BaseData

class QueryComicSourceState constructor(val type: Int) : BaseData(98) {
    override fun getReportToUin(): String {
        return ""
    }

    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }
}
