package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.wns.protocols.community.STUserPower

/**
 * One "thanks" row of a video: who gave how much power (electricity). The item type is set by
 * the list that shows it.
 */
class ThanksData(itemType: Int = 2055) : BaseData(itemType) {
    var uid: Long = 0L
    var name: String = ""
    var avatar: String = ""
    var power: Long = 0L
    var rank: Int = 0

    val avatarUrl: String
        get() = avatar

    /** The power given, as shown. */
    val amount: Long
        get() = power

    fun bindPower(userPower: STUserPower) {
        uid = userPower.uin
        name = userPower.nickName ?: ""
        avatar = userPower.headUrl ?: ""
        power = userPower.powerValue
        rank = userPower.rank
    }

    override fun getReportToUin(): String = uid.toString()

    override fun getReportObjType(): String = ""

    override fun getReportRetId(): String = ""
}
