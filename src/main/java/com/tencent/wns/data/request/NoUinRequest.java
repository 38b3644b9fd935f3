/*
 * Logs in without a uin, keyed by a guid string. buildBusiData creates an OpenSSLNative, generates
 * a local public key from the guid and sends both, encrypted with ZeroKeyCryptor. handleDownstream
 * reads the server-assigned uin and the server public key from the response Extra, derives a
 * shared key with the same openSsl instance and guid, decrypts the body, and turns the decoded
 * WnsCmdLoginRsp into a B2Ticket for the callback. Because the guid and openSsl are shared this
 * way, buildBusiData has to run before handleDownstream.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginNoUinReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginNoUinRsp;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.event.AccessCollector;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.log.WnsLogger;
import com.tencent.wns.cryptor.BaseCryptor;
import com.tencent.wns.cryptor.ZeroKeyCryptor;
import com.tencent.wns.openssl.OpenSSLNative;
import com.tencent.wns.util.WupTool;

public class NoUinRequest extends Request2 {
    /**
     * Holds the guid string, not a numeric uin; it is sent in the request and passed to both key
     * generation and key agreement.
     */
    private String uin;
    /**
     * Local public key from generateLocalPubKey; it goes into the request body.
     */
    private byte[] clientKey;
    /**
     * Created in buildBusiData and reused in handleDownstream; without it computeSharedKey throws,
     * the catch below nulls the body, and the read error is reported.
     */
    OpenSSLNative openSsl;

    public NoUinRequest(String guid, long uin) {
        super(uin);
        setExtraData("wns.loginnouin");
        // Despite its name, this call only stores the guid into the uin field.
        isCommandFiltered(guid);
    }

    public void isCommandFiltered(String guid) {
        this.uin = guid;
    }

    @Override
    void handleDownstream(QmfDownstream qmfProtocal) {
        byte[] publicKey = null;
        long ssoUin = 0;

        if (qmfProtocal != null) {

            //extra中返回ssoUin和publicKey
            try {
                com.qq.jce.wup.UniPacket packet = new com.qq.jce.wup.UniPacket();
                packet.decode(qmfProtocal.Extra);
                // The packet key is the same command name set in the constructor.
                WnsCmdLoginNoUinRsp rsp = (WnsCmdLoginNoUinRsp) packet.get("wns.loginnouin");
                ssoUin = rsp.uin_id_ex;
                publicKey = rsp.public_serverkey;
            } catch (Exception e) {
                // On any decode failure the uin falls back to 0 and publicKey stays null, which
                // leads to the public-key error below.
                ssoUin = 0;
                WnsLogger.warn("NoUinRequest", "Extra Decode Failed", e);

            }
            // The assigned uin, or 0, replaces the request uin and trace uin before any callback
            // fires, so callbacks and stats carry it.
            setUin(ssoUin);
            setTraceUinOverride(ssoUin);


            //解密
            byte[] busiBuff = qmfProtocal.BusiBuff;
            // A missing key reports its own error here; the later error branch checks publicKey !=
            // null so only one error is sent.
            if (publicKey == null) {
                if (callback != null) {
                    callback.onError(ssoUin, 526, "\u670d\u52a1\u5668\u7684\u516c\u94a5\u83b7\u53d6\u5931\u8d25", null);
                }
                busiBuff = null;
            } else if (busiBuff != null) {
                try {
                    byte[] comSharedKey = openSsl.computeSharedKey(publicKey, uin);
                    // A null shared key is handled like a failed agreement: the body is dropped
                    // and the read error follows.
                    if (comSharedKey != null) {
                        busiBuff = oicq.wlogin_sdk.tools.cryptor.decrypt(busiBuff, 0, busiBuff.length, comSharedKey);
                    } else {
                        busiBuff = null;
                    }

                } catch (Exception e) {
                    busiBuff = null;
                    WnsLogger.warn("NoUinRequest", "Key Agree Failed", e);

                }
            }

            // Reached for a null body, a failed key agreement, or decrypted data of length zero.
            if (busiBuff == null || busiBuff.length <= 0) {
                if (callback != null && publicKey != null) {
                    callback.onError(ssoUin, 526, "\u670d\u52a1\u5668\u56de\u5e94\u8bfb\u53d6\u5931\u8d25", null);
                }
            } else {
                WnsLogger.warn("NoUinRequest", String.format("[S:%d] ", getSeqNo()) + "UinRequest success");
                WnsCmdLoginRsp wnsCmdLoginRsp = WupTool.decodeWup(WnsCmdLoginRsp.class, busiBuff);
                if (wnsCmdLoginRsp == null) {
                    WnsLogger.verbose("NoUinRequest", "WnsCmdLoginRsp null");
                    if (callback != null) {
                        callback.onError(ssoUin, 526, "\u670d\u52a1\u5668\u56de\u5e94\u9519\u8bef", null);
                    }
                } else if (callback != null) {
                    // The ticket joins the assigned uin with the B2 fields of the login response;
                    // the stat flag is passed as the encryption argument.
                    callback.onSuccess(ssoUin, 0, new B2Ticket(ssoUin, wnsCmdLoginRsp.B2, wnsCmdLoginRsp.GTKEY_B2, wnsCmdLoginRsp.UID), statEnabled, null);

                }
            }

            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("protocol = ").append(getPriority());
            StringOptimizer.recycleStringBuilder(sb);
            // Stats are reported for every non-null downstream, whether it ended in success or
            // error.
            reportStat("wns.internal.login.b2", qmfProtocal, sb.toString());

            // AccessCollector reporting is paused and its scheduler restarted after each handled
            // response.
            AccessCollector.getInstance().pauseReporting();
            AccessCollector.getInstance().restartScheduler();
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        WnsLogger.verbose("NoUinRequest", String.format("[S:%d] ", getSeqNo()) + "NoUinRequest failed errCode = " + errorCode);
        if (callback != null) {
            // Uin 0 is passed because no uin was assigned when the request fails.
            callback.onError(0, errorCode, errorMsg, null);
        }
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("protocol = ").append(getPriority());
        StringOptimizer.recycleStringBuilder(sb);
        reportStat("wns.internal.login.b2", (Integer) errorCode, sb.toString());
    }

    @Override
    byte[] buildBusiData() {
        WnsLogger.warn("NoUinRequest", "NoUinRequest getBusiData");

        try {
            openSsl = new OpenSSLNative();
            clientKey = openSsl.generateLocalPubKey(uin);
        } catch (Throwable t) {
            WnsLogger.debug("NoUinRequest", "NoUinRequest getBusiData Faild", t);
            return null;

        }
        WnsCmdLoginNoUinReq loginStatusReq = new WnsCmdLoginNoUinReq(clientKey, uin);
        byte[] busiData = WupTool.encodeWup(loginStatusReq);
        return busiData;
    }

    @Override
    protected BaseCryptor getCryptor() {
        return new ZeroKeyCryptor();
    }
}
