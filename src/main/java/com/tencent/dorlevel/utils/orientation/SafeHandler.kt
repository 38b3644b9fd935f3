/*
 * Wraps another Handler. Messages are queued and dispatched on this handler's own looper, and any
 * Exception thrown while a message is dispatched is logged here instead of reaching the looper.
 */
package com.tencent.dorlevel.utils.orientation

import android.os.Handler
import android.os.Message

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.Logger2

class SafeHandler(private val real: Handler): Handler() {

    companion object {
        private const val TAG = "SafeHandler"
    }

    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            Logger2.e(TAG,
                StringOptimizer.obtainStringBuilder()
                    .append("dispatch message error: ")
                    .append(e.message)
                    .let {
                        StringOptimizer.recycleStringBuilder(it)
                        it.toString()
                    }
            )
        }
    }

    override fun handleMessage(msg: Message) {
        // Messages are passed straight to the wrapped handler's handleMessage, so its logic runs
        // inside the try block above.
        real.handleMessage(msg)
    }
}
