package com.tencent.dorlevel.report.data

/**
 * The fields of one page-view / exposure report: [operObjId] names what was shown, the rest are
 * the optional report columns that PvExposureReporter and PagePvReportPlugin send with it.
 */
data class PvExposureParam(
        val operObjId: String = "",
        val objId: String = "",
        val objType: String = "",
        val objPos: String = "",
        val retId: String = "",
        val thirdId: String = "",
        val fourthId: String = "",
        val bizSubId: String = "",
        val toUin: String = "",
        val exOper: String = "",
        val sesId: String = "",
        val ft: String = "",
        val ext1: String = "",
        val ext2: String = "",
        val ext3: String = "",
        val ext4: String = "",
        val ext5: String = "",
        val ext10: String = "",
        val progress: String = "",
        val startTimeStamp: Long = 0L,
        val duration: Long = 0L,
        val qt: Int = 0,
        val moduleId: String = "",
        val isLogin: String = "",
        // Columns of the search result rows and message centre pages.
        val operId: String = "",
        val keyword: String = "",
        val sourceId: String = "",
        val position: String = "",
        val flag: String = "",
        val pageId: String = "",
        val controlType: String = "",
        // Columns of the user's own page entries.
        val itemModuleId: String = "",
        val elementId: String = "",
        val elementStr: String = "",
        val elementType: Int = 0,
        val tagId: String = "",
        // Columns of the dub picture page (the comic and chapter its pictures come from).
        val comicId: String = "",
        val chapter: String = "",
        val otherType: String = "",
        // Columns of the gallery (its controls hidden or shown, the post's state, the page's name, the content's type).
        val hiddenState: String = "",
        val itemState: String = "",
        val pageName: String = "",
        val contentType: String = "",
        // Columns of the dub material list page.
        val subAction: String = "",
        val pageTitle: String = "",
        val categoryList: String = "",
        // Columns of the welfare centre's cells.
        val actionId: String = "",
        val contentId: String = "",
        val hitId: String = "",
        // The picker page's: the page it was opened from and what it picks (1 video, 2 pictures, 3 audio).
        val sourcePage: String = "",
        val afterPick: String = "",
        // The refresh row's element code; the guess-you-chasing row's scene, count shown, operation, count asked and state.
        val elementCode: String = "",
        val sceneId: String = "",
        val numOfShow: Int = 0,
        val operType: String = "",
        val numOfInvoke: String = "",
        val status: String = ""
) {
    /** The signed-in user's uin ("" signed out), which the auto-playing recommend post row sets; no reporter sends it. */
    var uin: String = ""
}
