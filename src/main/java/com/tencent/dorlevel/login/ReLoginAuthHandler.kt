/*
 * Hooks a ReLoginResultCallback bound to the given dialog onto the auth helper, so that dialog
 * reports the result and closes.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.account.core.AccountAuthHelper

class ReLoginAuthHandler : Function1<AccountAuthHelper, Unit> {
    private val dialog: SwitchAccountDialog

    constructor(dialog: SwitchAccountDialog) {
        this.dialog = dialog;
    }
    override fun invoke(helper: AccountAuthHelper) {
        helper.onAuthFinished(ReLoginResultCallback(dialog));
    }
}
