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
}
