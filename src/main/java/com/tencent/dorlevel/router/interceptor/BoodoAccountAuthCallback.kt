/*
 * When invoked with an AccountAuthHelper, waits for authorization to finish, then closes the
 * switch-account dialog and lets the interceptor continue the route chain.
 */
package com.tencent.dorlevel.router.interceptor

import com.tencent.dorlevel.account.core.AccountAuthHelper
import com.tencent.dorlevel.login.SwitchAccountDialog
import com.tencent.dorlevel.utils.LogUtil

internal class BoodoAccountAuthCallback(
        private val dialog: SwitchAccountDialog,
        private val interceptor: BoodoAccountInterceptor,
        private val chain: RouteInterceptor.Chain?) : (AccountAuthHelper) -> Unit {

    override operator fun invoke(helper: AccountAuthHelper) {
        helper.onAuthFinished { result, data ->
            LogUtil.d(
                    "BoodoAccountInterceptor",
                    "showSwitchAccountDialog.onAuthFinished[result($result), " +
                            "data($data)], now continue chain.proceed"
            )
            // Result and data are only logged, so the dialog closes and the chain continues on
            // every outcome.
            dialog.dismiss()
            interceptor.goToNextRoute(chain)
        }
    }
}
