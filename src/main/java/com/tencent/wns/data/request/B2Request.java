/*
 * Runs the login exchange that turns the stored A2 ticket into a B2 ticket. buildBusiData wraps
 * loginData in a WnsCmdLoginReq, and getCryptor picks the encryption for the outgoing packet.
 * handleDownstream decodes the WnsCmdLoginRsp and gives a B2Ticket to the callback. The success
 * path and the failure path each report a "wns.internal.login.b2" stat tagged with the request's
 * priority, and the success path also pauses and restarts AccessCollector reporting.
 */
package com.tencent.wns.data.request;

import com.tencent.base.codec.Base64Codec;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.cryptor.BaseCryptor;
import com.tencent.wns.cryptor.KeyedCryptor;
import com.tencent.wns.cryptor.ZeroKeyCryptor;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.ErrorMessages;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.util.WupTool;
import com.tencent.wns.ticket.TicketManager;

public class B2Request extends Request2 {

    /**
     * Login payload read by buildBusiData, which puts it into the same WnsCmdLoginReq twice: as
     * raw bytes and in Base64-encoded form.
     */
    byte[] loginData = null;

    public B2Request(long uin) {
        super(uin);
        setExtraData("wns.login");
        WnsLogger.warn("B2Request", "B2Request init");
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {

        if (downstream == null) {
            return;
        }

        // A missing or empty body counts as a failure and goes through onFailed with code 539, so
        // the callback gets onError instead of no reply at all.
        if (downstream.BusiBuff == null || downstream.BusiBuff.length <= 0) {
            onFailed(539, ErrorMessages.getMessage(539));
            return;
        }

        final WnsCmdLoginRsp rsp = WupTool.decodeWup(WnsCmdLoginRsp.class, downstream.BusiBuff);
        // A body that fails to decode is only logged here: neither the callback nor the stat
        // report runs in this case.
        if (rsp == null) {
            WnsLogger.verbose("B2Request", "WnsCmdLoginRsp null");
            return;
        }

        if (callback != null) {
            // The ticket takes its uin from the downstream packet, not from the uin passed to the
            // constructor.
            B2Ticket ticket = new B2Ticket(downstream.Uin, rsp.B2, rsp.GTKEY_B2, rsp.UID);
            callback.onSuccess(getTraceUin(), 0, ticket, statEnabled, null);
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("protocol = ").append(getPriority());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        reportStat("wns.internal.login.b2", downstream, stringBuilder.toString());
        // Reporting is paused and the scheduler restarted only after a successful B2 login;
        // onFailed does neither.
        AccessCollector.getInstance().pauseReporting();
        AccessCollector.getInstance().restartScheduler();
    }

    @Override
    public void onFailed(int errCode, String failedReason) {
        WnsLogger.verbose("B2Request", String.format("[Session No:%d] ", serviceFlags) + String.format("[S:%d] ", getSeqNo()) + "B2Request failed errCode = " + errCode);
        if (callback != null) {
            callback.onError(getTraceUin(), errCode, failedReason, null);
        }
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("protocol = ").append(getPriority());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        reportStat("wns.internal.login.b2", errCode, stringBuilder.toString());
    }

    @Override
    byte[] buildBusiData() {
        WnsLogger.warn("B2Request", "B2Request getBusiData");
        WnsCmdLoginReq loginReq = new WnsCmdLoginReq(loginData, null, 0, Base64Codec.encode(loginData));
        return WupTool.encodeWup(loginReq);
    }

    @Override
    protected BaseCryptor getCryptor() {
        // Reloads the inherited a2Ticket from TicketManager on every call, so the cryptor follows
        // the latest stored ticket. With an A2 key present, the packet is encrypted by a
        // KeyedCryptor over that key; with no ticket, or a ticket without a key, it falls back to
        // ZeroKeyCryptor.
        a2Ticket = TicketManager.getTicket(getUin());
        if (a2Ticket != null) {
            if (a2Ticket.getA2Key() != null) {
                return new KeyedCryptor((byte) 3, a2Ticket.getA2Key());
            } else {
                return new ZeroKeyCryptor();
            }
        } else {
            return new ZeroKeyCryptor();
        }
    }
}
