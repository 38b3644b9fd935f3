package com.tencent.hybrid.interfaces;

import java.util.List;
import java.util.Map;

/**
 * 提供网络请求能力
 */
public interface HttpInterface {

    /**
     * Both caller and implementation should use this constant instead of the literal so the
     * spelling stays in sync. onRetry separately reports the total retries and the current index.
     */
    String KEY_RETRY_COUNT = "retry_count"; // 网络层重连次数

    /**
     * 提供网络加载方式
     *
     * @param url    网络请求的地址
     * @param params 请求参数
     * @param httpCallback   网络请求回调
     */
    void request(String url, Map<String, Object> params, HttpCallback httpCallback);

    /**
     * Http加载回调
     */
    interface HttpCallback {

        /**
         * 加载失败的情况
         *
         * @param code 错误码
         * @param msg  错误信息
         */
        void onError(int code, String msg);

        /**
         * 加载成功的情况
         *
         * @param data 返回数据
         * @param headers headers
         */
        void onSuccess(byte[] data, Map<String, List<String>> headers);

        /**
         * 重试的情况
         *
         * @param times      总共重试次数
         * @param currentIdx 当前重试次数
         */
        void onRetry(int times, int currentIdx);
    }
}
