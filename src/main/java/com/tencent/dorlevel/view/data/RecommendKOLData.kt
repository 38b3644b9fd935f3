/*
 * Holds one recommended user's profile, counts and follow state for a list item, and formats the
 * fan and like counts into one label for display.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.wns.protocols.community.GetBoodoQQFriendNumRsp

class RecommendKOLData constructor(itemType: Int) : BaseData(itemType) {
    var uin: String = ""  //被推荐用户的Uin
    var head: String = ""   // 头像
    var nick: String = ""  // 昵称
    var medalInfo: MedalInfo? = null //勋章信息
    var recommendInfo: String = ""         // 推荐语
    var userFlag: Int = 0   //用户身份标签
    var recommendList: List<FollowTabRecommendItemData> = arrayListOf() //推荐信息list
    var reportFeedType: Int = 0//上报时使用
    var fansQuantity: Long = 0  // 粉丝数
    var priseCount: Int = 0 //获赞数
    var qqFriend: GetBoodoQQFriendNumRsp? = null  // QQ好友数量回包
    var isQQFriend: Boolean = false  //是否QQ好友
    var followStatus: Int = 0   //是否关注了该用户（0=未关注 1=已关注）
    var isChecked: Boolean = true  // 选中状态
    var isLogin: Boolean = true  // 登录状态
    /**
     * Stores the follow flag as 1 or 0 in followStatus.
     */
    override fun updateFollowState(isFollow: Boolean) {
        followStatus = if (isFollow) 1 else 0
    }

    fun getFansQuantityInfo(): String {
        var fansInfo = ""
        // From 10000 fans up, the count is shown in units of 10000 with one decimal. For example,
        // 12345 becomes 1.2345, formats as "1.2" and gives "1.2万粉丝".
        if (fansQuantity >= 10000) {
            val fans = String.format("%.1f", (fansQuantity / 10000.0f))
            fansInfo = "${fans}万粉丝"
        } else {
            fansInfo = "${fansQuantity}粉丝"
        }

        var priseInfo = ""
        // The likes use the same 10000 threshold, so 9999 stays as "获赞9999".
        if (priseCount >= 10000) {
            val grade = String.format("%.1f", (priseCount / 10000.0f))
            priseInfo = "获赞${grade}万"
        } else {
            priseInfo = "获赞${priseCount}"
        }
        // The two parts are joined with a middle dot, for example "1.2万粉丝·获赞9999".
        return fansInfo + "·" + priseInfo
    }

    /**
     * Only uin, nick and recommendInfo appear in the text.
     */
    override fun toString(): String {
        return StringBuilder().apply {
            append("uin: ")
            append(uin)
            append(" nick: ")
            append(nick)
            append(" recommendInfo: ")
            append(recommendInfo)
        }.toString()
    }

    /**
     * Reports target the recommended user's uin.
     */
    override fun getReportToUin(): String {
        return uin
    }

    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }
}
