/*
 * Converts the reply to a notification strip query into a (data, code) callback. With ret 0 and an
 * info whose id is not blank, it copies the info fields into a new NotificationStripData and
 * passes it with 0. With ret 0 but null info or a blank id, it passes null with 0, so callers must
 * read that as no strip rather than as failure. A non-zero ret passes null with that ret.
 */
package com.tencent.dorlevel.navigation.recommend

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.platform_emergency_information.SGetEmergencyInformationRsp
import com.tencent.wns.FromServiceMsg

import io.reactivex.functions.Consumer

class NotificationStripDataConsumer(private val bizId: String, private val task: (NotificationStripData?, Int) -> Unit) : Consumer<FromServiceMsg<SGetEmergencyInformationRsp>> {
    override fun accept(msg: FromServiceMsg<SGetEmergencyInformationRsp>) {
        if (msg.data.ret == 0) {
            val info = msg.data.info
            if (info != null && !info.id.isBlank()) {
                val data = NotificationStripData().apply {
                    setId(info.id)
                    // Only an ifCloseble of exactly 1 makes the strip closeable; 0 or 2 gives
                    // false.
                    setCloseable(info.ifCloseble == 1)
                    setNotificationText(info.text)
                    setTitle(info.customNoticeTypeName)
                    setUrl(info.url)
                    setType(info.noticeType)
                    setImageUrl(info.imageUrl)
                }
                LogUtil.i("recommendData", "getNotificationStripData: $data, bizId=$bizId")
                task(data, 0)
            } else {
                LogUtil.i("recommendData", "getNotificationStripData: success, but data is empty, bizId=$bizId")
                task(null, 0)
            }
            LogUtil.d("recommendData", "get notification strip data success, bizId=$bizId")
        } else {
            task(null, msg.data.ret)
            LogUtil.e("recommendData", "errorCode:${msg.data.ret} ,errorMsg: ${msg.data.errmsg}, bizId=$bizId")
        }
    }
}
