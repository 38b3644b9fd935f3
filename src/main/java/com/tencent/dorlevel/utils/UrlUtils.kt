package com.tencent.dorlevel.utils

import android.net.Uri

/**
 * URL helpers.
 */
object UrlUtils {

    /**
     * The last path segment of the url, without query or fragment ("" when it has none).
     */
    @JvmStatic
    fun getFileName(url: String): String = Uri.parse(url).lastPathSegment ?: ""

    /**
     * The name a downloaded file of this url is saved under: the MD5 of the whole url (query
     * included, so byte ranges of one file get names of their own).
     */
    @JvmStatic
    fun toLocalName(url: String): String = MD5Util.md5(url)

    /** The url with surrounding blanks dropped and inner spaces escaped, ready to request. */
    @JvmStatic
    fun normalizeUrl(url: String): String = url.trim().replace(" ", "%20")
}
