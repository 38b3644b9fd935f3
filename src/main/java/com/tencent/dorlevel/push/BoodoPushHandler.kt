/*
 * Tells the server about a push token when push is registered and when it is unregistered, each
 * time as a WNS request. Each method puts the token in a request packet, wraps it in a
 * ToServiceMsg under its own command string, logs the token and sends it through
 * WnsClient.INSTANCE. A private mapper object then turns each FromServiceMsg envelope into its
 * payload. The object holds only constants, so the two calls share no state.
 */
package com.tencent.dorlevel.push

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.SLoginOutReportAppInfoReq
import com.tencent.dorlevel.wns.protocols.comic_center.SLoginOutReportAppInfoRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SReportAppInfoReq
import com.tencent.dorlevel.wns.protocols.comic_center.SReportAppInfoRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.functions.Function

object BoodoPushHandler {
    /**
     * Sent with every register report; the unregister request does not carry it.
     */
    private const val COMIC_APP_ID = "YOUR_APP_ID"
    private const val REPORT_APP_INFO_REQ_CMD = "comic_login/report_app_info"
    private const val LOGINOUT_REPORT_APP_INFO_REQ_CMD = "comic_login/loginout_report_app_info"
    const val TAG = "BoodoPushHandler"
    internal fun notifyServerPushRegisterInfo(token: String?): Observable<SReportAppInfoRsp> {
        val req = SReportAppInfoReq(token, "", COMIC_APP_ID)
        val request = ToServiceMsg.build<SReportAppInfoReq> {
            this.setCmd(REPORT_APP_INFO_REQ_CMD)
            this.setRequestPacket(req)
        }
        LogUtil.debug(TAG, "[push] report push register: token=$token.")
        // RxJava's map only changes values, so any error from sendWnsRequest reaches subscribers
        // unchanged.
        return WnsClient.INSTANCE.sendWnsRequest(request, SReportAppInfoRsp::class.java).map(ReportAppInfoRspMapper)

    }

    internal fun notifyServerPushUnregisterInfo(token: String?): Observable<SLoginOutReportAppInfoRsp> {
        val req = SLoginOutReportAppInfoReq(token, 1)
        val request = ToServiceMsg.build<SLoginOutReportAppInfoReq> {
            this.setCmd(LOGINOUT_REPORT_APP_INFO_REQ_CMD)
            this.setRequestPacket(req)
        }
        LogUtil.debug(TAG, "[push] report push unregister: token=$token.")
        // Callers get only the unregister payload, not the envelope around it.
        return WnsClient.INSTANCE.sendWnsRequest(request, SLoginOutReportAppInfoRsp::class.java).map(LoginOutReportAppInfoRspMapper)
    }

    /**
     * A stateless singleton, so the same instance maps every register response.
     */
    private object ReportAppInfoRspMapper : Function<FromServiceMsg<SReportAppInfoRsp>, SReportAppInfoRsp> {
        override fun apply(it: FromServiceMsg<SReportAppInfoRsp>): SReportAppInfoRsp {
            return it.data
        }
    }

    private object LoginOutReportAppInfoRspMapper : Function<FromServiceMsg<SLoginOutReportAppInfoRsp>, SLoginOutReportAppInfoRsp> {
        override fun apply(it: FromServiceMsg<SLoginOutReportAppInfoRsp>): SLoginOutReportAppInfoRsp {
            return it.data
        }
    }
}
