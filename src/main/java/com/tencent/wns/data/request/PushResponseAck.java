/*
 * Replies to a received push. The constructor loads the push key for the trace uin and keeps the
 * target and the ack flag, with sending turned off. buildBusiData packs these into a PushRsp along
 * with the key checksum. Downstream and failure only log.
 */
package com.tencent.wns.data.request;

import com.tencent.base.codec.Base64Codec;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.jce.PUSHAPI.PushRsp;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;

public class PushResponseAck extends Request2 {
    byte[] sessionData = null;
    boolean ackFlag = false;
    PushIdentity target = null;

    public PushResponseAck(long traceUin, PushIdentity target, byte[] data, boolean serverACK) {
        super(traceUin);
        setSendEnabled(false);
        setExtraData("wns.pushrsp");
        sessionData = TicketManager.getPushKey(traceUin);
        this.target = target;
        this.ackFlag = serverACK;
    }


    @Override
    void handleDownstream(QmfDownstream qmfProtocal) {
        WnsLogger.warn("PushResponseAck", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "requestSuccess");
    }


    @Override
    public void onFailed(int errorCode, String errorMsg) {
        WnsLogger.verbose("PushResponseAck", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "requestFailed errCode = " + errorCode);
    }


    @Override
    byte[] buildBusiData() {
        // target must be non-null because its fields are read directly; ackFlag true becomes byte
        // 1, false becomes byte 0.
        PushRsp pushRsp = new PushRsp(sessionData, target.uin, target.name, (byte) (ackFlag ? 0x01 : 0x00), Base64Codec.checksum(sessionData));
        return WupTool.encodeWup(pushRsp);
    }


    /**
     * Pairs the uin and name of the push being answered; they default to 0 and "" and are read
     * directly by the outer class.
     */
    public static class PushIdentity {
        private long uin = 0;
        private String name = "";

        public PushIdentity(long uin, String name) {
            setUin(uin);
            setName(name);
        }


        public void setUin(long uin) {
            this.uin = uin;
        }


        public void setName(String name) {
            this.name = name;
        }
    }
}
