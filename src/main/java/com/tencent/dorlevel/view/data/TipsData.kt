package com.tencent.dorlevel.view.data

/**
 * A tips row (item type 46): an icon, a text (a string resource, or the literal text when the
 * resource is 0), a button and an optional close button. clickType tells what the button does.
 */
class TipsData(
        var leftImgResId: Int = 0,
        var tipsTextResId: Int = 0,
        var tipsText: String = "",
        var btnTextResId: Int = 0,
        var closeVisible: Boolean = true,
        var clickType: Int = CLICK_NONE_TYPE
) : BaseData(46) {

    companion object {
        const val CLICK_NONE_TYPE = 0
        const val CLICK_LOGIN_TYPE = 1
        const val CLICK_MERGE_TYPE = 2
        const val CLICK_MERGING_TYPE = 3
    }

    override fun getReportToUin(): String = ""

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
