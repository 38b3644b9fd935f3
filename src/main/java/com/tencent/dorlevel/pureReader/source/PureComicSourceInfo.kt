package com.tencent.dorlevel.pureReader.source

import com.tencent.dorlevel.view.data.BaseData

/**
 * One source of an outer comic, as listed by QueryComicSourceListAction (encryptSource is the
 * list's passwd). selected is set by ChangeSourceDialog; cleanFailed and webFailed by
 * SourceInfoCache. source is the source id; a cleanLevel of 0 means the source cannot be read in pure (clean) mode.
 */
class PureComicSourceInfo(
        val source: Int,
        val sectionName: String,
        val sourceName: String,
        val updateTime: Int,
        val total: Int,
        val cleanLevel: Int,
        val rulerUrl: String,
        val encryptSource: String
) : BaseData(99) {
    var selected = false
    var cleanFailed = false
    var webFailed = false

    /**
     * With needClean, the source must be cleanable and not yet failed cleaning; otherwise it must
     * not have failed in web mode.
     */
    fun matchesRecommend(needClean: Boolean): Boolean {
        return if (needClean) cleanLevel != 0 && !cleanFailed else !webFailed
    }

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
