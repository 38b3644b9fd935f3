/*
 * Runs one rich-media request for the caller. requestWithParam stores the param, builds a typed
 * request param and a getter from the request type, and then issues the request. The getter's
 * callbacks are turned into wrapper-level responses or errors and passed to the wrapper's own
 * listener. Each call replaces the previous getter and request id, so cancle only stops the most
 * recent request.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper;

import android.os.Looper;

import com.tencent.qqlive.tvkplayer.richmedia.logic.getter.ITVKRichMediaInfoGetter;
import com.tencent.qqlive.tvkplayer.richmedia.logic.request.TVKRichMediaInfoGetterRequestParam;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.TVKRichMediaInfoGetterResponse;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.factory.TVKRichMediaGetterFactory;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.factory.TVKRichMediaGetterWrapperResponseFactory;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.factory.TVKRichMediaRequestParamFactory;

/**
 * 视频信息获取器，通过传入参数信息，直接获取视频信息
 */

public class TVKRichMediaGetterWrapper {

    private OnRichMediaInfoGetterWrapperListener mOnRichMediaInfoGetterWrapperListener;
    private ITVKRichMediaInfoGetter mRichMediaInfoGetter;
    private TVKRichMediaGetterWrapperParam mRichMediaGetterWrapperParam;
    private Looper mLooper;
    /**
     * Holds the id returned by the getter's requestWithParam; cancle uses it to stop that request.
     */
    private int mRequestId;

    public TVKRichMediaGetterWrapper(Looper looper) {
        mLooper = looper;
    }

    public TVKRichMediaGetterWrapperParam getCurrentRichMediaGetterWrapperParam() {
        return mRichMediaGetterWrapperParam;
    }

    public void setOnRichMediaInfoGetterWrapperListener(OnRichMediaInfoGetterWrapperListener listener) {
        mOnRichMediaInfoGetterWrapperListener = listener;
    }

    public void requestWithParam(final TVKRichMediaGetterWrapperParam param) throws IllegalArgumentException {
        mRichMediaGetterWrapperParam = param;
        TVKRichMediaInfoGetterRequestParam requestParam = TVKRichMediaRequestParamFactory.createGetterRequestParam(param);
        // Only request type 1 maps to a getter, and the getter runs on the looper passed to the
        // constructor.
        mRichMediaInfoGetter = TVKRichMediaGetterFactory.createRichMediaInfoGetter(param, mLooper);
        // The listener is attached before the request is issued, so no callback from that request
        // can arrive without it.
        mRichMediaInfoGetter.setRichMediaInfoGetterListener(new ITVKRichMediaInfoGetter.ITVKRichMediaInfoGetterListener() {
            @Override
            public void onRichMediaInfoGetterResponse(ITVKRichMediaInfoGetter getter, int requestId, TVKRichMediaInfoGetterResponse response) {
                TVKRichMediaGetterWrapperResponse richMediaGetterWrapperResponse = TVKRichMediaGetterWrapperResponseFactory.createRichMediaGetterWrapperResponse(response);
                // The listener field is read when the callback fires, so a listener set after the
                // request still receives the result. With no listener set, the result is dropped.
                if (mOnRichMediaInfoGetterWrapperListener != null) {
                    mOnRichMediaInfoGetterWrapperListener.onRichMediaInfoGetterWrapperResponse(TVKRichMediaGetterWrapper.this, richMediaGetterWrapperResponse);
                }
            }

            @Override
            public void onRichMediaInfoGetterError(ITVKRichMediaInfoGetter getter, int requestId, int errCode, int errSubCode, String errMsg) {
                if (mOnRichMediaInfoGetterWrapperListener != null) {
                    // The extraInfo argument is always null on this path.
                    mOnRichMediaInfoGetterWrapperListener.onRichMediaInfoGetterWrapperError(TVKRichMediaGetterWrapper.this, errCode, errSubCode, errMsg, null);
                }
            }
        });
        mRequestId = mRichMediaInfoGetter.requestWithParam(requestParam);
    }

    public void cancle() {
        // A prior call to requestWithParam is required, because mRichMediaInfoGetter stays unset
        // until then.
        mRichMediaInfoGetter.stopWithRequestId(mRequestId);
    }

    public interface OnRichMediaInfoGetterWrapperListener {
        void onRichMediaInfoGetterWrapperResponse(TVKRichMediaGetterWrapper getter, TVKRichMediaGetterWrapperResponse response);

        void onRichMediaInfoGetterWrapperError(TVKRichMediaGetterWrapper getter, int errCode, int errSubCode, String errMsg, Object extraInfo);
    }
}
