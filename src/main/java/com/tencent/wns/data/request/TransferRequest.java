/*
 * A request that sends caller-supplied bytes unchanged as its business data and reports the
 * outcome through its RequestCallback. The mode given at construction decides which cryptor
 * getCryptor builds, with B2 or A2 ticket lookups for modes 1 and 3. On failure, some error codes
 * are remapped before the callback sees them, and a statistic is reported unless the request was
 * aborted.
 */
package com.tencent.wns.data.request;

import android.os.Bundle;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.CommandAliasMap;
import com.tencent.wns.data.ErrorMessages;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.ticket.TicketManager;
import com.tencent.wns.cryptor.BaseCryptor;
import com.tencent.wns.cryptor.KeyedCryptor;
import com.tencent.wns.cryptor.PlainCryptor;
import com.tencent.wns.cryptor.ZeroKeyCryptor;

public class TransferRequest extends Request2
{
    byte[] payload = null;
    /**
     * Selects the cryptor: 0 plain, 1 B2 session key, 2 ZeroKeyCryptor, 3 A2 key; any other value
     * falls back to plain.
     */
    int mode = 0;

    public TransferRequest(long seqNo, byte[] buffer, String extraData, boolean autoTicket, boolean encryptEnabled,
        int mode, int timeoutInSeconds, RetryInfo retryInfo, RequestCallback callback) {
        super(seqNo);

        setEncryptEnabled(encryptEnabled);
        setExtraData(extraData);
        setCallback(callback);
        this.mode = mode;
        // Stored as given, in seconds, with no conversion here.
        timeout = timeoutInSeconds;
        payload = buffer;
        this.retryInfo = retryInfo;

        // autoTicket sets bits 0x10 and 0x80000 in packFlags; this class never clears them.
        if (autoTicket) {
            packFlags |= 0x10;
            packFlags |= 0x80000;
        }
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        try {
            if (callback != null) {
                Bundle extraData = new Bundle();
                final String serverIp = getServerIp();
                extraData.putString("svrIp", serverIp == null ? "" : serverIp);
                extraData.putInt("accCost", (int) serverTime);
                callback.onSuccess(getTraceUin(), 0, downstream, statEnabled, extraData);
            }
        } catch (Exception e) {
            WnsLogger.verbose("TransferRequest", "Transfer request exception", e);
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        WnsLogger.verbose(
            "TransferRequest",
            String.format("[S:%d] ", getSeqNo()) + String.format("[C:%s] ", getCommand()) + "requestFailed errCode = "
                + errorCode + ErrorMessages.getMessage(errorCode));

        // Both remaps run only when a callback is set, so reportStat below sees the remapped code
        // only in that case.
        if (callback != null) {
            // Example: error 2103 on command "$abc" while the alias map is disabled becomes 563.
            if (errorCode == 2103 && getCommand().startsWith("$") && !CommandAliasMap.getInstance().isEnabled()) {
                errorCode = 563;
                WnsLogger.verbose("TransferRequest", "The server not support short command, pls uses long command!");
            }

            // 微信 session 过期时，wns 错误号做错误码转化
            if ((errorCode == 1920
                || errorCode == 1952
                || errorCode == 1950
                || errorCode == 1922) && getTokenType() == 193) {
                // Reached for 1920, 1950, 1952 or 1922 when the token type is 193; for example,
                // 1950 is passed to the callback and to the statistic as 606.
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("wechat access token expired, wns error no = ").append(errorCode)
                    .append(", reset errorno = ").append(606);
                StringOptimizer.recycleStringBuilder(sb);
                WnsLogger.verbose("TransferRequest", sb.toString());
                errorCode = 606;
            }

            Bundle extraData = new Bundle();
            final String serverIp = getServerIp();
            extraData.putString("svrIp", serverIp == null ? "" : serverIp);
            callback.onError(getTraceUin(), errorCode, errorMessage, extraData);
        }
        // Aborted requests report no statistic; the priority goes into the stat as the protocol
        // string.
        if (!aborted) {
            final Integer resultCode = errorCode;
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("protocol = ").append(getPriority());
            StringOptimizer.recycleStringBuilder(sb);
            reportStat(getCommand(), resultCode, sb.toString());
        }
    }

    @Override
    byte[] buildBusiData() {
        return payload;
    }

    @Override
    protected BaseCryptor getCryptor() {
        BaseCryptor cryptor = null;
        switch (mode) {
            case 0:
                cryptor = new PlainCryptor();
                break;

            case 1:
                b2Ticket = TicketManager.getB2Ticket(requestStream.getUin());
                if (b2Ticket != null) {
                    cryptor = b2Ticket.getSessionKey() != null ? new KeyedCryptor((byte) 1, b2Ticket.getSessionKey())
                        : new ZeroKeyCryptor();
                } else {
                    cryptor = new ZeroKeyCryptor();
                }
                break;

            case 2:
                cryptor = new ZeroKeyCryptor();
                break;

            case 3:
                a2Ticket = TicketManager.getA2Ticket(getUin());
                if (a2Ticket != null) {
                    cryptor = a2Ticket.getA2Key() != null ? new KeyedCryptor((byte) 3, a2Ticket.getA2Key())
                        : new ZeroKeyCryptor();
                } else {
                    cryptor = new ZeroKeyCryptor();
                }
                break;

            default:
                cryptor = new PlainCryptor();
                break;
        }
        return cryptor;
    }
}
