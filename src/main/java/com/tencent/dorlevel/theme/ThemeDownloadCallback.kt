/*
 * Reports that a theme download finished, with an optional error code and message.
 */
package com.tencent.dorlevel.theme

interface ThemeDownloadCallback {
    fun onComplete(data: ThemeData, errCode: Int = 0, errMsg: String = "")
}
