// Stand-in for the WNS SDK's own client object (its push registration and vendor-token calls); the
// SDK's service is not in the build (the app's requests go through com.tencent.wns.WnsClient and
// the loopback stand-in service, which has no push channel). Every push operation therefore
// answers that the push service is unavailable; vendor tokens are kept, not sent.
package com.tencent.wns.client

import com.tencent.wns.ipc.BundleBase
import com.tencent.wns.ipc.ResultCallbacks

/** The SDK's client instance the app's push manager uses. */
val originWnsClient: WnsPushClient = WnsPushClient()

class WnsPushClient internal constructor() {

    /** The vendor push tokens handed over, by vendor; nothing sends them. */
    val vendorTokens: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    fun registerPush(nameAccount: String, uid: String, guest: Boolean, pushEnable: Boolean, pushFlag: Int,
                     callback: ResultCallbacks.TypedCallback?, loginType: Int) {
        val profile = BundleBase.AccountProfile()
        profile.nameAccount = nameAccount
        profile.uid = uid
        profile.isGuest = guest
        profile.isPushEnable = pushEnable
        profile.pushFlag = pushFlag
        profile.loginType = loginType
        callback?.onError(profile, ERROR_NO_PUSH_SERVICE)
    }

    fun logout(tellServer: Boolean, callback: ResultCallbacks.PlainCallback?) {
        callback?.onError(BundleBase.AccountArgs(-1L, null, tellServer, true), ERROR_NO_PUSH_SERVICE)
    }

    fun setXiaomiToken(uid: Long, token: String) {
        vendorTokens["xiaomi"] = token
    }

    fun setHuaweiToken(uid: Long, token: String) {
        vendorTokens["huawei"] = token
    }

    fun setOppoToken(uid: Long, token: String) {
        vendorTokens["oppo"] = token
    }

    fun setVivoToken(uid: Long, token: String) {
        vendorTokens["vivo"] = token
    }

    companion object {
        /** The result code of every push operation: there is no push service to answer. */
        const val ERROR_NO_PUSH_SERVICE = -1
    }
}
