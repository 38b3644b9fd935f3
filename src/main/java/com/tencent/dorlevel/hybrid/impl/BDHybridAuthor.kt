/*
 * Supplies hybrid web pages with cookies and JS-API permission decisions for the current account.
 * getCookie builds a header string from the web cookie store, adding missing account values and
 * replacing stale ones. getWebCookie returns per-host cookie lists to write, and lruCookiesCache
 * records which hosts were already handled. An account change, received through the subscription
 * made in init, clears that cache and wipes every cookie on a worker. It then rewrites the cookies
 * through resetCookieAfterLogin, getWebCookie and setCookies. sIsRemovingAllCookies is both the
 * guard against overlapping wipes and the lock that keeps writes apart from wipes; token cookies
 * go only to hosts matching the whitelist built lazily from DEFAULT_DOMAIN_CONFIG.
 */
package com.tencent.dorlevel.hybrid.impl

import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import com.tencent.hybrid.cookie.Cookie
import com.tencent.hybrid.interfaces.AuthorInterface
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.hybrid.author.AuthorFactory
import com.tencent.dorlevel.hybrid.author.BDHybridAuthorAccountStateHandler
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import org.json.JSONArray
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is internal; the shared instance comes from the lazily created INSTANCE in the
 * companion.
 */
class BDHybridAuthor internal constructor() : AuthorInterface {

    /**
     * 域名白名单,key：cookie有关字段名，value：该字段名需要设置cookie的域名列表
     */
    private val mDomainWhiteList = ConcurrentHashMap<String, Set<String>>(LOCAL_CONFIG_KEYS.size)

    /**
     * 上一次登录的uid
     */
    private var lastUid by PreferenceExt.preference(AUTHOR_SP_NAME, AUTHOR_SP_LAST_UID_KEY, 0L)

    /**
     * 已设置过cookie的host缓存
     */
    private val lruCookiesCache = ConcurrentHashMap<String, BDHybridAuthor>(8)

