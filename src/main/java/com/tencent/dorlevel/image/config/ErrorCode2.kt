/*
 * Turns download failure messages into numeric error codes by matching substrings in the message
 * text.
 */
package com.tencent.dorlevel.image.config

object ErrorCode2 {

    // 下载相关
    const val ERROR_DOWNLOAD_FAILED = 60010
    const val ERROR_TIMEOUT = 60014
    const val ERROR_UNABLE_RESOLVE_HOST = 60015
    const val ERROR_SSL = 60016
    const val ERROR_CONNECT_FAIL = 60017

    fun getDownloadErrorCode(errMsg: String?): Int {
        return if (errMsg != null) {
            // Kotlin's `lowercase()` is locale-invariant, so the matching behaves the same on
            // every device locale.
            val msg = errMsg.lowercase()
            // The first matching branch wins. For example, "SSL read timed out" gives
            // `ERROR_TIMEOUT` (60014), not `ERROR_SSL`.
            when {
                (msg.contains("timeout") || msg.contains("timed out")) -> ERROR_TIMEOUT
                msg.contains("failed to connect") -> ERROR_CONNECT_FAIL
                msg.contains("ssl") -> ERROR_SSL
                msg.contains("unable to resolve host") -> ERROR_UNABLE_RESOLVE_HOST
                else -> ERROR_DOWNLOAD_FAILED
            }
        } else {
            // A null message gets the generic 60010, the same code as an unrecognized message.
            ERROR_DOWNLOAD_FAILED
        }
    }
}
