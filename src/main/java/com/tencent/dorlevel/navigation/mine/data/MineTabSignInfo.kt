package com.tencent.dorlevel.navigation.mine.data

import java.io.Serializable

/**
 * The sign-in entry of the welfare centre (SGetMyTabSignInInfoRsp).
 */
class MineTabSignInfo : Serializable {
    var tip: String = ""
    var boodoUrl: String = ""
    /** 1: the entry asks for a signed-in user. */
    var needLogin: Int = 0
    var highlight: Boolean = false
}