    /**
     * Holds the cookie names, the flags shared across threads, the built-in domain configuration
     * and stateless helpers for building cookies and root URLs.
     */
    companion object {

        /**
         * log tag
         */
        const val TAG = "BDHybridAuthor"

        const val URL_FORMATTER_HTTP = "http://%s/"

        const val URL_FORMATTER_HTTPS = "https://%s/"

        const val COOKIE_KEY_UIN = "uin"

        const val COOKIE_KEY_LOGIN_TYPE = "comic_login_type"

        const val COOKIE_KEY_TOKEN = "comic_token"

        const val COOKIE_KEY_TOKEN_TYPE = "comic_token_type"

        const val COOKIE_KEY_IMEI = "comic_deviceid"

        const val COOKIE_KEY_SKEY = "skey"

        // Has the same value as COOKIE_KEY_SKEY, so both constants name the same cookie.
        const val COOKIE_KEY_SKEY_FOR_MQQ = "skey"

        const val COOKIE_KEY_COMIC_UIN = "comic_uid"

        const val COOKIE_KEY_COMIC_APP_ID = "comic_appid"

        const val COOKIE_KEY_COMIC_OPEN_ID = "comic_openid"

        const val COOKIE_KEY_COMIC_ACCESS_TOKEN = "comic_access_token"

        const val COOKIE_KEY_COMIC_APP_FROM = "app_from"

        const val COOKIE_KEY_COMIC_PLATFORM_ID = "app_platId"

        const val COOKIE_KEY_COMIC_APP_VERSION = "app_version"

        // Has the same value as COOKIE_KEY_IMEI.
        const val COOKIE_KEY_COMIC_DEVICE_ID = "comic_deviceid"

        /**
         * 生成单例对象
         */
        val INSTANCE: BDHybridAuthor by lazy(AuthorFactory)

        // Lets code elsewhere in the module reach the private handleAccountChange on a given
        // instance.
        internal fun handleAccountState(author: BDHybridAuthor, state: GlobalEventManager.AccountState) = author.handleAccountChange(state)

        // Reset to false on each handled account change; removeLastUidCookies sets it to true
        // after comparing uids, so that comparison runs at most once between changes.
        val sHasRemoveLastCookies = AtomicBoolean(false)

        // True while a full wipe is pending or running, and clearAllCookie's compareAndSet lets
        // only one wipe start. The same object is the monitor in doRealClearAllCookie and
        // setCookies, so a write never interleaves with a wipe.
        val sIsRemovingAllCookies = AtomicBoolean(false)

        // Preference file and key backing the persisted lastUid property.
        const val AUTHOR_SP_NAME = "bd_hybrid_author"

        const val AUTHOR_SP_LAST_UID_KEY = "author_last_uid"

        /**
         * 使用本地默认配置的key列表
         */
        val LOCAL_CONFIG_KEYS = arrayOf(
                COOKIE_KEY_TOKEN
        )

        /**
         * 本地默认配置 key：域名白名单key，value : 该key需要设置cookie的域名列表 类型为JSONArray格式的字符串
         */
        private val DEFAULT_DOMAIN_CONFIG = HashMap<String, String>(LOCAL_CONFIG_KEYS.size).apply {
            // getDomainConfig parses this text as a JSON array, and each element becomes one entry
            // of the token whitelist.
            put(COOKIE_KEY_TOKEN, "[\"qq.com\"]")
        }

        /**
         * 允许调用JS API的域名白名单
         */
        val JS_API_DOMAIN_WHITE_LIST = arrayOf(
                ".qq.com"
        )

        /**
         * 构建Cookie
         *
         * @param keyName cookie key
         * @param keyValue cookie value
         * @param domain cookie domain
         * @param isHttpOnly 是否设置httponly
         *
         * @return 设置好的cookie
         */
        private fun buildCookie(keyName: String, keyValue: String, domain: String, isHttpOnly: Boolean = false): Cookie {
            // A leading dot makes the cookie cover subdomains: "a.com" becomes ".a.com", while
            // ".a.com" is kept as is.
            var cookieDomain = domain
            if (!cookieDomain.startsWith(".")) {
                cookieDomain = ".$domain"
            }
            val httpOnlyStr = "Secure; HttpOnly;"
            return if (!isHttpOnly) {
                // Max-Age 21600 seconds is six hours; the HttpOnly variant also adds Secure.
                Cookie(keyName, keyValue, "/", cookieDomain, "Max-Age=21600;")
            } else {
                Cookie(keyName, keyValue, "/", cookieDomain, "Max-Age=21600; $httpOnlyStr")
            }
        }

        /**
         * 构建完整的Url
         *
         * @param domain 域名
         * @param isHttp 是否使用http协议
         *
         * @return 返回构建好的Url
         */
        private fun buildUrl(domain: String, isHttp: Boolean = true): String {
            // isHttp defaults to true, so callers that omit it get an http root URL.
            return if (isHttp) {
                String.format(URL_FORMATTER_HTTP, domain)
            } else {
                String.format(URL_FORMATTER_HTTPS, domain)
            }
        }

        private fun getCookieHost(url: String): String? {
            if (!TextUtils.isEmpty(url)) {
                try {
                    val uri = Uri.parse(url)
                    val scheme = uri.scheme
                    if (scheme in arrayOf("http", "https") && uri.isHierarchical) {
                        return buildUrl(uri.host, scheme == "http")
                    }
                } catch (t: Exception) {
                    LogUtil.e(TAG, "getCookieHost[ $url ] error: $t", t)
                }
            }
            return null
        }
    }

    /**
     * Subscribes as soon as an instance is built, so account events reach it from then on.
     */
    init {
        subscribeAccountChange(BDHybridAuthorAccountStateHandler)
    }

