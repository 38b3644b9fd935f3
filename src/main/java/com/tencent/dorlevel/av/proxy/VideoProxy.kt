/*
 * Holds one HttpProxyCacheServer, created lazily on the application context, and uses it to turn
 * media URLs into local caching-proxy URLs. It also tells network URLs apart from other URLs.
 */
package com.tencent.dorlevel.av.proxy

import android.net.Uri
import android.text.TextUtils

import com.danikula.videocache.HttpProxyCacheServer
import com.tencent.dorlevel.BaseApplicationLike

object VideoProxy {
    var proxy : HttpProxyCacheServer? = null
    fun getProxyUrl(url:String?) : String {
        val proxyUrl  = proxy().getProxyUrl(url)
        return proxyUrl
    }

    /**
     * Builds the server on the first call only, and every later call reuses the same instance.
     */
    fun proxy(): HttpProxyCacheServer{
        if (proxy == null) {
            proxy = HttpProxyCacheServer(BaseApplicationLike.getBaseApplication().application)
        }
        return proxy!!
    }
    /**
     * Returns true only for the exact schemes http and https, compared case-sensitively, so a file
     * path returns false.
     */
    fun isNetUrl(url: String?) :Boolean {
        val uri = Uri.parse(url)
        if (TextUtils.equals("http", uri.scheme) || TextUtils.equals("https", uri.scheme)) {
            return true
        } else {
            return false
        }
    }

}
