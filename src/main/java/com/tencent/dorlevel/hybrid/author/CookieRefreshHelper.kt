package com.tencent.dorlevel.hybrid.author

import android.net.Uri
import android.text.TextUtils
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.hybrid.api.PluginRegistry
import com.tencent.hybrid.cookie.Cookie
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the login cookies of the app's web domains and tells the hybrid framework which cookies a
 * page needs and which pages may call the JS API.
 */
class CookieRefreshHelper private constructor() : PluginRegistry {

    private var lastUpdateTime = 0L
    private val registered = HashMap<String, String>()

    /**
     * Writes the current account's cookies into the web view cookie store for every domain in
     * getDomainList(), replacing older ones.
     */
    fun refreshCookie() {
        val application = BaseApplicationLike.getBaseApplication().application
        CookieSyncManager.createInstance(application)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        for (domain in getDomainList()) {
            for (cookie in loginCookies(domain)) {
                cookieManager.setCookie("https://$domain/", "$cookie; Domain=$domain; Path=/")
            }
        }
        CookieSyncManager.getInstance().sync()
        lastUpdateTime = System.currentTimeMillis()
        hasRefreshCookies.set(true)
        LogUtil.d(TAG, "cookies refreshed for ${getDomainList()}")
    }

    /**
     * The cookie header the web view store holds for host, empty when none.
     */
    fun getCookieString(host: String): String {
        return CookieManager.getInstance().getCookie(host) ?: ""
    }

    private fun loginCookies(domain: String): ArrayList<Cookie> {
        return arrayListOf(
                Cookie(COOKIE_KEY_UIN, AccountUtil.getUid().toString(), "/", domain, ""),
                Cookie(COOKIE_KEY_LOGIN_TYPE, AccountUtil.getLoginType().toString(), "/", domain, ""))
    }

    private fun matchDomain(url: String?): String? {
        if (TextUtils.isEmpty(url)) {
            return null
        }
        val uri = Uri.parse(url)
        if (!uri.isHierarchical) {
            return null
        }
        val host = uri.host?.toLowerCase() ?: return null
        return getDomainList().firstOrNull { host == it || host.endsWith(".$it") }
    }

    override fun isLoaded(): Boolean = true

    override fun getLastUpdateTime(): Long = lastUpdateTime

    /**
     * The login cookies a page of url needs, keyed by its domain; null for other sites.
     */
    override fun getPlugins(url: String?): HashMap<String, ArrayList<Cookie>>? {
        val domain = matchDomain(url) ?: return null
        return hashMapOf(domain to loginCookies(domain))
    }

    override fun registerPlugin(id: String?, name: String?, version: String?, path: String?): Boolean {
        if (name.isNullOrEmpty()) {
            return false
        }
        registered[name] = version ?: ""
        return true
    }

    override fun getPluginCount(): Int = registered.size

    override fun getPluginVersion(name: String?): String = registered[name] ?: ""

    /**
     * Only pages of the app's own domains may call the JS API.
     */
    override fun hasPermission(url: String?, scheme: String?, namespace: String?, method: String?): Boolean {
        return matchDomain(url) != null
    }

    override fun getConfig(key: String?): String? = null

    override fun getSessionId(): Long = AccountUtil.getUid()

    companion object {
        private const val TAG = "CookieRefreshHelper"
        private const val COOKIE_KEY_UIN = "uin"
        private const val COOKIE_KEY_LOGIN_TYPE = "comic_login_type"

        /** Set once cookies have been written since the process started. */
        @JvmField
        val hasRefreshCookies = AtomicBoolean(false)

        @JvmField
        val instance = CookieRefreshHelper()

        @JvmStatic
        fun getInstance(): CookieRefreshHelper = instance

        /** The web domains that get the login cookies and may use the JS API. */
        @JvmStatic
        fun getDomainList(): List<String> = listOf("qq.com")
    }
}
