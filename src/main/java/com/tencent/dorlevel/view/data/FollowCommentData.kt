package com.tencent.dorlevel.view.data

/**
 * One row of the comments shown under a post in the follow feed (PostData.postComments): a comment, or
 * the first reply to it (hasReplyTo). index counts the rows from 1; nicknameIcon / replyIcon are the
 * user's label (1 author, 2 official, 0 none).
 */
class FollowCommentData : BaseData(0) {
    var commentId: String = ""
    var uid: String = ""
    var nickname: String = ""
    var nicknameIcon: Int = 0
    var content: String = ""
    var index: Int = 0
    var hasReplyTo: Boolean = false
    var replyUid: String = ""
    var replyNickname: String = ""
    var replyIcon: Int = 0

    override fun getReportToUin() = uid
    override fun getReportObjType() = ""
    override fun getReportRetId() = commentId
}
