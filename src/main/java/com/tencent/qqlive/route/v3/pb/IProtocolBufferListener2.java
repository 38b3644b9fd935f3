/*
 * Adds a failure callback that also receives a PBProtocolResult alongside the error code.
 */
package com.tencent.qqlive.route.v3.pb;

import com.squareup.wire.Message;

public interface IProtocolBufferListener2<R extends Message, T extends Message> extends IProtocolBufferListener<R, T> {
    void onPbResponseFailV2(int requestId, R request, T response, int errorCode, PBProtocolResult protocolResult);
}