    /**
     * The four listed types share one path and other types are ignored. The flag reset and cache
     * clear run synchronously, so the next getCookie or getWebCookie call already sees them; the
     * wipe and rewrite are posted through ThreadManager.
     */
    private fun handleAccountChange(state: GlobalEventManager.AccountState) {
        LogUtil.d(TAG, "handleAccountChange ${state.type}")
        when(state.type) {
            GlobalEventManager.AccountChangeType.LOGIN,
            GlobalEventManager.AccountChangeType.REFRESH_COOKIE,
            GlobalEventManager.AccountChangeType.REFRESH_TOKEN,
            GlobalEventManager.AccountChangeType.LOGOUT -> {
                /**
                 * 账号状态发生改变清理之前缓存,清除所有的cookie
                 */
                sHasRemoveLastCookies.set(false)
                lruCookiesCache.clear()
                // clearAllCookie is called before resetCookieAfterLogin inside one runnable. With
                // the cache empty, the fixed URL makes getWebCookie collect fresh cookies.
                ThreadManager.postImmediately(Runnable {
                    clearAllCookie()
                    resetCookieAfterLogin("http://www.qq.com")
                }, null, false)
            }
        }
    }

    override fun getUserId(): Long {
        return AccountUtil.getUid()
    }

    /**
     * Visitors count as logged in for hybrid pages.
     */
    override fun isLogin(): Boolean {
        return AccountUtil.isLogin() || AccountUtil.isVisitor()
    }

    /**
     * Before reading, this may wipe the previous uid's cookies. Each account key is then passed to
     * checkIfNeedReplaceCookie, which appends it when missing or flags it when it holds a value.
     * If anything is flagged, the string is rebuilt pair by pair with current values. Token, token
     * type and skey are considered only for whitelisted hosts, and skey also needs login type 1.
     */
    override fun getCookie(url: String?): String {
        removeLastUidCookies()
        val sb = StringBuilder()

        val global = BaseApplicationLike.gApplicationLike
        // Makes sure the sync manager exists before the cookie store is used.
        CookieSyncManager.createInstance(global.getApplication())
        val tempCookie = if (!TextUtils.isEmpty(url)) CookieManager.getInstance().getCookie(url) else ""

        var needUpdateCookie = false
        var cookie = ""
        if (!TextUtils.isEmpty(tempCookie)) {
            // Spaces are removed so pairs read "k=v;k2=v2", the form the ";key=" and "key=;"
            // checks depend on.
            cookie = tempCookie.replace(" ", "")
            sb.append(cookie)
        }

        // A null url becomes "", for which needTokenDomain returns "", so all token-related keys
        // are skipped.
        val isTokenDomain = !TextUtils.isEmpty(needTokenDomain(url ?: ""))
        // Stored "uin=5;x=1" returns true, marking the value for replacement. Stored "x=1" appends
        // "uin=<uid>" to sb and returns false.
        val needUid = checkIfNeedReplaceCookie(cookie, sb, COOKIE_KEY_UIN, AccountUtil.getUid().toString(), "0")
        val needLoginType = checkIfNeedReplaceCookie(cookie, sb, COOKIE_KEY_LOGIN_TYPE,
                AccountUtil.getLoginType().toString(), "0")
        val needToken = isTokenDomain && checkIfNeedReplaceCookie(cookie, sb, COOKIE_KEY_TOKEN, AccountUtil.getToken(), "empty_token")
        val needTokenType = isTokenDomain && checkIfNeedReplaceCookie(cookie, sb, COOKIE_KEY_TOKEN_TYPE,
                AccountUtil.getTokenType(), "0")
        val needImei = checkIfNeedReplaceCookie(cookie, sb, COOKIE_KEY_IMEI, DeviceUtil.getIMEI(), "0")
        val isNeedSkey = isTokenDomain && AccountUtil.getLoginType() == 1 && checkIfNeedReplaceCookie(cookie, sb, COOKIE_KEY_SKEY, AccountUtil.getToken(), "empty_token")

        if (needLoginType || needToken || needTokenType || needUid || needImei || isNeedSkey) {
            LogUtil.d(TAG, "now need update uid: $needUid, loginType: $needLoginType, " +
                    "token: $needToken, tokenType $needTokenType, imei: $needImei, isNeedSkey: $isNeedSkey")
            needUpdateCookie = true
        }

        if (needUpdateCookie) {
            // Example with needUid set: "uin=5; x=1; " becomes "uin=5;x=1;", which splits into
            // "uin=5", "x=1" and "" and rebuilds as "uin=<current>; x=1; ".
            val tempSb = sb.toString().replace(" ", "")
            sb.delete(0, sb.length)

            if (tempSb.contains(";")) {
                val keyArray = tempSb.split(";")
                for (key in keyArray) {
                    if (TextUtils.isEmpty(key)) {
                        continue
                    }

                    // uin, login type and token match on "name=", so a "comic_token_type=…" pair
                    // fails the token branch and reaches the token type branch. Token type, imei
                    // and skey match on the bare name.
                    if (key.startsWith("uin=") && needUid) {
                        appendCookieStr(sb, COOKIE_KEY_UIN, AccountUtil.getUid().toString(), "0")
                    } else if (key.startsWith("$COOKIE_KEY_LOGIN_TYPE=") && needLoginType) {
                        appendCookieStr(sb, COOKIE_KEY_LOGIN_TYPE,
                                AccountUtil.getLoginType().toString(), "0")
                    } else if (key.startsWith("$COOKIE_KEY_TOKEN=") && needToken) {
                        appendCookieStr(sb, COOKIE_KEY_TOKEN, AccountUtil.getToken(), "empty_token")
                    } else if (key.startsWith(COOKIE_KEY_TOKEN_TYPE) && needTokenType) {
                        appendCookieStr(sb, COOKIE_KEY_TOKEN_TYPE, AccountUtil.getTokenType(), "0")
                    } else if (key.startsWith(COOKIE_KEY_IMEI) && needImei) {
                        appendCookieStr(sb, COOKIE_KEY_IMEI, DeviceUtil.getIMEI(), "0")
                    } else if (key.startsWith(COOKIE_KEY_SKEY) && isNeedSkey) {
                        appendCookieStr(sb, COOKIE_KEY_SKEY, AccountUtil.getToken(), "empty_token")
                    } else {
                        // Pairs that need no replacement are copied unchanged.
                        sb.append(key)
                        insertSemicolon(sb)
                    }
                }
            }
        }
        // Leaves a non-empty result ending in "; ", while an empty result stays empty.
        insertSemicolon(sb)
        return sb.toString()
    }

