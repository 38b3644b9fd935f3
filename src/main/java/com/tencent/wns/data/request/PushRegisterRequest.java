/*
 * Registers this device for push. The constructor picks the command from the trace uin, loads the
 * push key from TicketManager and stores the vendor ids, taking stored PushTokenStore tokens when
 * deviceId or pushToken is empty. buildBusiData packs all of this into a WnsCmdPushRegisterReq.
 * handleDownstream decodes the response and passes its UID to onSuccess.
 */
package com.tencent.wns.data.request;

import android.text.TextUtils;

import com.tencent.base.codec.Base64Codec;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.data.push.PushTokenStore;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdPushRegisterReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdPushRegisterRsp;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;

public class PushRegisterRequest extends Request2 {
    public boolean enabled = true;
    public int appId = 1;
    public String huaweiId; //华为推送ID
    public String xiaomiId; //小米推送ID
    public String pushToken;
    public String deviceId;

    /**
     * Push key for the trace uin; buildBusiData sends it together with its checksum.
     */
    byte[] pushKey = null;
    private short mode = 0;

    public PushRegisterRequest(long traceUin, boolean enabled, int appId,
                               byte[] msg, short mode, String xiaomiId,
                               String huaweiId,String deviceId,String pushToken) {
        super(traceUin);
        // A trace uin of exactly 999 selects the anonymous register command; any other value
        // selects push register.
        setExtraData(traceUin == 999L ? "wns.anony.register" : "wns.push.register");
        pushKey = TicketManager.getPushKey(traceUin);
        this.enabled = enabled;
        this.appId = appId;
        this.mode = mode;
        this.xiaomiId = xiaomiId;
        this.huaweiId = huaweiId;
        this.deviceId = deviceId;
        this.pushToken = pushToken;
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the stored token
        // for this trace uin.
        if(TextUtils.isEmpty(deviceId)){
            this.deviceId = PushTokenStore.getToken(traceUin,PushTokenStore.oppoTokenKey);
        }
        if(TextUtils.isEmpty(pushToken)){
            this.pushToken = PushTokenStore.getToken(traceUin,PushTokenStore.vivoTokenKey);
        }
    }


    @Override
    void handleDownstream(QmfDownstream qmfProtocal) {
        // With a null or empty body no callback fires at all, neither success nor error.
        if (qmfProtocal != null && qmfProtocal.BusiBuff != null && qmfProtocal.BusiBuff.length > 0) {
            WnsCmdPushRegisterRsp rsp = WupTool.decodeWup(
                    WnsCmdPushRegisterRsp.class, qmfProtocal.BusiBuff);
            if (rsp == null) {
                WnsLogger.verbose("PushRegisterRequest", "WnsCmdPushRegisterRsp null");
            } else {
                if (callback != null) {
                    // The registration UID is the result, and the encryption flag is always false.
                    callback.onSuccess(getTraceUin(), 0, rsp.UID, false, null);
                }
            }
        }
    }


    @Override
    public void onFailed(int errorCode, String errorMsg) {
        WnsLogger.verbose("PushRegisterRequest", String.format("[Session No:%d] ", serviceFlags)
                + String.format("[S:%d] ", getSeqNo()) + "PUSH-REGISTER Request Failed errCode = " + errorCode);
        if (callback != null) {
            callback.onError(getTraceUin(), errorCode, errorMsg, null);
        }
    }


    @Override
    byte[] buildBusiData() {
        // The value labelled anonyId in this log is the command field.
        WnsLogger.warn("PushRegisterRequest", String.format("[Session No:%d] ", serviceFlags)
                + String.format("[S:%d] ", getSeqNo()) + "PUSH-REGISTER buildBusiData,anonyId="+command+",xiaomiId="+this.xiaomiId+",huaweiId="+this.huaweiId);

        // The fields not used for registration are fixed to false, 0 or "" in the request.
        WnsCmdPushRegisterReq req = new WnsCmdPushRegisterReq(pushKey, null, this.enabled,
                false, (short) 0, (short) 0,
                Base64Codec.checksum(pushKey), this.appId, "", this.mode, "", this.xiaomiId, this.huaweiId, deviceId, pushToken);

        byte[] busData = WupTool.encodeWup(req);

        if (busData.length == 0) {//创建最小长度的输出带（一个字节）
            byte[] bytesData = new byte[1];
            bytesData[0] =  0x20;
            return bytesData;
        }
        return busData;
    }
}
