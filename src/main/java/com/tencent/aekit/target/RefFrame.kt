/*
 * Holds a Frame with a reference count: lock adds references and unlock removes one. At zero the
 * frame is dropped, and it is cleared unless the holder is read-only or the frame's own unlock
 * returns true.
 */
package com.tencent.aekit.target

import com.tencent.aekit.openrender.internal.Frame

class RefFrame {
    var frame : Frame? = null
        private set

    var readOnly = false // 如果为true，clean时不会调用frame的clear()

    private var refCnt = 0
    private val TAG = "RefFrame-${this.hashCode().toString(16)}"

    companion object {
        fun wrap(frame: Frame?) : RefFrame {
            return RefFrame().apply {
                this.frame = frame
            }
        }
    }

    fun lock(lockCnt: Int = 1): RefFrame {
        refCnt += lockCnt
        return this
    }

    fun unlock(): RefFrame {
        refCnt--
        if (refCnt == 0) clean()
        return this
    }

    private fun clean() {
        if (frame?.unlock() != true && !readOnly) {
            frame?.clear()
        }
        frame = null
    }
}
