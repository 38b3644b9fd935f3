/*
 * Holds one interaction record as mutable fields, several typed with the comment-center protocol
 * classes, and turns where its comment came from into a report object type for the reporting
 * overrides of BaseData. The retId and toUin report values are always empty strings.
 */
package com.tencent.dorlevel.msgCenter.interact

import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STCommentFrom
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STContentInfo
import com.tencent.dorlevel.wns.protocols.comic_msg_center.STUserInfo

open class BaseInteractData : BaseData {

    var dataType: Int = 0

    var postUin: Long = 0
    var stateUserCount: Long = 0
    var myUserInfo: STUserInfo? = null
    var isDeleted: Int = 0
    var stateUserList: ArrayList<STUserInfo>? = null
    var userInfo: STUserInfo? = null
    var time: Long = 0
    var commentFrom: STCommentFrom? = null
    var parents: Map<String, STContentInfo?>? = null
    var type: Int = 0
    var content: String? = ""
    var oneLevelCommentId: String? = ""
    var parentId: String? = ""
    var twoLevelCommentId: String? = ""
    var postId: String? = ""
    var targetId: String? = ""
    var id: String? = ""
    var isRead: Boolean = true
    var medalInfo: MedalInfo = MedalInfo()
    var url: String = ""

    // Report object type depends on where the comment came from; for "origin" it also depends on the data type
    override fun getReportObjType(): String {
        // A null commentFrom or an unlisted type falls to the else branch, so the result is "1".
        // For example, "video" gives "5".
        return when (commentFrom?.type) {
            "detail" -> "4"
            "origin" -> {
                // Only the "origin" source looks at dataType. For example, dataType 4 gives "2",
                // while the default 0 gives "1".
                when (dataType) {
                    3 -> {
                        "3"
                    }
                    4 -> {
                        "2"
                    }
                    else -> {
                        "1"
                    }
                }
            }
            "vote" -> "13"
            "video" -> "5"
            else -> "1"
        }
    }

    override fun getReportRetId(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

    /**
     * The only constructor, so every instance must pass itemType on to BaseData.
     */
    constructor(itemType: Int) : super(itemType)

    companion object
}
