/*
 * A BaseData placeholder that carries only the isLongLong flag; all three report values are empty
 * strings.
 */
package com.tencent.dorlevel.view.data

class EmptyCollectData(val isLongLong: Boolean) : BaseData(80) {
    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }
}
