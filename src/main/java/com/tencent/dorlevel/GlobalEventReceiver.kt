package com.tencent.dorlevel

import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Hands the events posted on the app's RxBus to one callback, on the main thread, for as long as
 * [activity] lives (the subscription is one of the activity's disposables).
 */
class GlobalEventReceiver(private val activity: BaseActivity) {
    interface Callback {
        fun onReceive(event: Any?)
    }

    fun setCallback(callback: Callback) {
        activity.addDisposable(RxBus.toFlowable(Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onReceive(it) }, {
                LogUtil.d("GlobalEventReceiver", "receive event error: ${it.message}")
            }))
    }
}
