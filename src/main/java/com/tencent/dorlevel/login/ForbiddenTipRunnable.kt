/*
 * Chooses how to report a forbidden state by login status: a toast with the message when logged
 * in, the manager's tip dialog otherwise.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.utils.ToastUtil

/**
 * 已登录时提示错误信息，未登录时弹出提示框
 */
class ForbiddenTipRunnable : Runnable {
    private val errorMessage: String?
    constructor(msg: String?) {
        this.errorMessage = msg
    }

    override fun run() {
        if (AccountUtil.isLogin()) {
            // A null or blank message shows nothing, and when logged out the message is never
            // used.
            if (errorMessage != null && !errorMessage.isBlank()) {
                ToastUtil.show(BaseApplicationLike.gApplicationLike.getApplication(), errorMessage)
            }
        } else {
            BoodoAccountManager.showForbiddenTipDialog()
        }
    }


}
