/*
 * Handles an account status byte pushed as a live update, without extending LiveUpdateAction. Only
 * the delete-account status acts, and only while a user is logged in: it wraps a dialog display
 * for the current activity in a Runnable handed to ThreadManager2.
 */
package com.tencent.dorlevel.push.liveupdate.action

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.DeleteAccountDialog
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil

class AccountStatusUpdateAction {
    fun update(status: Byte) {
        // Only STATUS_DELETE_ACCOUNT (1) has a branch, so any other byte does nothing.
        when (status) {
            STATUS_DELETE_ACCOUNT -> {
                if (AccountUtil.LoginState.isLogin()) {
                    LogUtil.debug(TAG, "AccountStatusUpdateAction update")
                    ThreadManager2.cancel(Runnable {
                        // With no activity reference, or one already cleared, the dialog is
                        // skipped.
                        GlobalEventManager.getCurrentActivityRef()?.get()?.run {
                            DeleteAccountDialog(
                                this,
                                type = 2
                            ).show()
                        }

                    })

                }
            }

        }
    }

    companion object {
        const val STATUS_DELETE_ACCOUNT: Byte = 1
        private const val TAG = "AccountStatusUpdateAction"
    }
}
