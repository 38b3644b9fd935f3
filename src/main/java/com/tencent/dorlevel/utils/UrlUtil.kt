package com.tencent.dorlevel.utils

import android.net.Uri

/**
 * Url helpers: query pairs added to a url, a url checked or turned into a [Uri].
 */
object UrlUtil {

    /** [url] with the ready-made query [query] ("a=1&b=2") appended, before any '#' fragment. */
    @JvmStatic
    fun addParamToUrl(url: String, query: String): String = ImageUrlUtils.appendQuery(url, query)

    /** [url] with the pair [param] ("key=value") appended unless the url's query already has that key. */
    @JvmStatic
    fun addParamIfNotExist(url: String, param: String): String {
        val key = param.substringBefore('=')
        if (key.isEmpty() || ImageUrlUtils.getUrlParam(url, key) != null) {
            return url
        }
        return addParamToUrl(url, param)
    }

    /** Whether the url is an http(s) url with a host. */
    @JvmStatic
    fun isValidUrl(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url.trim())
        val scheme = uri.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }

    /** The uri of a url or a local path ("" gives [Uri.EMPTY]). */
    @JvmStatic
    fun toUri(url: String?): Uri = ImageUrlUtils.getUri(url)
}
