/*
 * Relays a finished picker login in two ways: an in-process bus event of type 1 carrying the
 * result code, and an explicit broadcast to PickerProcessReceiver carrying the same code under
 * account_picker_login.
 */
package com.tencent.dorlevel.login

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.InnerProcRxBus
import com.tencent.dorlevel.utils.LogUtil

object PickerLoginCallback : Function2<Int, Bundle?, Unit> {
    override fun invoke(resultCode: Int, info: Bundle?) {
        LogUtil.d(BoodoAccountManager.TAG, "loginWx for picker, result[$resultCode], data" + "[$info], now return callback to picker process!")
        InnerProcRxBus.post(false, PickerLoginEvent(1, resultCode))
        val accountChageIntent = Intent().apply {
            action = "com.tencent.dorlevel.login.broadcast_picker"
            component = ComponentName("com.tencent.dorlevel", "com.tencent.dorlevel.login.PickerProcessReceiver")
            putExtra("account_state", "account_picker_login")
            putExtra("account_picker_login", resultCode)
        }
        // The broadcast needs a top activity to send from; if there is none, or its reference
        // yields null, only the bus event goes out.
        val activity = GlobalEventManager.topActivity?.get()
        if (activity != null) {
            LogUtil.d(BoodoAccountManager.TAG, "dispatchAccountStateToPickerProcess: account_picker_login")
            activity.sendBroadcast(accountChageIntent)
        }
    }
}
