/*
 * Passes a resolved SectionPayInfo to the reader callback after logging its balance, price and
 * section fields.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.reader.pay.SectionPayInfo
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

internal class SectionPayInfoSuccessConsumer(private val callback: ReaderCallback<SectionPayInfo>) : Consumer<SectionPayInfo> {
    override fun accept(info: SectionPayInfo) {
        // Logs every pricing field before delivery, so the values the callback received can be
        // traced when debugging a purchase.
        LogUtil.d(ReadHelper.TAG, "remainBb is ${info.remainBb},payBb is ${info.payBb},name is ${info.name},title is ${info.title}," +
                "orgPrice is ${info.orgPrice},disPrice is ${info.disPrice}, afterSectionList is ${info.afterSectionList}.")
        callback.onSuccess(info)
    }
}
