/*
 * Fetches dynamic logo configuration from one URL and hands the parsed result to a listener.
 * request validates the listener and URL, then issues an asynchronous GET through the shared
 * TVKHttpClient. The response body is decoded into a string and parsed by TVKLogoUtils.parseJson.
 * A parse exception or a transport IOException goes to onError, and a parsed result goes to
 * onResponse.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.ui;

import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.bridge.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.plugin.logo.config.TVKLogoCommonDefine;
import com.tencent.qqlive.tvkplayer.plugin.logo.utils.TVKLogoUtils;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHttpClient;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.io.IOException;

/**
 * 动态台标信息下载
 */
public class TVKDynamicLogoInfoDownload {
    private static final String TAG = "[DynamicsLogoMgr]TVKDynamicLogoInfoDownload";

    private final String mUrl;

    /**
     * 构造动态台标下载器
     * 
     * @param url
     *            请求地址,不能为空
     */
    public TVKDynamicLogoInfoDownload(String url) {
        mUrl = url;
    }

    interface IDownloadListener {
        void onResponse(final TVKLogoCommonDefine.DynamicLogoInfo dinfo);

        void onError(Exception e);
    }

    /**
     * 开始请求下载,异步接口.
     * 
     * @param lis
     *            回调用
     * @throws IllegalArgumentException
     *             lis为空 或者 url为空
     */
    public void request(final IDownloadListener lis) throws IllegalArgumentException {

        // Both checks run before any network work, so a bad call fails synchronously with
        // IllegalArgumentException instead of going through the listener.
        if (null == lis || TextUtils.isEmpty(mUrl)) {
            throw new IllegalArgumentException();
        }

        TVKHttpClient.getInstance().getAsync(mUrl, null, 15000, new ITVKHttpProcessor.ITVKHttpCallback() {

            @Override
            public void onSuccess(ITVKHttpProcessor.HttpResponse response) {

                TVKLogoCommonDefine.DynamicLogoInfo dinfo = null;
                try {
                    // This String constructor decodes the body bytes with the platform default
                    // charset.
                    dinfo = TVKLogoUtils.parseJson(new String(response.mData));
                    // A null parse result ends the call without invoking either listener method.
                    if (null == dinfo) {
                        return;
                    }
                } catch (Exception e) {
                    TVKLogUtil.e(TAG, e);
                    /* 解析失败,回调错误 */
                    lis.onError(e);
                    return;
                }

                lis.onResponse(dinfo);

            }

            @Override
            public void onFailure(IOException ioe) {
                lis.onError(ioe);
            }
        });
    }

}
