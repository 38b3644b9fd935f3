/*
 * Abstract live-update action whose flag always keeps bits 0 and 1 set.
 */
package com.tencent.dorlevel.push.liveupdate

abstract class LiveUpdateAction(flags: Int = 0) {
    var flag = flags or 3

    abstract fun update()

    companion object
}
