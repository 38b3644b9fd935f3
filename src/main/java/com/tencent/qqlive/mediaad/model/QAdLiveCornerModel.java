/*
 * Requests a live-stream corner badge ad in real time and passes the result to a callback.
 * doRequest stores the request and sends it through QAdRequestHelper with this model as the
 * listener. onLoadFinish keeps the last valid response, notifies the callback, and on success
 * persists the response's ad cookie.
 */
package com.tencent.qqlive.mediaad.model;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.ona.protocol.jce.AdInsideLiveCornerRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideLiveCornerResponse;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

/**
 * 描述：实时请求直播角标
 */
public class QAdLiveCornerModel extends AdCommonModel<AdInsideLiveCornerResponse> 
                                            implements AbstractModel.IModelListener {

    private static final String TAG = "QAdLiveCornerModel";
    private OnModelLoadFinishCallback mListener = null;
    /**
     * Last successful response; it is kept across later failed loads.
     */
    private AdInsideLiveCornerResponse mResponse = null;
    private AdInsideLiveCornerRequest mRequest = null;

    /**
     * 构造函数
     *
     * @param listener 回调函数
     */
    public QAdLiveCornerModel(OnModelLoadFinishCallback listener) {
        mRequest = null;
        mListener = listener;
        // Registers this instance, which implements IModelListener, with the base model.
        register(this);
    }

    /**
     * 外部调用此方法实现实时请求
     *
     * @param request 请求入参
     */
    public int doRequest(AdInsideLiveCornerRequest request) {
        QAdLog.i(TAG, "doRequest");
        int requestId = 0;
        // A null request sends nothing and returns 0; otherwise the id from sendRequest is
        // returned.
        if (request != null) {
            mRequest = request;
            requestId = (Integer) sendRequest();
        }
        return requestId;
    }

    @Override
    protected Object sendRequest() {
        QAdLog.i(TAG, "sendRequest");
        return QAdRequestHelper.sendJceRequest(mRequest, this);
    }

    @Override
    public void onLoadFinish(AbstractModel model, int errCode, boolean isCache, Object cacheData) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("onLoadFinish errCode = ").append(errCode).append(" isCache = ").append(isCache);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
        boolean success = false;
        // Only errCode 0 with an AdInsideLiveCornerResponse payload counts as success. A failed
        // load leaves mResponse unchanged, so the callback receives the previous response, or null
        // if none has succeeded.
        if (errCode == 0 && cacheData != null && cacheData instanceof
                AdInsideLiveCornerResponse) {
            mResponse = (AdInsideLiveCornerResponse) cacheData;
            success = true;
        }

        // The callback runs before the cookie is stored, and it is skipped when no listener was
        // given.
        if (mListener != null) {
            mListener.onLoadFinish(errCode, isCache, mResponse);
        }

        if (success) {
            saveCookie(mResponse);
        }
    }


    private void saveCookie(AdInsideLiveCornerResponse response) {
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

    public interface OnModelLoadFinishCallback {
        void onLoadFinish(int errCode, boolean isCache, AdInsideLiveCornerResponse response);
    }
}
