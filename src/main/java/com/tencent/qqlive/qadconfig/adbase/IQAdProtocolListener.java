package com.tencent.qqlive.qadconfig.adbase;

import com.qq.taf.O000000o.O0000Oo0;

/**
 * Called when a protocol request completes, with its error type, code, request and response.
 */
public interface IQAdProtocolListener {
    void onProtocolRequestFinish(int errorType, int errorCode, O0000Oo0 request, O0000Oo0 response);
}
