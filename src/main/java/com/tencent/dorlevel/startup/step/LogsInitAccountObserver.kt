/*
 * Records a bury point under the step's TAG when the account changes: login or initialize logs the
 * login type with the uin, logout logs only the uin, and any other change type logs nothing.
 */
package com.tencent.dorlevel.startup.step

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.utils.LogUtil

/**
 * 仅在账号变更时，对不同的登录方式进行埋点
 */
class LogsInitAccountObserver(private val step: LogsInitStep) :
    (GlobalEventManager.AccountState) -> Unit {

    override fun invoke(state: GlobalEventManager.AccountState) {
        if (state.type == GlobalEventManager.AccountChangeType.LOGIN
            || state.type == GlobalEventManager.AccountChangeType.INITIALIZE
        ) {
            // A null account gives a null userLevel, which falls to UNKNOWN, and the uin then
            // prints as "null".
            val loginType = state.account?.userLevel
            // 1 = QQ, 2 = WX
            val loginTypeDesc = when (loginType) {
                1 -> "QQ"
                2 -> "WX"
                else -> "UNKNOWN"
            }
            LogUtil.buryPoint(step.TAG, "$loginTypeDesc=${state.account?.uin}")
        } else if (state.type == GlobalEventManager.AccountChangeType.LOGOUT) {
            LogUtil.buryPoint(step.TAG, "logOut=${state.account?.uin}")
        }
    }
}
