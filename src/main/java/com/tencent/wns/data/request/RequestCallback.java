/*
 * Receives request outcomes, tagged with a uin: a success result, an error code and message, or
 * push data.
 */
package com.tencent.wns.data.request;

import android.os.Bundle;

public interface RequestCallback {
    public void onSuccess(long uin, int dataid, Object reslut, boolean bEncryt, Bundle extInfo);

    public void onError(long uin, int errCode, String errMsg, Bundle extInfo);

    public void onPush(long uin, boolean push, byte[] pushData);
}
