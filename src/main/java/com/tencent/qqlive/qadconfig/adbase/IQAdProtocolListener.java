/*
 * Callback for a finished protocol request, carrying the error type and code plus the request and
 * response structs.
 */
package com.tencent.qqlive.qadconfig.adbase;

import com.qq.taf.jce.JceStruct;

public interface IQAdProtocolListener {
    void onProtocolRequestFinish(int errorType, int errorCode, JceStruct request, JceStruct response);
}
