/*
 * Request operations: sequence number, retry choice per error code, comparing requests, and
 * timeout.
 */
package com.tencent.wns.data.request;

public interface RequestOperations {
    public int getSequence();

    public boolean shouldRetry(int errorCode);

    public boolean isSameRequest(Request2 request2);

    public void setTimeout(int time);
}
