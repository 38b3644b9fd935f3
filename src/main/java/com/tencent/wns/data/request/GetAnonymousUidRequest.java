/*
 * Requests an anonymous id plus B2 login keys and protects the reply with an ECDH key exchange.
 * buildBusiData creates the OpenSSLNative instance, generates a local public key for the uin and
 * sends it. handleDownstream reads the server's public key from the Extra packet, derives the
 * shared key and decrypts BusiBuff with it before decoding. buildBusiData must therefore run
 * before handleDownstream, because openSSLNative is assigned only there. On success the callback
 * receives an Object array holding the extra data, the anonymous id and a B2Ticket.
 */
package com.tencent.wns.data.request;

import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonyUidExtraRsp;

import com.qq.jce.wup.UniPacket;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.openssl.OpenSSLNative;
import com.tencent.wns.util.WupTool;
import oicq.wlogin_sdk.tools.cryptor;

public class GetAnonymousUidRequest extends Request2 {
    /**
     * Caller-supplied extension bytes, forwarded unchanged in the request body.
     */
    private byte[] extraData2;
    private OpenSSLNative openSSLNative;
    /**
     * True when no local public key could be generated; the reply is then decoded as-is, without
     * the ECDH decryption step.
     */
    private boolean noServerKey;

    /**
     * 获取匿名Id 及加密B2的密钥信息请求包
     *
     * @param extraData 扩展字段
     */
    public GetAnonymousUidRequest(long uin, byte[] extraData) {
        super(uin);
        this.extraData2 = extraData;
        setExtraData("wns.getanonymousuid");
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        if (downstream == null) {
            return;
        }

        if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
            UniPacket uniPacket = new UniPacket();
            uniPacket.setEncodeName("utf-8");
            // The server public key comes in the Extra field, not the body, and is looked up under
            // the downstream's ServiceCmd name.
            uniPacket.decode(downstream.Extra);

            WnsCmdGetAnonyUidExtraRsp anonyUidExtraRsp = (WnsCmdGetAnonyUidExtraRsp) uniPacket.get(downstream.ServiceCmd);
            byte[] serverPublicKey = null;

            if (anonyUidExtraRsp != null) {
                serverPublicKey = anonyUidExtraRsp.public_serverkey;
            }
            byte[] sharedKey = null ;
            if(serverPublicKey == null){
                sharedKey = null ;
            }else{
                sharedKey = openSSLNative.computeSharedKey(serverPublicKey, String.valueOf(getUin()));
            }

            // Decoding goes ahead if no key exchange was requested or if a shared key was derived.
            // If an exchange was requested but the server sent no key, or the derivation returned
            // null, the request fails with 601.
            if (noServerKey || sharedKey != null) {
                byte[] rspData = downstream.BusiBuff;
                if (!noServerKey) {
                    // Decrypts the whole body with the shared key through the wlogin cryptor; a
                    // null result is reported below as an ECDH decrypt failure.
                    rspData = cryptor.decrypt(downstream.BusiBuff, 0, downstream.BusiBuff.length, sharedKey);
                }
                if (rspData != null) {
                    final WnsCmdGetAnonymousUidBusiRsp rsp = WupTool.decodeWup(WnsCmdGetAnonymousUidBusiRsp.class, rspData);
                    if (rsp != null) {
                        WnsCmdLoginRsp loginRsp = rsp.secret_key;
                        if (loginRsp != null) {
                            if (callback != null) {
                                B2Ticket ticket = new B2Ticket(downstream.Uin, loginRsp.B2, loginRsp.GTKEY_B2, loginRsp.UID);
                                // The result is positional: index 0 is rsp.extra, index 1 is the
                                // anonymous id and index 2 is the B2Ticket built from
                                // rsp.secret_key.
                                callback.onSuccess(getTraceUin(), 0, new Object[]{rsp.extra, rsp.anonymousId, ticket}, statEnabled, null);
                            }
                        } else {
                            onFailed(526, "服务器回应错误");
                        }
                    } else {
                        onFailed(601, "decode rsp is null");
                    }
                } else {
                    onFailed(601, "ecdh decrypt failed");
                }
            } else {
                onFailed(601, "no pub key return from svr  or ecdh failed");
            }
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder().append("protocol = ").append(getPriority());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        // Runs even when BusiBuff is empty and after any onFailed call above, so every non-null
        // downstream produces exactly one stat report here.
        reportStat(getCommand(), downstream, stringBuilder.toString());
    }

    @Override
    byte[] buildBusiData() {
        // ecdh key exchange
        openSSLNative = new OpenSSLNative();
        byte[] publicKey = openSSLNative.generateLocalPubKey(String.valueOf(getUin()));
        // A null or empty key sets noServerKey, and the same state goes to the server as the flag
        // byte: 1 when there is no key, otherwise 0.
        noServerKey = !(publicKey != null && publicKey.length > 0);
        WnsCmdGetAnonymousUidBusiReq anonymousUidBusiReq = new WnsCmdGetAnonymousUidBusiReq(publicKey, extraData2
                ,noServerKey ? (byte)1 : 0);
        return WupTool.encodeWup(anonymousUidBusiReq);
    }

}
