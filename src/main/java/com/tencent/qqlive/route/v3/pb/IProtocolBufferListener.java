/*
 * Callback contract for one protocol-buffer exchange: build the request, parse response bytes,
 * then report success or failure.
 */
package com.tencent.qqlive.route.v3.pb;

import com.squareup.wire.Message;

public interface IProtocolBufferListener<R extends Message, T extends Message> {
    R generatorPbRequest();

    T generatorPbResponse(byte[] responseBytes);

    void onPbResponseFail(int requestId, R request, T response, int errorCode);

    void onPbResponseSucc(int requestId, R request, T response);
}
