package com.tencent.dorlevel.navigation.feeds.classfy

import com.tencent.dorlevel.view.data.BaseData

/**
 * One cell of a classify module (ClassifyAdapter): a comic ([kind] 0) or a video (other kinds) with
 * its cover ([shortCover] for the four-cell layout), name, play count and page [url]. The line under
 * the name is picked by [type]: 1 the update state and [count] of chapters/episodes, 4 [desc],
 * otherwise the [labels].
 */
class ClassifyItemData(itemType: Int = TYPE_CLASSIFY_ITEM) : BaseData(itemType) {
    var name: String = ""
    var cover: String = ""
    var shortCover: String = ""
    var url: String = ""
    var kind: Int = 0
    var type: Int = 0
    var desc: String = ""
    var labels: List<String>? = null
    var updateStatus: Int = 0
    var count: Int = 0
    var playNumber: Long = 0L
    var tabId: Int = 0
    var reportExt1: String = ""
    var reportExt3: String = ""
    var reportExt4: String = ""
    var reportFlag: Boolean = false

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = url

    companion object {
        const val TYPE_CLASSIFY_ITEM = 2026
    }
}
