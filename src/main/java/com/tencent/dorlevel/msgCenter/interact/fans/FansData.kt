package com.tencent.dorlevel.msgCenter.interact.fans

import com.tencent.dorlevel.view.data.BaseData

/**
 * One new follower in the message centre's fans list (FansItemBuilder's item): who followed,
 * when (seconds), whether the user follows back ([followState]) and whether it is mutual
 * ([mutualState]); both are [FOLLOWED] or [UNFOLLOWED].
 */
class FansData : BaseData(ITEM_TYPE) {
    companion object {
        /** FansItemBuilder's item type. */
        const val ITEM_TYPE = 48
        const val UNFOLLOWED = 0
        const val FOLLOWED = 1
    }

    /** The follower's uin. */
    var id: Long = 0L
    var nickname: String? = null
    var avatarUrl: String? = null
    /** UserData.TALENT_FLAG / VERIFIED_FLAG bits. */
    var talentFlags: Int = 0
    var desc: String? = null
    var fansCount: Int = 0
    var postCount: Int = 0
    /** When the follow happened, in seconds. */
    var time: Long = 0L
    var followState: Int = UNFOLLOWED
    var mutualState: Int = UNFOLLOWED
    var hasUnreadPoint: Boolean = false
    val userData: FansUserData = FansUserData()

    override fun getReportToUin(): String = id.toString()

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""

    /** The follower's medal shown after the name: its image and the page it links to. */
    class FansUserData {
        var uid: Long = 0L
        var medal: String = ""
        var medalUrl: String = ""
    }
}
