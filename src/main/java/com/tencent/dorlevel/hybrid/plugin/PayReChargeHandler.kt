package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.pay.ReChargeInfo
import com.tencent.dorlevel.pay.ReChargeListenerHelper
import com.tencent.dorlevel.report.ReportManager
import org.json.JSONObject

/**
 * Registers both recharge outcomes on the helper; each one answers the page through payCallback
 * and sends one report.
 */
class PayReChargeHandler(private val view: IHybridView, private val payCallback: String, private val count: Int) : Function1<ReChargeListenerHelper, Unit> {

    override fun invoke(helper: ReChargeListenerHelper) {
        helper.onReChargeSuccess { _: ReChargeInfo ->
            RxBus.post(StateSyncEvent("EVENT_BOOCOIN_CHANGE_EVENT", "reCharge", JSONObject()))

            // Success always answers 0; the failure path passes the recharge's own codes instead.
            val result = JSONObject("{result:0}")
            view.callJsCallback(payCallback, result)
            // Success reports resultCode "1" and failure "0". t10 uses integer division, so a
            // count of 250 gives "2".
            ReportManager.reportBizData("125", "40021",
                    t5 = "4", t9 = count.toString(),
                    t10 = (count / 100).toString(), t12 = "4", t13 = "",
                    resultCode = "1")
        }
        helper.onReChargeFailed { info: ReChargeInfo ->
            val result = JSONObject()
            result.put("result", info.resultCode)
            result.put("payState", info.payState)
            result.put("channel", info.payChannel)
            result.put("provideState", info.provideState)
            view.callJsCallback(payCallback, result)
            ReportManager.reportBizData("125", "40021",
                    t5 = "4", t9 = count.toString(),
                    t10 = (count / 100).toString(), t12 = "4", t13 = "",
                    resultCode = "0")
        }
    }
}
