/*
 * Sends a real-time request for small-card ads and reports the outcome to one callback. doRequest
 * stores the request and the offline flag, then sendRequest issues it through QAdRequestHelper,
 * with or without a context depending on the constructor flag. The result arrives in onLoadFinish,
 * which keeps the last valid response, notifies the callback, and on success persists the
 * response's ad cookie.
 */
package com.tencent.qqlive.mediaad.model;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.model.AbstractModel;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideAnchorResponse;
import com.tencent.qqlive.qadconfig.adbase.AdCommonModel;
import com.tencent.qqlive.qadcore.service.QADCoreCookie;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

/**
 * 描述：实时请求小卡片广告model
 */
public class QAdAnchorModel extends AdCommonModel<AdInsideAnchorResponse> implements AbstractModel.IModelListener {

    private static final String TAG = "QAdAnchorModel";
    /**
     * May be null, in which case results are only logged and the cookie is still saved on success.
     */
    private OnModelLoadFinishCallback mListener = null;
    /**
     * Last successful response; a later failed load leaves it unchanged.
     */
    private AdInsideAnchorResponse mResponse = null;
    private AdInsideAnchorRequest mRequest = null;
    // 离线请求标识
    private boolean mIsOffLineRequest;
    // 是否持有上下文
    private boolean mHoldContext;

    /**
     * 构造函数
     *
     * @param listener    回调函数
     * @param holdContext 是否持有上下文
     */
    public QAdAnchorModel(OnModelLoadFinishCallback listener, boolean holdContext) {
        mListener = listener;
        mHoldContext = holdContext;
        // Registers this instance, which implements IModelListener, with the base model.
        register(this);
    }

    /**
     * 外部调用此方法实现实时请求
     *
     * @param request        请求入参
     * @param isOffLineReuqse 是否是离线请求
     */
    public int doRequest(AdInsideAnchorRequest request, boolean isOffLineReuqse) {
        QAdLog.i(TAG, "doRequest");
        // Stays 0 when the request is null and nothing is sent; otherwise it is the id returned by
        // sendRequest.
        int requestId = 0;
        if (request != null) {
            mRequest = request;
            mIsOffLineRequest = isOffLineReuqse;
            requestId = (Integer) sendRequest();
        }
        return requestId;
    }

    @Override
    protected Object sendRequest() {
        QAdLog.i(TAG, "sendRequest");
        // holdContext true uses sendJceRequest, false uses sendJceRequestNoContext; both get this
        // model as the listener.
        return mHoldContext ? QAdRequestHelper.sendJceRequest(mRequest, this) :
                QAdRequestHelper.sendJceRequestNoContext(mRequest, this);
    }

    @Override
    public void onLoadFinish(AbstractModel model, int errCode, boolean isCache, Object cacheData) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("onLoadFinish errCode = ").append(errCode).append(" isCache = ").
                append(isCache);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
        boolean success = false;
        // Success needs errCode 0 and an AdInsideAnchorResponse payload. Anything else leaves
        // mResponse as it was, so a failed load hands the callback the previous response, or null
        // before the first success.
        if (errCode == 0 && cacheData != null && 
                (cacheData instanceof AdInsideAnchorResponse)) {
            success = true;
            mResponse = (AdInsideAnchorResponse)cacheData;
        }

        if (mListener != null) {
            mListener.onInsideAnchorLoadFinish(errCode, isCache, mResponse, mIsOffLineRequest);
        }

        // The cookie is saved only for a successful load, and only after the callback has run.
        if (success) {
            saveCookie(mResponse);
        }
    }

    private void saveCookie(AdInsideAnchorResponse response) {
        // Null or empty cookies are skipped, so a blank cookie never replaces one already
        // persisted. Only the cookie's length is logged.
        if (response != null && !TextUtils.isEmpty(response.adCookie)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("saveCookie, response cookie length=").append(response.adCookie.length());
            StringOptimizer.recycleStringBuilder(sb);
            QAdLog.d(TAG, sb.toString());
            QADCoreCookie.getInstance().saveCookiePersistent(response.adCookie);
        }
    }

    public interface OnModelLoadFinishCallback {
        void onInsideAnchorLoadFinish(int errCode, boolean isCache,
                AdInsideAnchorResponse response, boolean isOfflineRequst);
    }
}
