package com.tencent.dorlevel.router.interceptor

import android.view.View
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.SwitchAccountDialog
import com.tencent.dorlevel.utils.LogUtil

/**
 * The switch-account dialog's confirm button: signs in with the account type the link asked for
 * ([targetUserIdentityType]: 1 QQ, 2 WeChat); when the sign-in ends the dialog closes and the held
 * route goes on (see BoodoAccountAuthCallback).
 */
internal class RightButtonClickListener(
        private val dialog: SwitchAccountDialog,
        private val interceptor: BoodoAccountInterceptor,
        private val currentUserIdentityType: String,
        private val targetUserIdentityType: Int,
        private val chain: RouteInterceptor.Chain?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        LogUtil.d("BoodoAccountInterceptor", "switch account from identity[$currentUserIdentityType] " +
                "to login type[$targetUserIdentityType]")
        val callback = BoodoAccountAuthCallback(dialog, interceptor, chain)
        AccountUtil.switchAccount(targetUserIdentityType) { callback(this) }
    }
}

/**
 * The switch-account dialog's cancel button: the current account stays, the dialog closes and the
 * held route goes on.
 */
internal class LeftButtonClickListener(
        private val dialog: SwitchAccountDialog,
        private val interceptor: BoodoAccountInterceptor,
        private val currentUserIdentityType: String,
        private val targetUserIdentityType: Int,
        private val chain: RouteInterceptor.Chain?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        LogUtil.d("BoodoAccountInterceptor", "keep identity[$currentUserIdentityType], " +
                "no switch to login type[$targetUserIdentityType]")
        dialog.dismiss()
        interceptor.goToNextRoute(chain)
    }
}
