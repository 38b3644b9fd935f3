package com.tencent.dorlevel.list.plugins

import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

/**
 * Account and switch values the list items and reports read: the signed-in state and uin, the
 * remote switches of the common config, and the debug settings kept in preferences.
 */
object AccountHelper {

    /** Debug setting: show danmaku on auto-play feeds whatever the danmaku count. */
    var isForceShowDanmaku by SpConfigManager.createPreference("debug_setting", "force_show_danmaku", false, false)

    /** Debug setting: this device tests a channel build (its feeds come from the test channel). */
    private var channelTest by SpConfigManager.createPreference("debug_setting", "channel_test", false, false)

    fun isChannelTest(): Boolean = channelTest

    /** The auto-playing video rows' sound: one setting for every row, muted until the user turns it on. */
    private var autoPlayMute by SpConfigManager.createPreference("setting", "auto_play_mute", true, false)

    fun isMute(): Boolean = autoPlayMute

    fun setMute(isMute: Boolean) {
        autoPlayMute = isMute
    }

    /** A remote switch of the common config ("switch_config" object); off when absent. */
    fun isSwitchOn(key: String): Boolean = CommonConfig.optBoolean("switch_config", key, false)

    /** The user's feed auto-play setting: on until the user turns it off. */
    private val autoPlayOn by SpConfigManager.createPreference("setting", "auto_play_on", true, false)

    fun isAutoPlayOn(): Boolean = autoPlayOn

    /** A list's own auto-play switch ("follow_auto_play_switch", "mine_auto_play_switch"): a remote switch. */
    fun isAutoPlayKeyEnabled(key: String): Boolean = isSwitchOn(key)

    /** The source tag the auto-playing search rows report: "1" while the search auto-play switch is on. */
    fun getSourceTag(): String = if (isSwitchOn("search_auto_play_switch")) "1" else ""

    fun isLoggedIn(): Boolean = AccountUtil.isLogin()

    /** The signed-in account's type: 1 QQ, 2 WeChat, 0 visitor. */
    fun getLoginType(): Int = AccountUtil.getLoginType()

    /** The signed-in uin as a string; "" when no one is signed in. */
    fun getUin(): String = if (AccountUtil.isLogin()) AccountUtil.getUid().toString() else ""

    /** ext3 of the exposure reports: the uin of the viewer. */
    fun getReportExt3(): String = getUin()
}
