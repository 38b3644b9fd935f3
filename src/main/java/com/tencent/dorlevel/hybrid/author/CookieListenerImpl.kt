package com.tencent.dorlevel.hybrid.author

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.WebSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.DeviceInfoUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.hybrid.api.CookieListener

/**
 * The account and client facts the hybrid framework puts on web requests: the login cookie, the
 * user id and the user agent of the app's web views.
 */
object CookieListenerImpl : CookieListener {

    private const val TAG = "CookieListenerImpl"

    /**
     * The login cookie pairs of the current account, "uin=...;comic_login_type=...". With isAppend
     * the string ends with ';' so more pairs can follow.
     */
    override fun buildCookie(isAppend: Boolean?, extras: Bundle?): String {
        val cookie = "uin=${AccountUtil.getUid()};comic_login_type=${AccountUtil.getLoginType()}"
        return if (isAppend == true) "$cookie;" else cookie
    }

    /**
     * Cookies go to web pages only (http and https).
     */
    override fun shouldSendCookie(url: String?): Boolean {
        if (url.isNullOrBlank()) {
            return false
        }
        val scheme = Uri.parse(url.trim()).scheme
        return scheme == "http" || scheme == "https"
    }

    override fun isCookieEnabled(): Boolean = true

    override fun getCookiePath(): String = "/"

    /**
     * Empty: cookies are set for the host of each page.
     */
    override fun getCookieDomain(): String = ""

    /**
     * The app's own mark, added to the end of every web view user agent.
     */
    override fun getUserAgent(): String {
        val application = BaseApplicationLike.getBaseApplication().application
        return "ENV/${application.packageName} IMEI/${DeviceInfoUtil.getIMEI(application)} " +
                "SYSTEM/Android ${Build.VERSION.RELEASE}"
    }

    /**
     * A page may ask for its own user agent ("customUserAgent" extra); otherwise the system web
     * view's default one with the app's mark added.
     */
    override fun getUserAgent(isX5: Boolean?, extras: Bundle?): String {
        val customUserAgent = extras?.getString("customUserAgent")
        if (!customUserAgent.isNullOrBlank()) {
            return customUserAgent
        }
        val defaultUserAgent = try {
            WebSettings.getDefaultUserAgent(BaseApplicationLike.getBaseApplication().application)
        } catch (e: Exception) {
            LogUtil.e(TAG, "read default user agent failed: ${e.message}")
            ""
        }
        return if (defaultUserAgent.isBlank()) getUserAgent() else "$defaultUserAgent ${getUserAgent()}"
    }

    /**
     * The uid of the signed-in account, empty when nobody is signed in.
     */
    override fun getUserId(): String {
        val uid = AccountUtil.getUid()
        return if (uid > 0) uid.toString() else ""
    }

    /**
     * The app keeps no offline copies keyed by eTag.
     */
    override fun hasCache(eTag: String?): Boolean = false
}
