/*
 * Registers success and failure listeners on a recharge helper when invoked; each one sends a JSON
 * result to the page's payCallback function and files a business report tagged with the recharge
 * count. On success it also posts a state-sync event over RxBus before answering the page, so
 * other subscribers learn that the balance changed.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.pay.ReChargeInfo
import com.tencent.dorlevel.pay.ReChargeListenerHelper
import com.tencent.dorlevel.report.ReportManager
import org.json.JSONObject

class PayReChargeHandler(private val view: HybridWebView, private val payCallback: String, private val count: Int) : Function1<ReChargeListenerHelper, Unit> {

    override fun invoke(helper: ReChargeListenerHelper) {
        helper.onReChargeSuccess { _: ReChargeInfo ->
            RxBus.post(StateSyncEvent("EVENT_BOOCOIN_CHANGE_EVENT", "reCharge", JSONObject()))

            // org.json accepts the unquoted key, so the page receives the normalized string
            // {"result":0}.
            val result = JSONObject("{result:0}")
            view.callFunction(payCallback, result.toString())
            // Success reports ret_id "1" and failure "0". The columns are BizReportData's (t5 the
            // 5th, oper_obj_type...); obj_type uses integer division, so a count of 250 gives "2".
            ReportManager.reportBizData("125", "40021",
                    oper_obj_type = "4", biz_subid = count.toString(),
                    obj_type = (count / 100).toString(), sec_id = "4", third_id = "",
                    ret_id = "1")
        }
        helper.onReChargeFailed { info: ReChargeInfo ->
            val result = JSONObject()
            // The failure payload carries the helper's result code plus payment state, channel and
            // provide state, so the page can tell where the recharge stopped.
            result.put("result", info.resultCode)
            result.put("payState", info.payState)
            result.put("channel", info.payChannel)
            result.put("provideState", info.provideState)
            view.callFunction(payCallback, result.toString())
            ReportManager.reportBizData("125", "40021",
                    oper_obj_type = "4", biz_subid = count.toString(),
                    obj_type = (count / 100).toString(), sec_id = "4", third_id = "",
                    ret_id = "0")
        }
    }
}
