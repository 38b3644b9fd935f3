/*
 * Holds one user's profile as plain mutable fields: result code and message, identity, counts,
 * follow state, membership, medals, paid-activity copy and links. The fields start at defaults and
 * callers fill them in. Two predicates turn raw codes into display decisions, and toString builds
 * a log line from a pooled builder.
 */
package com.tencent.dorlevel.navigation.profile.data

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.navigation.mine.data.MineTabSignInfo
import com.tencent.dorlevel.view.data.BaseData
import com.tencent.dorlevel.view.data.MedalInfo
import com.tencent.dorlevel.wns.protocols.TitleOfAuthor.TitleInfo

/**
 * The value 83 passed to BaseData is not explained here.
 */
class ProfileInfoData : BaseData(83) {
    var ret = 0
    var errMsg = ""
    var uin: Long = 0L
    var name = ""
    var avatar = ""
    /**
     * Codes match MALE, FEMALE and UNKNOW; the default 0 matches none of them.
     */
    var sex = 0// 1:男 2:女 3:未知
    var userFlag = 0
    var fansNum = 0
    var focusNum = 0
    var feedsNum = 0
    var collectNum = 0
    var joinDays = 0
    var hasFollow = 0
    var hasFollowMe = 0
    var newFansNum = 0L
    var cover = ""
    var intro = ""
    var auditStatus = 0
    var nextEditTime = 0
    var isEditable = 0 //0,1:可编辑，2：不可编辑
    var leftBb = 0
    var isYearVideoVip = 0//是否是超级会员
    var videoVipLevel = 0 //视频vip等级
    var fansDetailUrl: String? = ""
    var followDetailUrl: String? = ""
    var leftBbDetailUrl: String? = ""
    var editUserDetailUrl: String? = ""
    var introDetailUrl: String? = ""
    var txVideoVipUrl: String? = ""
    var medalInfo = MedalInfo()
    var payActType = 0//0:无付费营销活动；|1:关注赠送bb；|2:bb充值折扣优惠；|3:feeds角标
    var payWording = ""//活动文案
    /**
     * Compared against HOST (1) and VISITOR (2), so a new instance counts as visitor state.
     */
    var userStatus = VISITOR // 1 主态 2 客态
    var signInfoData = MineTabSignInfo() // 运营位

    var titleInfo: ArrayList<TitleInfo> = ArrayList()
    var reportFeedType: Int = 0 // 2: bb_old的动漫评论
    var isXingyueUser: Boolean = false

    var praiseNum = 0L
    var powerValue = 0L

    /**
     * Stays null until set, unlike medalInfo, which always starts as an empty MedalInfo.
     */
    var medals: List<MedalInfo>? = null
    var medalDetailUrl: String? = ""

    var level: Int = 0
    var levelName: String? = ""

    var isPassExam: Boolean = false

    /**
     * All three report getters return an empty string whatever the field values.
     */
    override fun getReportObjType(): String {
        return ""
    }

    override fun getReportToUin(): String {
        return ""
    }

    override fun getReportRetId(): String {
        return ""
    }

    /**
     * Any value other than FOLLOW_STATE_NO counts as followed, so an unexpected code such as 2
     * returns true.
     */
    fun hasFollowed(): Boolean {
        return hasFollow != FOLLOW_STATE_NO
    }

    /**
     * Needs an activity code from 1 to PAY_TYPE_MAX and wording with visible text; for example,
     * code 2 with wording of only spaces returns false, and code 0 always returns false.
     */
    fun shouldShowChargeTip() : Boolean {
        return payActType in 1..PAY_TYPE_MAX && payWording.isNotBlank()
    }

    /**
     * Logs only identity, counts, balance, medal and link fields; the other fields are left out.
     */
    override fun toString(): String {
        val builder = StringOptimizer.obtainStringBuilder()
                .append("uin is ").append(uin).append(',')
                .append("name is ").append(name).append(',')
                .append("intro is ").append(intro).append(", ")
                .append("sex is ").append(sex).append(", ")
                .append("avatar is ").append(avatar).append(", ")
                .append("userFlag is ").append(userFlag).append(", ")
                .append("medal is ").append(medalInfo).append(", ")
                .append("leftBb is ").append(leftBb).append('，')
                .append("focusNum is ").append(focusNum).append(',')
                .append("fansNum is ").append(fansNum).append(", ")
                .append("feedsNum is ").append(feedsNum).append('，')
                .append("newFansNum is ").append(newFansNum).append(", ")
                .append("introDetailUrl is ").append(introDetailUrl).append(", ")
                .append("followDetailUrl is ").append(followDetailUrl).append(", ")
                .append("fansDetailUrl is ").append(fansDetailUrl).append(", ")
                .append("leftBbDetailUrl is ").append(leftBbDetailUrl)
        StringOptimizer.recycleStringBuilder(builder)
        return builder.toString()
    }

    companion object {
        const val MALE = 1
        const val FEMALE = 2
        const val UNKNOW = 3
        const val FOLLOW_STATE_YES = 1
        const val FOLLOW_STATE_NO = 0
        const val HOST = 1
        const val VISITOR = 2
        /**
         * Upper bound of the range checked in shouldShowChargeTip.
         */
        const val PAY_TYPE_MAX = 3
    }
}
