/*
 * Handles picker login bus events: type 0 starts loginWXForPicker, while any other type, such as
 * the 1 that PickerLoginCallback posts, is only logged.
 */
package com.tencent.dorlevel.login

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

object PickerLoginConsumer: Consumer<PickerLoginEvent> {
    override fun accept(event: PickerLoginEvent) {
        LogUtil.d(BoodoAccountManager.TAG, "receive PickerLoginEvent [$event]")
        if (event.type == 0) {
            LogUtil.d(BoodoAccountManager.TAG, "in main process and start login wx!")
            BoodoAccountManager.loginWXForPicker()
        }
    }
}
