/*
 * Registers the shared PickerLoginCallback to run when the given auth helper finishes
 * authorization.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.account.core.AccountAuthHelper

object PickerAuthHandler : Function1<AccountAuthHelper, Unit> {
    override fun invoke(helper: AccountAuthHelper) {
        helper.onAuthFinished(PickerLoginCallback)
    }
}
