/*
 * Told of request status changes, with request id, uin, command and result.
 */
package com.tencent.wns.data.request;

public interface StatusListener {

    public void onStatusChanged(long requestid, long uin, int cmd, int result);
}