    /**
     * 检测是否需要修改cookie值
     */
    fun checkIfNeedReplaceCookie(cookie: String, cookieBuilder: StringBuilder, key: String, value: String, defaultValue: String): Boolean {
        // Returns true only when the key is present with a non-empty value, which the caller then
        // rewrites. A missing key is appended right away, using value or defaultValue, and gives
        // false; "key=;" counts as deliberately empty and also gives false. The leading ";" lets
        // the first pair match and keeps "xuin=" from matching "uin=".
        return when {
            !(";" + cookie).contains(";" + key + "=") -> {
                appendCookieStr(cookieBuilder, key, value, defaultValue)
                false
            }
            cookie.contains(key + "=;") -> {
                LogUtil.d(TAG, "not need $key")
                false
            }
            else -> true
        }
    }

    override fun getIsPreGetKey(): Int {
        return 0
    }

    override fun getIsCheckCookie(): Int {
        return 0
    }

    /**
     * Only the first call for a host since the last cache clear returns the collected cookies, and
     * the host is then cached. Later calls, and calls with null or unparseable URLs, return an
     * empty map. In that case the stored cookie is checked, and fresh cookies are written directly
     * if it is missing or lacks the token on a token host.
     */
    override fun getWebCookie(url: String?): HashMap<String, ArrayList<Cookie>> {
        removeLastUidCookies()

        var cookieMaps = HashMap<String, ArrayList<Cookie>>()
        url?.let {
            val cookieHost = getCookieHost(it)
            if (!cookieHost.isNullOrEmpty() && lruCookiesCache[cookieHost] == null) {

                LogUtil.i(TAG, "getWebCookie: lruCache not found cookieHost($cookieHost) and try set cookie")

                cookieMaps = collectAllCookie(it)
                // Only the presence of the key is read back, in getWebCookie.
                lruCookiesCache.put(cookieHost!!, INSTANCE)
            } else {

                LogUtil.i(TAG, "url has already set cookie! or cookieHost($cookieHost) is null " +
                        "${cookieHost == null || lruCookiesCache[cookieHost] == null}!")

                val existCookie = CookieManager.getInstance().getCookie(it)
                // On a whitelisted host, a stored cookie without "comic_token=" is not OK and is
                // rewritten. On any other host, any non-empty cookie is accepted.
                val isCookieOk = !TextUtils.isEmpty(existCookie) &&
                        (existCookie.contains("$COOKIE_KEY_TOKEN=") || TextUtils.isEmpty(needTokenDomain(it)))
                if (!isCookieOk) {

                    LogUtil.e(TAG, "some cookie (${LogUtil.filterKeyForCookie(existCookie)}) goes " +
                            "wrong, retry set cookie!")

                    // Written here because this branch returns an empty map to the caller.
                    setCookies(collectAllCookie(it))
                }
            }
        }
        return cookieMaps
    }

