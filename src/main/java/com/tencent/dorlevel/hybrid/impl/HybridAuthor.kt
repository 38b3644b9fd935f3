/*
 * Supplies login state and auth cookies to the hybrid web layer, and attaches account cookies only
 * to URLs whose host falls under a domain whitelist. getCookie and getWebCookie both call
 * needTokenDomain, which matches the URL host against the token whitelist. That whitelist is
 * parsed once from the built-in JSON in the companion object and cached in mDomainWhiteList. The
 * constructor is private, so instances come from the lazy instance property.
 */
package com.tencent.dorlevel.hybrid.impl

import android.net.Uri
import android.text.TextUtils
import android.util.ArrayMap

import com.tencent.hybrid.cookie.WebCookie
import com.tencent.hybrid.interfaces.AuthorInterface
import com.tencent.dorlevel.Login.AccountUtil
import com.tencent.dorlevel.utils.LogUtil

import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

import org.json.JSONArray
import org.json.JSONException

class HybridAuthor private constructor() : AuthorInterface {

    override fun getUserId(): Long {
        return AccountUtil.getUid()
    }

    override fun isLogin(): Boolean {
        // Visitors count as logged in, the same as account holders.
        return AccountUtil.isLogin() || AccountUtil.isVisitor()
    }

    override fun getCookie(url: String?): String {
        // apply is inline, so the return inside it exits getCookie itself when the URL matches. A
        // null URL falls through to the default.
        url?.apply {
            val domain = needTokenDomain(this)

            if (!TextUtils.isEmpty(domain)) {
                // The login type fills three cookie keys, and each pair ends with a semicolon,
                // e.g. comic_uid=42;comic_login_type=1;...
                return "$AUTHOR_KEY_UID=${AccountUtil.getUid()};" +
                        "$AUTHOR_KEY_LOGIN_TYPE=${AccountUtil.getLoginType()};" +
                        "$AUTHOR_KEY_USER_TYPE=${AccountUtil.getLoginType()};" +
                        "$AUTHOR_KEY_TOKEN_TYPE=${AccountUtil.getLoginType()};" +
                        "$AUTHOR_KEY_TOKEN=${AccountUtil.getAccount()?.token};"
            }

        }

        // A null or non-matching URL still gets login type and token type set to 0, but no uid or
        // token.
        return "$AUTHOR_KEY_LOGIN_TYPE=0;" +
        "$AUTHOR_KEY_TOKEN_TYPE=0;"
    }

    override fun getIsPreGetKey(): Int {
        return 0
    }

    override fun getIsCheckCookie(): Int {
        return 0
    }

    override fun getWebCookie(url: String?): ArrayList<WebCookie> {
        val webCookies = ArrayList<WebCookie>()

        url?.apply {
            val domain = needTokenDomain(this)
            if (domain != null && !TextUtils.isEmpty(domain)) {
                // A leading dot makes the cookie cover subdomains, so the whitelist entry qq.com
                // becomes .qq.com.
                val domainPrefix = if (domain.startsWith(".")) { domain } else { ".$domain" }

                webCookies.add(
                        WebCookie(
                                AUTHOR_KEY_UID,
                                AccountUtil.getUid().toString(),
                                "/",
                                domainPrefix
                        )
                )
                webCookies.add(
                        WebCookie(
                                AUTHOR_KEY_LOGIN_TYPE,
                                AccountUtil.getLoginType().toString(),
                                "/",
                                domainPrefix
                        )
                )
                webCookies.add(
                        WebCookie(
                                AUTHOR_KEY_USER_TYPE,
                                AccountUtil.getLoginType().toString(),
                                "/",
                                domainPrefix
                        )
                )
                webCookies.add(
                        WebCookie(
                                AUTHOR_KEY_TOKEN_TYPE,
                                AccountUtil.getLoginType().toString(),
                                "/",
                                domainPrefix
                        )
                )
                // With no account, the token cookie is still added, with an empty value.
                val authToken = AccountUtil.getAccount()?.token ?: ""
                webCookies.add(WebCookie(AUTHOR_KEY_TOKEN, authToken, "/", domainPrefix))
            }
        }

        // Empty when the URL is null or its host is not whitelisted; otherwise five cookies, all
        // with path /.
        return webCookies;
    }

    /**
     * Returns the matched domain, or an empty string when nothing matches; it never returns null
     * despite the nullable type.
     */
    fun needTokenDomain(url: String): String? {
        return matchUrlHostInDomains(AUTHOR_KEY_TOKEN, url, getDomainWhiteList(AUTHOR_KEY_TOKEN))
    }

