/*
 * Receives the outcome of a danmaku complaint as a success flag and an optional message.
 */
package com.tencent.dorlevel.danmaku.source

interface IDanmakuComplainCallback {
    fun onResponse(isSuccess: Boolean, message: String?)
}
