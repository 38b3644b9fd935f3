package com.tencent.dorlevel.login

/**
 * The buttons of DeleteAccountDialog: confirm (or cancel) the notice, or recover the account
 * whose deletion is pending.
 */
interface OnDeleteAccountListener {
    fun onConfirm()

    fun onRecover()
}
