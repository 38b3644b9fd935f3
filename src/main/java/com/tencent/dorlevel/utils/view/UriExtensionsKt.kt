/*
 * Wraps Uri query lookups so that a null receiver or a thrown exception yields null. The OrEmpty
 * variants yield an empty value instead. On an exception, the uri, key and message are logged
 * under the UriExtensions tag.
 */
package com.tencent.dorlevel.utils.view

import android.net.Uri
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.Logger2

fun Uri?.getQueryParameterSafely(key: String?): String? {
    return try {
        // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs and
        // NullPointerException for a null key; both are caught here.
        this?.getQueryParameter(key)
    } catch (e: Exception) {
        val builder = StringOptimizer.obtainStringBuilder().append("getQueryParameter exception: ").append("uri=").append(this).append(", key=").append(key).append(", msg=").append(e.message)
        StringOptimizer.recycleStringBuilder(builder)
        Logger2.error("UriExtensions", builder.toString())
        null
    }
}

fun Uri?.getQueryParameterOrEmptySafely(key: String?): String {
    return getQueryParameterSafely(key) ?: ""
}

fun Uri?.getQueryParametersSafely(key: String?): List<String>? {
    return try {
        this?.getQueryParameters(key)
    } catch (e: Exception) {
        val builder = StringOptimizer.obtainStringBuilder().append("getQueryParameters exception: ").append("uri=").append(this).append(", key=").append(key).append(", msg=").append(e.message)
        StringOptimizer.recycleStringBuilder(builder)
        Logger2.error("UriExtensions", builder.toString())
        null
    }
}

fun Uri?.getQueryParametersOrEmptySafely(key: String?): List<String> {
    // Returns a new mutable list on failure, so each caller gets its own empty list.
    return getQueryParametersSafely(key) ?: mutableListOf()
}
