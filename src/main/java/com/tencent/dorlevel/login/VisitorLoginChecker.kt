/*
 * On a switch to the foreground, retries auth once for a visitor with uid 0, if the manager
 * flagged that as needed.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.account.login.VisitorAccount
import com.tencent.dorlevel.utils.LogUtil

object VisitorLoginChecker : Function1<Boolean, Unit> {
    override fun invoke(front: Boolean) {
        if (front && BoodoAccountManager.needLoginAuthForVisitor && AccountUtil.uid ==
            0L) {
            LogUtil.e(BoodoAccountManager.TAG,
                "notifyFrontOrBackgroundSwitch, Visitor Login again!")
            val account = AccountUtil.getAccount()
            if (account is VisitorAccount) {
                AccountAuthImpl.instance.loginAuth(account)
            }
            // Cleared even when the account is not a VisitorAccount, so later switches do not
            // retry.
            BoodoAccountManager.needLoginAuthForVisitor = false
        }
    }
}
