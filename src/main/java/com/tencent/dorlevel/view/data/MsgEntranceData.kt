/*
 * Holds unread counts, avatar lists and system notice text for a message entry row, under item
 * type 47 by default. It reports the fixed id "followTopItem" with empty type and target.
 */
package com.tencent.dorlevel.view.data

import java.util.ArrayList

/**
 * @ClassName MsgEntranceData
 * @Description 关注：消息入口
 */
class MsgEntranceData(
    itemType: Int = 47
) : BaseData(itemType) {
    /**
     * The chat, interact and notice counts are Long, while the other counts are Int.
     */
    var chatUnReadNum: Long = 0 //私信未读数
    var lastUnReadMessageTime: Long = 0 //最后一条未读消息时间
    var newFansUnReadNum: Int = 0 //新粉丝数
    var collectUnReadNum: Int = 0 //收藏未读数
    var commentUnReadNum: Int = 0 //评论未读数
    var noticeUnReadNum: Long = 0 //系统消息未读数
    var interactUnReadNum: Long = 0 //@赞 未读数
    var isPlaceHolder: Boolean = false // 是否是占位数据
    var priseUnReadNum: Int = 0 //赞 未读数
    /**
     * Both avatar lists start empty rather than null.
     */
    var chatCover: ArrayList<String> = arrayListOf() //私信头像
    var interactCover: ArrayList<String> = arrayListOf() //@赞 头像
    var chatIsTalent: Boolean = false
    var interactIsTalent: Boolean = false
    var noticeCover: String = "" // 系统消息封面
    var noticeItemName: String = "系统消息" // 系统消息item名称
    var lastNoticeSummary: String = "" //上一次系统消息摘要

    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return "followTopItem"
    }

    override fun getReportToUin(): String {
        return ""
    }
}
