/*
 * Turns raw clicks into single- or double-tap callbacks. handleClick posts a delayed single-click
 * message, and a second click that arrives soon enough removes it and posts a double-click message
 * instead. handleMessage runs on this handler's looper and passes the message payload to the
 * matching listener.
 */
package com.tencent.dorlevel.utils.orientation

import android.os.Handler
import android.os.Message

import com.tencent.dorlevel.utils.Logger2

class DoubleClickHandler<T> : Handler() {

    private var lastTime: Long = 0
    private var currTime: Long = 0

    var singleTapListener: ((value: T?) -> Unit)? = null
    var doubleTapListener: ((value: T?) -> Unit)? = null
    companion object {
        private const val SINGLE_CLICK = 0
        private const val DOUBLE_CLICK = 1
        private const val TAG = "DoubleClickHandler"
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.what) {
            SINGLE_CLICK -> {
                singleTapListener?.invoke(msg.obj as? T)
                Logger2.d(TAG, "onSingleClick")
            }
            DOUBLE_CLICK -> {
                doubleTapListener?.invoke(msg.obj as? T)
                Logger2.d(TAG, "onDoubleClick")
            }
            else -> {}
        }
    }

    fun handleClick(data: T?) {
        lastTime = currTime
        currTime = System.currentTimeMillis()
        // a second click within 250 ms counts as a double click
        if (currTime - lastTime < 250) {
            // Resetting both times makes a third quick click start a new pair instead of counting
            // as another double click.
            currTime = 0
            lastTime = 0
            removeMessages(SINGLE_CLICK)
            sendMessage(obtainMessage(DOUBLE_CLICK, data))
        } else {
            // The delay is slightly longer than the 250 ms window, so a following click can still
            // remove this message before it runs.
            sendMessageDelayed(obtainMessage(SINGLE_CLICK, data), 260L)
        }
    }
}
