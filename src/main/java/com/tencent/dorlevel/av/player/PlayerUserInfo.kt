/*
 * Builds a VideoUserInfo from the current account's login state and copies it into a TVKUserInfo
 * for the player. getCurrentUserInfo picks the login type, id and cookie from userLevel, and
 * fillTvkUserInfo maps that loginType back to a TVKUserInfo.LoginType, so both must agree on the
 * values 0 and 1.
 */
package com.tencent.dorlevel.av.player

import com.tencent.dorlevel.av.controller.data.VideoUserInfo
import com.tencent.dorlevel.av.token2.TVKTokenManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKUserInfo

/**
 * 播放用户信息获取及填充相关
 */
object PlayerUserInfo {

    fun getCurrentUserInfo(): VideoUserInfo =
            VideoUserInfo().also { info ->
                // user level 1: QQ login, 2: WeChat login
                when (AccountUtil.LoginState.account?.userLevel) {
                    // Level 1 maps to loginType 0 with the uin and an openId-based skey cookie;
                    // any other or null level leaves the VideoUserInfo as constructed.
                    1 -> {
                        info.loginType = 0
                        info.uin = AccountUtil.LoginState.account?.uin?.toString()
                        info.loginCookie = "uin=${info.uin};skey=${AccountUtil.LoginState.openId}"
                    }
                    2 -> {
                        info.loginType = 1
                        info.uin = AccountUtil.LoginState.openId
                        info.loginCookie = "main_login=wx;appid=WX_APP_ID_PLACEHOLDER;openid=${AccountUtil.LoginState.openId}" +
                                ";access_token=${AccountUtil.LoginState.accessToken};" +
                                "vuserid=${TVKTokenManager.tokenWrapper.token?.refreshTime}" +
                                ";vusession=${TVKTokenManager.tokenWrapper.token?.token}"
                    }
                }
            }

    fun fillTvkUserInfo(tvkUserInfo: TVKUserInfo, info: VideoUserInfo) {
        // Any loginType other than 0 or 1 leaves tvkUserInfo unchanged.
        if (info.loginType == 0) {
            tvkUserInfo.loginType = TVKUserInfo.LoginType.LOGIN_QQ
            tvkUserInfo.uin = info.uin
            tvkUserInfo.loginCookie = info.loginCookie
        } else if (info.loginType == 1) {
            tvkUserInfo.loginType = TVKUserInfo.LoginType.LOGIN_WX
            tvkUserInfo.wx_openID = info.uin
            tvkUserInfo.loginCookie = info.loginCookie
            // Same token refreshTime as the cookie's vuserid; with no token it becomes an empty
            // string.
            tvkUserInfo.vUserId = (TVKTokenManager.tokenWrapper.token?.refreshTime ?: "").toString()
        }
    }
}
