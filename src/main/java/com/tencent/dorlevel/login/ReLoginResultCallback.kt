/*
 * Reports a re-login result from the auth helper on the switch-account dialog, then closes the
 * dialog.
 */
package com.tencent.dorlevel.login

import android.os.Bundle
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil

class ReLoginResultCallback : Function2<Int, Bundle?, Unit> {
    private val dialog: SwitchAccountDialog

    constructor(dialog: SwitchAccountDialog) {
        this.dialog = dialog
    }

    /**
     * 重新登录回调
     */
    override fun invoke(errorCode: Int, info: Bundle?) {
        // Code 0 only shows success; codes 1 and 3 show a toast and log out, with a null bundle
        // logging a null message; any other code skips straight to the dismiss.
        when (errorCode) {
            0 -> //授权成功
                ToastUtil.show(dialog.context, "重新登录成功")
            1 -> {
                ToastUtil.show(dialog.context, "重新登录失败")
                val msg = info?.getString("msg")
                LogUtil.d(BoodoAccountManager.TAG, "login fail result message $msg")
                AccountUtil.logout()
            }
            3 -> {
                ToastUtil.show(dialog.context, "你取消了登录")
                LogUtil.d(BoodoAccountManager.TAG, "user cancel login process ")
                AccountUtil.logout()
            }
            else -> {
            }
        }
        // Dismiss runs for every code, including unknown ones.
        dialog.dismiss()
    }
}
