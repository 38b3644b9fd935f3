package com.tencent.dorlevel.login

/**
 * Whether a feed may show the "log in" guide item: only to users who are not logged in (visitors).
 * Whether the guide is due is then asked of the server (LeadLoginHandler.queryLeadLoginStatus).
 */
class LeadLoginCofig {
    fun canLeadLoginShow(): Boolean = !AccountUtil.isLogin()
}
