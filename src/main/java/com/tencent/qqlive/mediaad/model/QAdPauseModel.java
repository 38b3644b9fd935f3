/*
 * Requests a pause ad in real time and reports the response to a callback. doRequest sends the
 * stored request through QAdRequestHelper without returning an id. The ad cookie is saved in
 * onProtocolRequestFinish, where the raw protocol response is seen, before the base implementation
 * runs. onLoadFinish only records the typed response and notifies the callback.
 */
package com.tencent.qqlive.mediaad.model;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.ona.protocol.jce.AdPauseRequest;
import com.tencent.qqlive.ona.protocol.jce.AdPauseResponse;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

/**
 * 描述：实时请求暂停广告model
 */
public class QAdPauseModel extends AdCommonModel<AdPauseResponse> implements AbstractModel.IModelListener {
    private static final String TAG = "QAdPauseModel";
    private onModelLoadFinishCallback mListener = null;
    /**
     * Last successful response; failed loads leave it unchanged.
     */
    private AdPauseResponse mResponse;
    private AdPauseRequest mRequest = null;

    /**
     * 构造函数
     *
     * @param listener 回调函数
     */
    public QAdPauseModel(onModelLoadFinishCallback listener) {
        mListener = listener;
        register(this);
    }

    /**
     * 外部调用此方法实现实时请求
     *
     * @param request 请求入参
     */
    public void doRequest(AdPauseRequest request) {
        QAdLog.i(TAG, "doRequest");
        // A null request is ignored and nothing is sent.
        if (request != null) {
            mRequest = request;
            sendRequest();
        }
    }

    @Override
    public void onLoadFinish(AbstractModel model, int errCode, boolean isCache, Object cacheData) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("onLoadFinish errCode = ").append(errCode).append(" isCache = ").append(isCache);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());

        // On failure, the callback receives the previous response, or null if none has succeeded.
        if (errCode == 0 && cacheData != null && cacheData instanceof AdPauseResponse) {
            mResponse = (AdPauseResponse) cacheData;
        }

        if (mListener != null) {
            mListener.onLoadFinish(errCode, isCache, mResponse);
        }
    }

    @Override
    public void onProtocolRequestFinish(int type, int errCode, JceStruct requestId, JceStruct rsp) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("onProtocolRequestFinish requestId = ").append(requestId).
                append(" errCode = ").append(errCode);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());

        // The cookie is saved before the base implementation runs, whether or not a listener is
        // set.
        if (errCode == 0 && rsp instanceof AdPauseResponse) {
            saveCookie((AdPauseResponse) rsp);
        }
        // The base implementation still runs for every result, success or not.
        super.onProtocolRequestFinish(type, errCode, requestId, rsp);
    }

    private void saveCookie(AdPauseResponse response) {
        // Null or empty cookies are skipped; only the cookie's length is logged.
        if (response != null && !TextUtils.isEmpty(response.adCookie)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("saveCookie, response cookie length=").append(response.adCookie.length());
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(TAG, sb.toString());
            QADCoreCookie.getInstance().saveCookiePersistent(response.adCookie);
        }
    }

    @Override
    protected Object sendRequest() {
        QAdLog.i(TAG, "sendRequest");
        return QAdRequestHelper.sendJceRequest(mRequest, this);
    }

    public interface onModelLoadFinishCallback {
        void onLoadFinish(int errCode, boolean isCache, AdPauseResponse response);
    }
}
