/*
 * Keeps the WebView CookieManager in step with the login state. On each listed account event it
 * posts a task that clears every cookie and rewrites the current cookie string for the main
 * domain. The account subscription is made in the object's init block, so it starts only once the
 * object is first used. Cookie strings come from CookieRefreshHelper. They are written whole with
 * an expiry, or split into single pairs, and then flushed.
 */
package com.tencent.dorlevel.hippy

import android.os.Build
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.hybrid.author.CookieRefreshHelper
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil

object HippyCookieManager {

    /**
     * Created lazily by getCookieManager and used only for syncing below Lollipop, where flush()
     * is unavailable.
     */
    private var mCookieSyncManager: CookieSyncManager? = null

    init {
        subscribeAccountChange(this) {
            handleAccountChange(it)
        }
    }

    fun getHippyCookie(): String {
        // The format yields a URL whose host starts with a dot, the same key that initHippyCookie
        // writes under.
        val mainHost = String.format("https://%s/", ".qq.com")
        return CookieRefreshHelper.instance.getCookieString(mainHost)
    }

    // 初始化登录态
    private fun initHippyCookie() {
        val mainHost = String.format("https://%s/", ".qq.com")
        val cookies = CookieRefreshHelper.instance.getCookieString(mainHost)
        setCookie(mainHost, cookies)
    }

    /**
     * 同步webview Cookie
     *
     * @param url
     * @param keyValue
     * @param expires
     */
    private fun setCookie(url: String?, keyValue: String?, expires: String? = null) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(keyValue)) {
            // With an expiry, the whole string is set as one cookie; without one, each pair is set
            // separately.
            if (!TextUtils.isEmpty(expires)) {
                val cookiesFull = "$keyValue;expires=$expires"
                getCookieManager().setCookie(url, cookiesFull)
            } else {
                saveCookie2Manager(url, keyValue)
            }
        }
        // This runs even when nothing was written, so every call persists the store.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getCookieManager().flush()
        } else {
            mCookieSyncManager?.sync()
        }
    }

    private fun saveCookie2Manager(url: String?, cookies: String?) {
        if (cookies != null) {
            // Example: "a=1; b=2" becomes "a=1;b=2", which splits into the pairs "a=1" and "b=2".
            val cookielist = cookies.replace("\\s+".toRegex(), "").split(";")
            val manager = getCookieManager()
            for (i in cookielist.indices) {
                manager.setCookie(url, cookielist[i])
            }
        }
    }

    private fun getCookieManager(): CookieManager {
        // The first call also turns on cookie acceptance; later calls just return the shared
        // instance.
        if (null == mCookieSyncManager) {
            mCookieSyncManager = CookieSyncManager.createInstance(BaseApplicationLike.gApplicationLike.application)
            CookieManager.getInstance().setAcceptCookie(true)
        }
        return CookieManager.getInstance()
    }

    // 登录态变化时清空并重新写入cookie
    private fun handleAccountChange(state: GlobalEventManager.AccountState) {
        when (state.type) {
            GlobalEventManager.AccountStateType.VISITOR_LOGIN,
            GlobalEventManager.AccountStateType.REFRESH_TOKEN,
            GlobalEventManager.AccountStateType.LOGIN,
            GlobalEventManager.AccountStateType.LOGOUT,
            GlobalEventManager.AccountStateType.REFRESH_COOKIE -> {
                // The same CookieResetTask object is posted for all five event types, and other
                // types are ignored.
                ThreadManager2.postWithListener(CookieResetTask, null, false)
            }
            else -> {
            }
        }
    }

    private fun clearAllCookie() {
        val cookieManager = getCookieManager()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null)
            cookieManager.removeSessionCookies(null)
            cookieManager.flush()
        } else {
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            mCookieSyncManager?.sync()
        }
    }

    private object CookieResetTask : Runnable {
        override fun run() {
            LogUtil.debug(
                "BDHybridAuthor", "now clear and reset cookie, sHasRefreshCookies(${CookieRefreshHelper.hasRefreshCookies.get()})"
            )
            clearAllCookie()
            // It clears first and then rewrites; reversing the order would wipe the freshly
            // written cookies.
            initHippyCookie()
        }
    }
}
