/*
 * Requests a pre-roll video ad in real time and reports the response to a callback. doRequest
 * sends the stored request through QAdRequestHelper, with or without a context depending on the
 * constructor flag. It returns the request id, or -1 if sending ran out of memory. onLoadFinish
 * keeps the last valid response, notifies the callback, then saves the ad cookie on success.
 * cancel detaches the callback so that results arriving afterwards notify no one.
 */
package com.tencent.qqlive.mediaad.model;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

/**
 * 描述：实时请求片前广告model
 */
public class QAdPrerollModel
        extends AdCommonModel<AdInsideVideoRequest> implements AbstractModel.IModelListener {

    private static final String TAG = "QAdPrerollModel";

    /**
     * Cleared by cancel and checked for null before each notification.
     */
    private OnModelLoadFinishCallback mListener = null;

    // 是否持有上下文
    private boolean mHoldContext;


    public interface OnModelLoadFinishCallback {
        void onLoadFinish(int errCode, boolean isCache, AdInsideVideoResponse response);
    }

    /**
     * Last successful response; failed loads leave it unchanged.
     */
    private AdInsideVideoResponse mResponse = null;
    private AdInsideVideoRequest mRequest = null;

    /**
     * 构造函数
     *
     * @param listener    回调函数
     * @param holdContext 是否持有上下文
     */
    public QAdPrerollModel(OnModelLoadFinishCallback listener, boolean holdContext) {
        mListener = listener;
        mHoldContext = holdContext;
        register(this);
    }

    /**
     * 外部调用此方法实现实时请求
     *
     * @param request 请求入参
     */
    public int doRequest(AdInsideVideoRequest request) {
        QAdLog.i(TAG, "doRequest");
        // 0 for a null request; -1 when sendRequest ran out of memory; otherwise the sent
        // request's id.
        int requestId = 0;
        if (request != null) {
            mRequest = request;
            requestId = (Integer) sendRequest();
        }
        return requestId;
    }

    @Override
    public synchronized void cancel() {
        super.cancel();
        // Cleared after the base cancel, so a later onLoadFinish still logs and saves the cookie
        // but notifies nobody.
        mListener = null;
    }

    @Override
    public void onLoadFinish(AbstractModel model, int errCode, boolean isCache, Object cacheData) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("onLoadFinish errCode = ").append(errCode).append(" isCache = ").
                append(isCache);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
        boolean success = false;
        // Only errCode 0 with an AdInsideVideoResponse counts; a failure passes the previous
        // response, or null, to the callback.
        if (errCode == 0 && cacheData != null &&
                (cacheData instanceof AdInsideVideoResponse)) {
            success = true;
            mResponse = (AdInsideVideoResponse) cacheData;
        }

        if (mListener != null) {
            mListener.onLoadFinish(errCode, isCache, mResponse);
        }

        if (success) {
            saveCookie(mResponse);
        }
    }

    @Override
    protected Object sendRequest() {
        QAdLog.i(TAG, "sendRequest");
        Integer result;
        try {
            // holdContext true uses sendJceRequest, false uses sendJceRequestNoContext.
            result = mHoldContext ? QAdRequestHelper.sendJceRequest(mRequest, this) : QAdRequestHelper
                    .sendJceRequestNoContext(mRequest, this);
        } catch (OutOfMemoryError error) {
            // An OutOfMemoryError while sending is caught and turned into id -1, so doRequest
            // returns -1 instead of throwing.
            result = -1;
        }

        return result;
    }

    private void fakeResponse() {
        onLoadFinish(this, 0, false,
                new AdInsideVideoResponse());
    }

    private void saveCookie(AdInsideVideoResponse response) {
        // Null or empty cookies are skipped, so a blank value never replaces a persisted cookie.
        // Only its length is logged.
        if (response != null && !TextUtils.isEmpty(response.adCookie)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("saveCookie, response cookie length=").append(response.adCookie.length());
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(TAG, sb.toString());
            QADCoreCookie.getInstance().saveCookiePersistent(response.adCookie);
        }
    }
}
