/*
 * Handles a failed complain report: the user always sees the same failure toast, while the log
 * records the WNS error code and message when present.
 */
package com.tencent.nijigen.navigation

import android.content.Context

import com.tencent.nijigen.R
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

class NativeTabNetworkUtilComplainReport3(private val context: Context) :
        Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Non-WNS throwables fall back to ReadHelper.UN_WNS_ERROR_CODE and their own message, or
        // an empty string when that is null.
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""

        val toast = context.getString(R.string.complain_report_error_failed)
        ToastUtil.show(context, toast)

        LogUtil.d("NativeTabNetworkUtilcomplainReport", "errorCode=$errorCode， errorMsg=$errorMsg")
    }

}
