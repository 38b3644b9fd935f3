package com.tencent.qqlive.route.v3.pb;

/** Raw-bytes result of a PB request: the request and response bodies as sent and received. */
public interface IProtocolBufferSourceListener {
    void onPbResponseSucc(int requestId, byte[] pbRequest, byte[] pbResponse);

    void onPbResponseFail(int requestId, byte[] pbRequest, byte[] pbResponse, int errCode, PBProtocolResult errInfo);
}