    /**
     * Grants access when the URL host ends with an entry of JS_API_DOMAIN_WHITE_LIST; scheme,
     * namespace and method are not consulted. A null url, an opaque URI or a null host gives
     * false. Because the entry starts with a dot, "a.<domain>" passes but the bare domain does
     * not.
     */
    override fun hasCommandRight(url: String?, scheme: String?, namespace: String?, method: String?): Boolean {
        var hasRight = false
        url?.let {
            val uri = Uri.parse(it)
            if (uri.isHierarchical) {
                for (domain in JS_API_DOMAIN_WHITE_LIST) {
                    if (uri.host?.endsWith(domain) == true) {
                        hasRight = true
                        break
                    }
                }
            }
        }
        return hasRight
    }

    /**
     * QGame视频播放器需要的cookie，该播放器的uin是以o0开头的
     * @return cookie
     */
    fun getCookieForQGameVideoPlayer(url: String): String {
        // Builds on getCookie, then changes the uin to the "o0" form, e.g. "uin=42" becomes
        // "uin=o042". If no "uin=<uid>" is found, the new pair is appended.
        val cookieHeader = StringBuilder(getCookie(url))
        val oldKey = "uin=${AccountUtil.getUid()}"
        val newKey = "uin=o0${AccountUtil.getUid()}"

        val index = cookieHeader.indexOf(oldKey)
        if (index >= 0) {
            cookieHeader.replace(index, index + oldKey.length, newKey)
        } else {
            insertSemicolon(cookieHeader)
            cookieHeader.append(newKey)
        }

        // The fields below are appended whatever getCookie already produced.
        insertSemicolon(cookieHeader)
        cookieHeader.append("$COOKIE_KEY_SKEY_FOR_MQQ=${AccountUtil.getToken()}").append("; ")
        cookieHeader.append("$COOKIE_KEY_COMIC_UIN=${AccountUtil.getUid()}").append("; ")
        cookieHeader.append("$COOKIE_KEY_COMIC_APP_ID=${AccountUtil.getAppId()}").append("; ")
        cookieHeader.append("$COOKIE_KEY_COMIC_OPEN_ID=${AccountUtil.getOpenId()}").append("; ")
        cookieHeader.append("$COOKIE_KEY_COMIC_ACCESS_TOKEN=${AccountUtil.getAccessToken()}").append("; ")
        cookieHeader.append("$COOKIE_KEY_COMIC_APP_FROM=2").append("; ")
        cookieHeader.append("$COOKIE_KEY_COMIC_PLATFORM_ID=109").append("; ")
        cookieHeader.append("$COOKIE_KEY_COMIC_APP_VERSION=${AppSettings.appVersion}").append("; ")
        cookieHeader.append("$COOKIE_KEY_COMIC_DEVICE_ID=${DeviceUtil.getIMEI(BaseApplicationLike.getBaseApplication().getApplication())}").append(";")
        return cookieHeader.toString()
    }

