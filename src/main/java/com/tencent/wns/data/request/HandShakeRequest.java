/*
 * Performs the first exchange with the server and checks whether the client should be redirected.
 * buildBusiData sends the redirect flag and an SdkConnMgrInfo built from the IP strategy, the APN
 * type and the background flag. getCryptor always returns a ZeroKeyCryptor, whatever tickets are
 * stored. handleDownstream hands the raw downstream to the callback first, then reports
 * "wns.internal.handshake" with either the first redirect address or "no need redirect". onFailed
 * forwards the error and reports the same stat, and for code 526 only it also pauses and restarts
 * AccessCollector reporting.
 */
package com.tencent.wns.data.request;

import com.tencent.base.util.Base64Codec;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.config.ApnType;
import com.tencent.wns.cryptor.BaseCryptor;
import com.tencent.wns.cryptor.ZeroKeyCryptor;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.SdkConnMgrInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsIpInfo;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;
import com.qq.jce.wup.UniPacket;

public class HandShakeRequest extends Request2 {
    boolean needRedirect = false;
    /**
     * Default IP strategy value; the constructor always replaces it with its argument.
     */
    private byte ipPrinciple = 4;
    private byte apnType = ApnType.Unknown.getValue();
    private byte isBackground = (byte) 0;

    /**
     * establish connection of credibility for wns as the first handshake with wns server
     *
     * @param needRedirect   flag of redirect
     * @param callBack       redirect callback
     * @param ipPrinciple    ip strategy
     * @param apnType        apn Type
     * @param isBackground   flag of background
     */
    public HandShakeRequest(long uin, boolean needRedirect, RequestCallback callBack, byte ipPrinciple, byte apnType, byte isBackground) {
        super(uin);
        setExtraData("wns.handshake");
        setCallback(callBack);
        this.needRedirect = needRedirect;
        this.ipPrinciple = ipPrinciple;
        this.apnType = apnType;
        this.isBackground = isBackground;
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        if (downstream == null) {
            return;
        }

        // The callback receives the whole downstream, not the decoded WnsCmdHandShakeRsp, and is
        // called even when the body is empty; the decoding below only feeds the stat report.
        if (callback != null) {
            callback.onSuccess(getTraceUin(), 0, downstream, false, null);
        }

        if (downstream.BusiBuff == null || downstream.BusiBuff.length <= 0) {
            reportStat("wns.internal.handshake", downstream, "no need redirect");
            return;
        }

        final WnsCmdHandShakeRsp rsp = WupTool.decodeWup(WnsCmdHandShakeRsp.class, downstream.BusiBuff);

        // A null response, a null redirect list and an empty list are all reported the same way,
        // as no redirect.
        if (rsp == null || rsp.redirect == null || rsp.redirect.size() <= 0) {
            reportStat("wns.internal.handshake", downstream, "no need redirect");
            return;
        }

        // Only the first redirect entry is reported; its ip field is decoded with
        // Base64Codec.decodeIp and formatted as text alongside the port.
        final WnsIpInfo info = rsp.redirect.get(0);
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("need redirect ip = ").append(Base64Codec.formatIp(Base64Codec.decodeIp(info.ip)))
                .append(",port = ").append(info.port);
        StringOptimizer.recycleStringBuilder(builder);
        reportStat("wns.internal.handshake", downstream, builder.toString());
    }

    @Override
    protected BaseCryptor getCryptor() {
        return new ZeroKeyCryptor();
    }

    @Override
    protected void onPrepareExtra(UniPacket toSend) {
        // Sets redirect_ignore = 0 in the outgoing extra packet.
        toSend.put("redirect_ignore", Integer.valueOf(0));
    }

    @Override
    byte[] buildBusiData() {
        WnsLogger.warn("HandShakeRequest",
                String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo()) + "getBusiData needRedirect = " + needRedirect + ",ipPrinciple = " + ipPrinciple + ",apnType =" + apnType + ",isBackground = " + isBackground);
        // needRedirect goes out as the int 1 or 0.
        WnsCmdHandShakeReq req = new WnsCmdHandShakeReq(needRedirect ? 1 : 0, new SdkConnMgrInfo(ipPrinciple, apnType, isBackground));
        return WupTool.encodeWup(req);
    }

    @Override
    void onFailed(int errCode, String failedReason) {
        WnsLogger.verbose("HandShakeRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo()) + "HandShakeRequest Failed errCode = " + errCode);
        if (callback != null) {
            callback.onError(getTraceUin(), errCode, failedReason, null);
        }

        // For error 526, the stat message includes the pending error text from
        // WupTool.takePendingErrorInfo, and AccessCollector reporting is paused and its scheduler
        // restarted, the same steps B2Request takes after a successful login. Any other code
        // reports only "no need redirect".
        if (errCode == 526) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                    .append("no need redirect").append(" current errMessage = ").append(WupTool.takePendingErrorInfo());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            reportStat("wns.internal.handshake", errCode, stringBuilder.toString());
            AccessCollector.getInstance().pauseReporting();
            AccessCollector.getInstance().restartScheduler();
            return;
        }

        reportStat("wns.internal.handshake", errCode, "no need redirect");
    }
}
