package com.tencent.dorlevel.navigation.profile.data

import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.data.PostData

// 15 is the item type of profile dynamic entries
class ProfileDynamicItemData : PostData(15), IBaseHistoryData {
    var showHead: Boolean = false
    var isTopFlag: Boolean = false
    var statusDesc: String? = ""
    var head: String = ""
    var nickname: String = ""
    var userFlag: Int = -1
    var algorithmSource: Int = 0
    // This and historyTime replace PostData's Java getters/setters of the same names at run time
    // (historyTime is the browse time here, PostData maps it to its comment count).
    @get:Suppress("ACCIDENTAL_OVERRIDE") @set:Suppress("ACCIDENTAL_OVERRIDE")
    var createTimeString: String = ""
    var author: Long = 0
    @get:Suppress("ACCIDENTAL_OVERRIDE") @set:Suppress("ACCIDENTAL_OVERRIDE")
    var historyTime: Long = 0
    override var historyTimeString: String = ""
    var isFollow: Int = 0
    var rule: Int = 0

    /**
     * 是否显示日期栏
     */
    override var showDate: Boolean = true

    // The four report getters below replace BaseData's at run time (same JVM signature). kotlinc
    // does not see BaseData's funs through the Java PostData (BaseData pairs each with a property
    // of the same name), so `override` is refused and the clash check is suppressed instead.
    @Suppress("ACCIDENTAL_OVERRIDE")
    fun getReportFourthId(): String {
        return "我的"
    }

    @Suppress("ACCIDENTAL_OVERRIDE")
    fun getReportToUin(): String {
        // The report target is the logged-in account's uid, not the post author.
        return AccountUtil.LoginState.getUid().toString()
    }

    @Suppress("ACCIDENTAL_OVERRIDE")
    fun getPage_Id(): String {
        // dataFrom 11 reports page 168; every other value falls back to 119. getDispatchId splits
        // on the same value.
        return when (this.dataFrom) {
            11 -> "168"
            else -> "119"
        }
    }

    @Suppress("ACCIDENTAL_OVERRIDE")
    fun getDispatchId(): Int {
        return when (this.dataFrom) {
            11 -> 6806548
            else -> 6806950
        }
    }

    // maps the post type to the view type used by the profile dynamic list
    override fun getRealItemViewTypeForItemType(): Int {
        return when (this.postType) {
            // Post types 1 and 6 share view type 1004.
            1, 6 -> 1004
            2 -> 1002
            3 -> 1000
            4 -> 1001
            else -> {
                // Unknown post types are logged and reported, then fall back to 1002, the same
                // view type as postType 2, so a view type is always returned.
                LogUtil.warn(TAG, "[getRealItemViewTypeForItemType] " + "postType = " + postType)
                ReportManager2.report("realItemViewType", TAG, "postType:" + postType, "postId:" + postId, "postTitle:" + postTitle,
                        "postAuthor:" + postAuthor.authorType)
                1002
            }
        }
    }

    companion object {
        private const val TAG = "ProfileDynamicItemData"
    }
}