    /**
     * Writes "key=value" with separators on both sides, falling back to defaultValue when value is
     * empty. Both empty appends nothing. Example: ("uin", "", "0") on "a=1" gives "a=1; uin=0; ".
     */
    private fun appendCookieStr(cookieBuilder: StringBuilder, key: String, value: String, defaultValue: String) {
        if (!TextUtils.isEmpty(value)) {
            insertSemicolon(cookieBuilder)
            cookieBuilder.append(key).append("=").append(value)
            insertSemicolon(cookieBuilder)
        } else if (!TextUtils.isEmpty(defaultValue)) {
            insertSemicolon(cookieBuilder)
            cookieBuilder.append(key).append("=").append(defaultValue)
            insertSemicolon(cookieBuilder)
        }
    }

    /**
     * 插入分号
     */
    private fun insertSemicolon(cookieBuilder: StringBuilder?) {
        // Normalises the end to "; ": "a=1" becomes "a=1; ", "a=1;" also becomes "a=1; ", and
        // "a=1; " is left alone. A null or empty builder is untouched, so output never starts with
        // a separator.
        if (cookieBuilder != null && cookieBuilder.isNotEmpty())
            if (cookieBuilder.toString().endsWith(";")) {
                cookieBuilder.append(" ")
            } else if (!cookieBuilder.toString().endsWith("; ")) {
                cookieBuilder.append("; ")
            }
    }

    /**
     * Returns the whitelist domain that the URL's host matches for the token cookie, or "" when
     * none matches.
     */
    private fun needTokenDomain(url: String): String {
        return matchUrlHostInDomains(COOKIE_KEY_TOKEN, url, getDomainWhiteList(COOKIE_KEY_TOKEN))
    }

