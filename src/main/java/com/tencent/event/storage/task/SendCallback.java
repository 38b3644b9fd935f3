package com.tencent.event.storage.task;

/**
 * 发送结果的回调接口
 */
public interface SendCallback {
    /**
     * 发送成功时回调
     */
    void onSuccess();

    /**
     * 发送失败时回调
     */
    void onFailure();
}
