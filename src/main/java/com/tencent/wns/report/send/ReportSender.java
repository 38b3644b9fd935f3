/*
 * Abstract transport for report batches: send receives the payload along with a callback and a
 * target object that onSendResult passes back.
 */
package com.tencent.wns.report.send;

public abstract class ReportSender {

    protected Object target; //回调时传回的对象
    protected SendCallback callback;

    public interface SendCallback {
        void onSendResult(boolean result, final Object target);
    }

    public abstract boolean send(byte[] data, int dataLen, boolean isLast, boolean fromCache, Object callbackTarget, SendCallback callback, int reportType);
}
