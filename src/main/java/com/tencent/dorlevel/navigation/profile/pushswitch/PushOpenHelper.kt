/*
 * Reads and writes push-notification switch settings through two WNS requests. Each function
 * builds a ToServiceMsg from a command string and a request packet, then sends it through
 * WnsClient.INSTANCE. Work runs on the wns scheduler, results arrive on the Android main thread,
 * and only the response's data field is emitted. The two calls share no state and can be made in
 * any order.
 */
package com.tencent.dorlevel.navigation.profile.pushswitch

import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.wns.protocols.community.GetPushOpenDetailReq
import com.tencent.dorlevel.wns.protocols.community.GetPushOpenDetailRsp
import com.tencent.dorlevel.wns.protocols.community.OpenStateInfo
import com.tencent.dorlevel.wns.protocols.community.SetPushOpenStateReq
import com.tencent.dorlevel.wns.protocols.community.SetPushOpenStateRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

object PushOpenHelper {

    /**
     * 获取推送配置详情
     */
    fun getPushOpenDetail(): Observable<GetPushOpenDetailRsp> {
        val msg = ToServiceMsg.build {
            setCmd("community.AppPushControlServer.AppPushControlObj/GetPushOpenDetail")
            setRequestPacket(GetPushOpenDetailReq())
        }
        return WnsClient.INSTANCE
            .sendWnsRequest(msg, GetPushOpenDetailRsp::class.java)
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Emits only the payload, so subscribers never see the rest of the response
                // wrapper.
                return@map it.data
            }
    }

    /**
     * 设置推送开关
     */
    fun setPushOpenState(type: Int, status: Int, subItemType: Int = 0): Observable<SetPushOpenStateRsp> {
        // Callers that omit subItemType send item_type 0.
        val req = SetPushOpenStateReq()
        req.open_type = type
        val info = OpenStateInfo()
        info.status = status
        info.item_type = subItemType
        // Status and item type travel nested in OpenStateInfo, while open_type sits on the request
        // itself.
        req.stateInfo = info
        val msg = ToServiceMsg.build {
            setCmd("community.AppPushControlServer.AppPushControlObj/SetPushOpenState")
            setRequestPacket(req)
        }
        return WnsClient.INSTANCE
            .sendWnsRequest(msg, SetPushOpenStateRsp::class.java)
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // Same unwrapping as the detail call: only the data payload reaches the
                // subscriber.
                return@map it.data
            }
    }
}
