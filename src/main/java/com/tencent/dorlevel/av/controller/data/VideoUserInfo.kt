package com.tencent.dorlevel.av.controller.data

/**
 * The signed-in user as the player needs it (see PlayerUserInfo): loginType 0 for a QQ login,
 * 1 for a WeChat login (uin then holds the WeChat openId), -1 when nobody is signed in.
 */
class VideoUserInfo {
    var loginType: Int = -1
    var uin: String? = null
    var loginCookie: String? = null
}
