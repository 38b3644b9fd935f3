package com.tencent.dorlevel.utils

import android.net.Uri
import java.io.File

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

        fun appendExtra(url: String, query: String): String = appendQuery(url, query)

        /** [url] with the ready-made query [params] appended. */
        fun buildUrl(url: String, params: String): String = appendQuery(url, params)

        /** A trimmed image url; a scheme-relative "//host/.." one gets https. Null is "". */
        @JvmStatic
        fun formatUrl(url: String?): String {
            val trimmed = url?.trim() ?: return ""
            return if (trimmed.startsWith("//")) "https:$trimmed" else trimmed
        }

        @JvmStatic
        fun toImageUrl(url: String?): String = formatUrl(url)

        @JvmStatic
        fun getImageUrl(url: String?): String = formatUrl(url)

        @JvmStatic
        fun getCoverUrl(url: String?): String = formatUrl(url)

        @JvmStatic
        fun getUrl(url: String?): String = formatUrl(url)

        /** The uri of an image: a bare local path as a file uri, anything else parsed after [formatUrl]. */
        @JvmStatic
        fun getUri(url: String?): Uri {
            val formatted = formatUrl(url)
            return when {
                formatted.isEmpty() -> Uri.EMPTY
                formatted.startsWith("/") -> Uri.fromFile(File(formatted))
                else -> Uri.parse(formatted)
            }
        }

        @JvmStatic
        fun getImageUri(url: String?): Uri = getUri(url)

        @JvmStatic
        fun toUri(url: String?): Uri = getUri(url)

        /** Whether the url's path (without query or fragment) ends with an image file extension. */
        @JvmStatic
        fun isImageUrl(url: String?): Boolean {
            val path = url?.substringBefore('#')?.substringBefore('?')?.lowercase() ?: return false
            return IMAGE_EXTENSIONS.any { path.endsWith(it) }
        }

        private val IMAGE_EXTENSIONS = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp")
    }
}
