/*
 * Reads the stored account through BoodoAccountManager, then posts an AccountLoginTask carrying it
 * to the UI handler and returns the post result.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.thread.ThreadManager

object AccountFromDbReader : Function0<Boolean> {
    override fun invoke(): Boolean {
        val accountFromDB = BoodoAccountManager.readAccountFromDB()
        return ThreadManager.getUIHandler()
                .post(AccountLoginTask(accountFromDB))
    }
}
