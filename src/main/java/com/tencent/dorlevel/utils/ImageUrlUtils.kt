package com.tencent.dorlevel.utils

/**
 * Url query helpers: each appends a ready-made query ("a=1&b=2") to a url, before any '#' fragment.
 */
class ImageUrlUtils {
    companion object {
        fun appendQuery(url: String, query: String): String {
            if (query.isEmpty()) return url
            val hash = url.indexOf('#')
            val base = if (hash < 0) url else url.substring(0, hash)
            val fragment = if (hash < 0) "" else url.substring(hash)
            val separator = when {
                !base.contains('?') -> "?"
                base.endsWith("?") || base.endsWith("&") -> ""
                else -> "&"
            }
            return base + separator + query + fragment
        }

        fun appendQueryParam(url: String, query: String): String = appendQuery(url, query)

        fun appendParams(url: String, query: String): String = appendQuery(url, query)

        fun addUrlParam(url: String, query: String): String = appendQuery(url, query)

        /** The raw value of key in a "a=1&b=2" list, or null when the key is absent. */
        fun getParamValue(query: String, key: String): String? = query.split('&').firstOrNull { it.substringBefore('=') == key }?.substringAfter('=', "")

        /** The raw value of key in the url's query (before any '#'), or null when absent. */
        fun getUrlParam(url: String, key: String): String? = getParamValue(url.substringBefore('#').substringAfter('?', ""), key)
    }
}
