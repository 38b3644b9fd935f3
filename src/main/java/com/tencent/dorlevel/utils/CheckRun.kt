package com.tencent.dorlevel.utils

import com.tencent.dorlevel.thread.ThreadManager

/**
 * Runs [business] only when [check] passes; otherwise [invoke] runs instead (e.g. tells the user
 * what is missing). With [postToUi] the business is posted to the UI thread, else it runs at once
 * in the calling thread.
 */
abstract class CheckRun(private val postToUi: Boolean, private val business: () -> Unit) {

    /** Whether the business may run now. */
    abstract fun check(): Boolean

    /** What runs when [check] fails. */
    abstract fun invoke()

    fun run() {
        if (check()) {
            if (postToUi) {
                ThreadManager.getUIHandler().post { business() }
            } else {
                business()
            }
        } else {
            invoke()
        }
    }
}
