/*
 * Shows a toast for a complain-report reply, choosing the text by rsp.ret, then logs the code
 * together with the chosen text.
 */
package com.tencent.nijigen.navigation

import android.content.Context

import com.tencent.nijigen.R
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.wns.protocols.community.SCountComplainRsp

import io.reactivex.functions.Consumer

class NativeTabNetworkUtilComplainReport2(private val context: Context) :
        Consumer<SCountComplainRsp> {
    override fun accept(rsp: SCountComplainRsp) {
        val toast = when (rsp.ret) {
            0 -> context.getString(R.string.chat_report_tips)

            // 204000 and 204001 select the duplicate and over-frequency strings; any other code,
            // like 0, falls back to chat_report_tips, so unknown codes still show the generic tip.
            204000 -> context.getString(R.string.complain_report_error_duplicate)
            204001 -> context.getString(R.string.complain_report_error_over_frequency)

            else -> context.getString(R.string.chat_report_tips)
        }
        ToastUtil.show(context, toast)

        LogUtil.d("NativeTabNetworkUtilcomplainReport", "ret is ${rsp.ret} , toast is $toast")

    }
}