    private fun matchUrlHostInDomains(type: String, url: String?, domains: Set<String>): String {
        var matchHost: String = ""

        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val curScheme = uri.scheme
            if ("http" != curScheme && "https" != curScheme) {
                return ""
            }

            if (uri.isHierarchical) {
                val urlHost = uri.host?.toLowerCase()
                urlHost?.apply {
                    if (!domains.contains(this)) {
                        for (domain in domains) {
                            if (this.endsWith(".$domain")) {
                                matchHost = domain
                                break
                            }
                        }
                    } else {
                        matchHost = this
                    }
                }
            }
        }
        if (TextUtils.isEmpty(matchHost)) {
            LogUtil.d(TAG, "$url not need $type")
        } else {
            LogUtil.d(TAG, "$matchHost need $type which extract from $url")
        }
        return matchHost
    }

    /**
     * Reads the ConcurrentHashMap first without a lock, then reads again under the lock so that
     * only one thread parses the config. An empty config is never cached, so it is parsed again on
     * every call and returns an empty set.
     */
    private fun getDomainWhiteList(key: String): Set<String> {
        if (TextUtils.isEmpty(key)) {
            return HashSet()
        }
        var domainSet: Set<String>? = mDomainWhiteList.get(key)
        if (domainSet != null) {
            return domainSet
        }

        synchronized(mDomainWhiteList) {
            domainSet = mDomainWhiteList.get(key)
            if (domainSet == null) {
                val newDomainSet = HashSet<String>(32)

                val withKeyConfig = getDomainConfig(key)
                if (withKeyConfig.length() != 0) {
                    for (i in 0..(withKeyConfig.length() - 1)) {
                        // Entries are not lowercased but hosts are, so only lowercase entries can
                        // match.
                        newDomainSet.add(withKeyConfig.optString(i, ""))
                    }

                    domainSet = newDomainSet
                    mDomainWhiteList[key] = newDomainSet
                }

                LogUtil.d(TAG, "$key domain white list: $domainSet")
            }
        }

        return domainSet ?: HashSet()
    }

    /**
     * Reads only the built-in DEFAULT_DOMAIN_CONFIG; malformed JSON is logged and gives an empty
     * array.
     */
    private fun getDomainConfig(key: String): JSONArray {
        if (TextUtils.isEmpty(key)) {
            return JSONArray()
        }

        var domainCfg: JSONArray? = null

        try {
            //从内置的配置
            domainCfg = JSONArray(DEFAULT_DOMAIN_CONFIG[key])
            LogUtil.d(TAG,  "Load local default config for $key, value: $domainCfg}")

        } catch (e: JSONException) {
            LogUtil.e(TAG, "Decode builtin key $key config failed , msg: ${e.message}", e)
        }

        return domainCfg ?: JSONArray()
    }

    companion object {
        private const val AUTHOR_KEY_UID = "comic_uid"
        private const val AUTHOR_KEY_LOGIN_TYPE = "comic_login_type"
        private const val AUTHOR_KEY_USER_TYPE = "comic_user_type"
        private const val AUTHOR_KEY_TOKEN_TYPE = "comic_token_type"
        private const val AUTHOR_KEY_TOKEN = "comic_token"
        const val TAG = "HybridAuthor"
        val instance: HybridAuthor by lazy {
            HybridAuthor()
        }

        val LOCAL_CONFIG_KEYS: Array<String>

        /**
         * Companion initializers run in source order, so LOCAL_CONFIG_KEYS is set before
         * DEFAULT_DOMAIN_CONFIG takes its size.
         */
        init {
            LOCAL_CONFIG_KEYS = arrayOf(AUTHOR_KEY_TOKEN)
        }

        private val DEFAULT_DOMAIN_CONFIG: ArrayMap<String, String> =
                ArrayMap(LOCAL_CONFIG_KEYS.size)

        init {
            DEFAULT_DOMAIN_CONFIG[AUTHOR_KEY_TOKEN] = "[\"qq.com\"]"
        }
    }

    /**
     * The companion is initialized before any instance exists, so LOCAL_CONFIG_KEYS is ready when
     * this map is sized.
     */
    private val mDomainWhiteList = ConcurrentHashMap<String, Set<String>>(LOCAL_CONFIG_KEYS.size)
}
