/*
 * Holds one interaction message as a BaseData item built with 21. It carries the comment-chain
 * ids, the content and its data type, author and own user info, read and deleted flags, the like
 * count and list, and parent contents keyed by string. The report hooks return empty strings, and
 * getExtOper turns the message type into an operation code string.
 */
package com.tencent.dorlevel.msgCenter.interact

import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.msg_center.STCommentFrom
import com.tencent.dorlevel.wns.protocols.msg_center.STContentInfo
import com.tencent.dorlevel.wns.protocols.msg_center.STUserInfo

class InteractData : BaseData(21) {
    /**
     * 交互消息类型
     */
    companion object {
        /**
         * Values stored in type; getExtOper maps each one to a code.
         */
        const val TYPE_COMMENT = 1
        const val TYPE_REPLY_COMMENT = 2
        const val TYPE_AGREE_COMMENT = 3
        const val TYPE_AGREE_REPLY = 4
        const val TYPE_POST = 5
        /**
         * Values stored in dataType.
         */
        const val DATATYPE_WORKS = 0
        const val DATATYPE_IMAGE = 1
        const val DATATYPE_TEXT = 2
        const val DATATYPE_VIDEO = 3
        const val DATATYPE_AUDIO = 4
        //对于被删除的动态的展示
        const val UN_DELETED = 0
        /**
         * Values stored in isDeleted.
         */
        const val IS_DELETED = 1

        /**
         * Same 0/1 values as InteractiveViewModel's UNEND and ISEND; this class does not read
         * them.
         */
        const val IS_END = 1
        const val UN_END = 0
        const val VIDEO = "video"
        const val VOTE = "vote"
        const val DETAIL = "detail"
        const val ORIGIN = "origin"
    }

    /**
     * All three report hooks return an empty string.
     */
    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

    override fun getReportRetId(): String = ""

    var id: String? = ""
    var type: Int = 0
    var parentId: String? = ""
    var targetId: String? = ""
    var oneLevelCommentId: String? = ""
    var twoLevelCommentId: String? = ""
    var isDeleted: Int = 0
    var postId: String? = ""
    var content: String?  = ""
    var dataType: Int = 0
    var url: String = ""
    var isRead: Boolean = true
    var time: Long = 0L
    var postUin: Long = 0L
    var userInfo: STUserInfo? = null
    var myUserInfo: STUserInfo? = null
    var likeUserCount: Int = 0
    var likeUserList: ArrayList<STUserInfo>? = null
    var commentFrom: STCommentFrom? = null
    var medalInfo: MedalInfo = MedalInfo()
    var parents: Map<String, STContentInfo>? = null

    fun getExtOper():String{
        // TYPE_POST and TYPE_AGREE_REPLY share "2", and any unknown type falls back to "1" like
        // TYPE_COMMENT; e.g. type 4 gives "2".
        return when(type){
            TYPE_POST -> "2"
            TYPE_AGREE_COMMENT -> "4"
            TYPE_AGREE_REPLY -> "2"
            TYPE_COMMENT -> "1"
            TYPE_REPLY_COMMENT -> "3"
            else -> "1"
        }
    }

}