    /**
     * An exact match returns the lowercased host; otherwise the first entry that the host ends
     * with as ".entry" is returned. With {"a.com"}: "A.com" gives "a.com", "m.a.com" gives
     * "a.com", and "ba.com" gives "" because of the dot. HashSet order is unspecified, which
     * matters only when several entries match.
     */
    private fun matchUrlHostInDomains(type: String, url: String, domains: Set<String>): String {
        var result = ""

        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val scheme = uri.scheme
            if (scheme != "http" && scheme != "https")
                return ""
            if (uri.isHierarchical) {
                val host = uri.host
                if (host != null) {
                    if (domains.contains(host.toLowerCase())) {
                        result = host.toLowerCase()
                    } else {
                        for (domain in domains) {
                            if (host.toLowerCase().endsWith(".$domain")) {
                                result = domain
                                break
                            }
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(result)) {
            LogUtil.d(TAG, "$url not need $type")
        } else {
            LogUtil.d(TAG, "$result need $type which extract from $url")
        }
        return result
    }

    /**
     * 获取指定key的域名白名单
     *
     * @param key 指定的key
     *
     * @return 对应key的域名白名单，为空则返回默认
     */
    private fun getDomainWhiteList(key: String): Set<String> {
        // Uses double-checked loading under the map's lock, so each key's configuration is parsed
        // once and then served from mDomainWhiteList. An empty configuration is not cached: it is
        // re-read on each call and an empty set is returned. The result is never null.
        var result: Set<String>? = null
        if (TextUtils.isEmpty(key)) {
            result = HashSet<String>()
        } else {
            result = mDomainWhiteList[key]
            if (result == null) {
                synchronized(mDomainWhiteList) {
                    result = mDomainWhiteList[key]
                    if (result == null) {
                        val domainSet = HashSet<String>(32)
                        //读取域名白名单
                        val whiteList = getDomainConfig(key)
                        val size = whiteList.length()
                        if (size != 0) {
                            // optString with a "" default means null elements become empty strings
                            // in the set.
                            for (i in 0..size - 1) {
                                domainSet.add(whiteList.optString(i, ""))
                            }
                            result = domainSet
                            mDomainWhiteList[key] = domainSet
                        }
                        LogUtil.d(TAG, "$key domain white list: $result")
                    }
                }
            }

            if (result == null) {
                result = HashSet<String>()
            }
        }
        return result as Set<String>
    }

    /**
     * 获取指定key的域名白名单
     *
     * @param key 用于指定key
     *
     * @return 对应key的域名白名单数组，为空则返回默认空数组
     */
    private fun getDomainConfig(key: String): JSONArray {
        // Reads only the built-in DEFAULT_DOMAIN_CONFIG. An empty key, or any exception while
        // parsing (which is logged), yields an empty array.
        var result: JSONArray? = null

        if (TextUtils.isEmpty(key)) {
            return JSONArray()
        }

        try {
            result = JSONArray(DEFAULT_DOMAIN_CONFIG[key])
            LogUtil.d(TAG, "Load local default config for $key, value: $result}")
        } catch (t: Exception) {
            LogUtil.e(TAG, "Decode builtin key $key config failed , msg: ${t.message}", t)
        }

        return result ?: JSONArray()
    }

    /**
     * 登录状态变化后，重新设置指定url相关的cookie
     */
    fun resetCookieAfterLogin(url: String) {
        // Cookie acceptance is switched on before writing. getWebCookie returns cookies only for a
        // host not yet in lruCookiesCache; otherwise it rewrites the cookies itself when they are
        // wrong.
        val global = BaseApplicationLike.gApplicationLike
        CookieSyncManager.createInstance(global.getApplication())
        CookieManager.getInstance().setAcceptCookie(true)
        setCookies(getWebCookie(url))
    }

    /**
     * Each Cookie is turned into a string with toString, and empty lists are skipped, so empty
     * input writes nothing. The write and sync happen under the sIsRemovingAllCookies monitor and
     * cannot overlap a wipe.
     */
    fun setCookies(cookieMaps: HashMap<String, ArrayList<Cookie>>) {
        val cookieDBMap = HashMap<String, Array<String>>()
        for ((key, value) in cookieMaps) {
            if (value.size > 0) {
                val cookies = Array(value.size) { value[it].toString() }
                cookieDBMap[key] = cookies
            }
        }
        if (cookieDBMap.isNotEmpty()) {
            LogUtil.e(TAG, "now try set cookies!")
            synchronized(sIsRemovingAllCookies) {
                val begin = BaseApplicationLike.getServerTime()
                LogUtil.e(TAG, "now set cookies!, cost=${BaseApplicationLike.getServerTime() - begin}")

                CookieManager.getInstance().setCookies(cookieDBMap)
                syncCookieInternal()
            }
        }
    }

    /**
     * 同步cookie
     */
    private fun syncCookieInternal() {
        try {
            LogUtil.d(TAG, "[cookie] sync cookie.")
            // On IllegalStateException, the manager is created and the sync is tried once more; a
            // second failure is not caught here. Any other Throwable is logged and swallowed.
            CookieSyncManager.getInstance().sync()
        } catch (t: IllegalStateException) {
            val global = BaseApplicationLike.gApplicationLike
            CookieSyncManager.createInstance(global.getApplication())
            CookieSyncManager.getInstance().sync()
            LogUtil.w(TAG, "sync failed, createInstance first")
        } catch (t: Throwable) {
            LogUtil.w(TAG, "sync failed, encounter unexpected problem! ", t)
        }
    }

    /**
     * 清除所有的cookie
     */
    fun clearAllCookie() {
        // The quick get check plus compareAndSet let only one caller start a wipe, and losing
        // callers return without waiting for it. On the main looper the wipe is posted elsewhere;
        // on any other thread it runs inline.
        LogUtil.d(TAG, "now clear all cookie!")
        val global = BaseApplicationLike.gApplicationLike
        CookieSyncManager.createInstance(global.getApplication())
        if (sIsRemovingAllCookies.get()) {
            return
        }

        if (sIsRemovingAllCookies.compareAndSet(false, true)) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                ThreadManager.postImmediately(Runnable {
                    doRealClearAllCookie()
                }, null, false)
            } else {
                doRealClearAllCookie()
            }
        }
    }

    /**
     * Removal errors are logged and the sync still runs. The flag is cleared only after removal
     * and sync, inside the lock, and the cache is cleared so getWebCookie collects each host
     * again.
     */
    private fun doRealClearAllCookie() {
        synchronized(sIsRemovingAllCookies) {
            val cookieManager = CookieManager.getInstance()
            LogUtil.w(TAG, "now begin clear all cookie in sub thread! ")
            try {
                cookieManager.removeAllCookie()
                cookieManager.removeSessionCookie()
            } catch (t: Throwable) {
                LogUtil.e(TAG, "remove all cookie encounter error!", t)
            }
            syncCookieInternal()
            sIsRemovingAllCookies.set(false)
            lruCookiesCache.clear()
            LogUtil.w(TAG, "now finish clear all cookie in sub thread!")
        }
    }

    /**
     * Uses a double-checked flag. When the current uid differs from the persisted lastUid, all
     * cookies are wiped and the new uid is stored. The flag is set either way, e.g. a default
     * lastUid of 0 against uid 42 wipes once and stores 42.
     */
    private fun removeLastUidCookies() {
        if (!sHasRemoveLastCookies.get()) {
            LogUtil.d(TAG, "try removeLastUidCookies!")
            synchronized(sHasRemoveLastCookies) {
                if (!sHasRemoveLastCookies.get()) {
                    if (AccountUtil.getUid() != lastUid) {
                        val lastUidTemp = lastUid
                        clearAllCookie()
                        lastUid = AccountUtil.getUid()
                        LogUtil.e(TAG, "remove last uid $lastUidTemp success!")
                    }
                    sHasRemoveLastCookies.set(true)
                }
            }
        }
    }

    /**
     * Both collectors add into one map keyed by root URL: first the common cookies, then the token
     * cookies.
     */
    private fun collectAllCookie(url: String): HashMap<String, ArrayList<Cookie>> {
        val existCookie = HashMap<String, ArrayList<Cookie>>()

        collectCommonCookie(url, existCookie)
        collectDomainRelatedCookies(url, existCookie)

        return existCookie
    }

    private fun collectCommonCookie(url: String, cookiesMap: HashMap<String, ArrayList<Cookie>>) {
        // The common cookies always go under the built-in domain's http root with a dotted cookie
        // domain; the url argument is not used.
        val urlQQ = buildUrl("qq.com")
        addCookieIntoMap(urlQQ, buildCookie(COOKIE_KEY_UIN, AccountUtil.getUid().toString(), "qq.com"), cookiesMap)
        addCookieIntoMap(urlQQ, buildCookie(COOKIE_KEY_LOGIN_TYPE, AccountUtil.getLoginType().toString(), "qq.com"), cookiesMap)
        addCookieIntoMap(urlQQ, buildCookie(COOKIE_KEY_IMEI, DeviceUtil.getIMEI(), "qq.com"), cookiesMap)
    }

    private fun collectDomainRelatedCookies(url: String, cookiesMap: HashMap<String, ArrayList<Cookie>>) {
        if (!TextUtils.isEmpty(url)) {
            val urlDomain = needTokenDomain(url)
            if (!TextUtils.isEmpty(urlDomain)) {
                val newUrl = buildUrl(urlDomain)
                addCookieIntoMap(newUrl, buildCookie(COOKIE_KEY_TOKEN, AccountUtil.getToken(), urlDomain), cookiesMap)
                addCookieIntoMap(newUrl, buildCookie(COOKIE_KEY_TOKEN_TYPE, AccountUtil.getTokenType(), urlDomain), cookiesMap)
                if (AccountUtil.getLoginType() == 1) {
                    addCookieIntoMap(newUrl, buildCookie(COOKIE_KEY_SKEY, AccountUtil.getToken(), urlDomain), cookiesMap)
                }
            }
        }
    }

    /**
     * Appends to the list for url, creating the list on first use; an empty url is dropped.
     */
    private fun addCookieIntoMap(url: String, cookie: Cookie, cookiesMap: HashMap<String, ArrayList<Cookie>>) {
        if (!TextUtils.isEmpty(url)) {
            var webCookie: ArrayList<Cookie>? = cookiesMap[url] ?: ArrayList()
            webCookie!!.add(cookie)
            cookiesMap.put(url, webCookie)
        }
    }
}
