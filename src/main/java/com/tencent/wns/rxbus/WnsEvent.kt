/*
 * Holds a mutable state code, default 0, and an optional WnsException.
 */
package com.tencent.wns.rxbus

import com.tencent.wns.exception.WnsException

/**
 * Wns事件，携带状态及异常信息
 */
class WnsEvent(var state: Int = 0, var exception: WnsException? = null) {
    companion object
}
