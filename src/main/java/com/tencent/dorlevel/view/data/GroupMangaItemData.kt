/*
 * Holds the display and reporting fields for one manga or video item, defaulting every field so a
 * fresh instance is usable before it is filled in. Small checks derive flags from these raw
 * values, and the report overrides feed them to the BaseData reporting hooks. Both the isValid
 * check and isVideo treat type 100..300 as a video work.
 */
package com.tencent.dorlevel.view.data

import android.graphics.Color

class GroupMangaItemData : BaseData(8) {
    var type = 0

    var maxTs = 0L

    var pageOffset = 0L

    var source : Int = 0
    var sectionCount : Long = 0
    var pageId : String = ""
    var updateTs : Long = 0
    var latestSectionId : String = ""
    var reportFeedType : Int = 0
    var isPrivate : Long = 0
    var uiStatus : Long = 0
    var uiOriginStatus : Long = 0
    var bgImgStyle :Int = 0

    var mangaId : String = "" // 详情id
    var name : String = "" // 详情名字
    var coverUrl : String = "" // 封面图片
    var author : String = ""
    var tags : ArrayList<String> = ArrayList()
    var algoID : String = ""
    var url : String = ""
    var info : String = ""
    var progressInfo : String = ""
    var parentType : Int = 2 // 父container类型默认是两列瀑布流，正常的
    var readUrl : String = ""
    var quickJumpUrl: String = ""
    var cloudUrl: String = ""
    var comicSource: Int = 0
    var sectionName: String = ""
    var sourceName: String = ""
    var sectionId: String = ""
    var player: Int = 0

    override fun toString(): String {
        // Prints only a subset of fields; tags appear as a count and colon-joined, so tags [a, b]
        // give "tags.size: 2 tags: a:b".
        return "mangaId: " + mangaId +
                " name: " + name +
                " coverUrl: " + coverUrl +
                " author: " + author +
                " tags.size: " + tags.size +
                " tags: " + tags.joinToString(":") +
                " algoID: " + algoID +
                " url: " + url +
                " type: " + type +
                " info: " + info +
                " progressInfo: " + progressInfo
    }

    fun isOutSource() : Boolean {
        // Only source 2 counts; the default 0 does not.
        return source == 2
    }

    fun isNew() : Boolean {
        // Needs uiStatus exactly 3 and updateTs anything but 1, so updateTs 0 with uiStatus 3 is
        // new.
        return updateTs != 1L && uiStatus == 3L
    }

    fun isValid() : Boolean {
        // Both bounds inclusive: 100 and 300 pass, 99, 301 and the default 0 fail.
        return 100 <= type && 300 >= type
    }

    /** A video (animation) work: type within 100..300, both bounds inclusive. */
    val isVideo: Boolean
        get() = 100 <= type && 300 >= type

    override fun getReportObjType(): String {
        // Default type 0 reports "4"; type 150 reports "5".
        return if (isValid()) "5" else "4"
    }

    override fun getReportRetId(): String {
        return mangaId
    }

    override fun getReportToUin(): String {
        return ""
    }

    fun getMangaInfoColor(): Int {
        // Same gray for every item, whatever its state.
        return NORMAL_INFO_COLOR
    }


    companion object {

        /**
         * Medium gray, each channel 102 of 255.
         */
        private val NORMAL_INFO_COLOR : Int = Color.rgb(102, 102, 102)
    }

}
