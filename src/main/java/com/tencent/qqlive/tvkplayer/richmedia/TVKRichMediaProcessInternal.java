/*
 * Serves rich media requests against a playing video. The inner interface's setters store the
 * video info, sizes, scale type, flow id and position in one live playing context. Each
 * requestMediaInfo call takes a new request id, refreshes the position, and copies that context
 * into a new getter wrapper bound to the looper. The wrapper stays in a map under its id until it
 * answers, fails or is stopped. Wrapper callbacks read the id back from the param's opaque value
 * and pass the result or error to the outer listener.
 */
package com.tencent.qqlive.tvkplayer.richmedia;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.ITVKRichMediaProcess;
import com.tencent.qqlive.tvkplayer.api.richmedia.requestinfo.TVKRichMediaRequestInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.richmediainfo.TVKObjectRecognitionInfo;
import com.tencent.qqlive.tvkplayer.api.richmedia.richmediainfo.TVKRichMediaInfo;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.TVKRichMediaGetterWrapper;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.TVKRichMediaGetterWrapperParam;
import com.tencent.qqlive.tvkplayer.richmedia.logic.wrapper.TVKRichMediaGetterWrapperResponse;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.vinfo.common.TVKVideoInfoErrorCodeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 富媒体的业务处理core
 */

public class TVKRichMediaProcessInternal implements ITVKRichMediaProcess, ITVKInnerRichMediaProcess,
        TVKRichMediaGetterWrapper.OnRichMediaInfoGetterWrapperListener {

    private static final String TAG = "TVKRichMedia[TVKRichMediaProcessInternal.java]";

    //请求id, 供外部用于标识
    private static AtomicInteger sRequestId = new AtomicInteger(2000000);

    /**
     * Outer callback target for results and errors; it may stay unset, and then results are only
     * logged.
     */
    private OnRichMediaProcessListener mOnRichMediaProcessListener;

    /**
     * Asked for the current play position just before each request is built.
     */
    private OnInnerRichMediaProcessListener mOnInnerRichMediaProcessListener;

    /**
     * Handed to every getter wrapper this class creates.
     */
    private Looper mLooper;

    /**
     * In-flight requests keyed by request id; an entry lives from requestMediaInfo until its
     * response, its error or stopRequest.
     */
    private Map<Integer, TVKRichMediaGetterWrapper> mRequestIdWrapperMap;

    /**
     * Live context changed by the setters below; requests never share it, they get a copy.
     */
    private TVKRichMediaGetterWrapperParam.TVKRichMediaPlayingContext mRichMediaPlayingContext;

    /**
     * Seeded in the constructor with a single object recognition entry.
     */
    private ArrayList<TVKRichMediaInfo> mRichMediaInfos;


    TVKRichMediaProcessInternal(@NonNull Looper looper) {
        mLooper = looper;
        mRequestIdWrapperMap = new HashMap<>();
        mRichMediaPlayingContext = new TVKRichMediaGetterWrapperParam.TVKRichMediaPlayingContext();
        mRichMediaInfos = new ArrayList<>();
        //添加制导
        mRichMediaInfos.add(new TVKObjectRecognitionInfo());
    }


    //////////////////////////////////// ITVKRichMediaProcess START /////////////////
    /**
     * 富媒体的回调设置
     */
    @Override
    public void setOnRichMediaProcessListener(@NonNull OnRichMediaProcessListener listener) {
        mOnRichMediaProcessListener = listener;
    }

    /**
     * Returns the held list itself, so changes a caller makes to it are seen by later callers.
     */
    @Override
    public ArrayList<TVKRichMediaInfo> getAllRichMediaInfos() {
        return mRichMediaInfos;
    }

    /**
     * 请求富媒体的信息
     *
     * @param richMediaRequestInfo
     * @return 请求id
     */
    @Override
    public int requestMediaInfo(@NonNull TVKRichMediaRequestInfo richMediaRequestInfo) {
        TVKLogUtil.i(TAG,
                new StringBuilder()
                        .append("requestMediaInfo:")
                        .append(richMediaRequestInfo)
                        .toString()
        );

        // The counter is static, so ids are unique across all instances in the process; the first
        // id handed out is 2000001.
        int requestId = sRequestId.incrementAndGet();

        // A new wrapper per request, so several requests can run side by side, each under its own
        // id.
        TVKRichMediaGetterWrapper getterWrapper = new TVKRichMediaGetterWrapper(mLooper);
        getterWrapper.setOnRichMediaInfoGetterWrapperListener(this);

        // Pulls a fresh position from the inner listener, if one is set, so the snapshot below
        // carries it.
        notifyUpdatePosition();

        TVKRichMediaGetterWrapperParam richMediaGetterParam = new TVKRichMediaGetterWrapperParam();
        richMediaGetterParam.setRichMediaRequestInfo(richMediaRequestInfo);
        // Copying here means later setter calls do not change the context of a request already
        // sent.
        richMediaGetterParam.setRichMediaPlayingContext(buildGetterWrapperPlayingContext());
        // The opaque value is how the wrapper callbacks find which request id they belong to.
        richMediaGetterParam.setOpaque(requestId);

        // Registered before the request starts, so stopRequest and the callbacks can find the
        // wrapper by id.
        mRequestIdWrapperMap.put(requestId, getterWrapper);

        try {
            getterWrapper.requestWithParam(richMediaGetterParam);

        } catch (IllegalArgumentException exception) {
            TVKLogUtil.e(TAG, new StringBuilder()
                    .append("requestMediaInfo exception")
                    .append(":")
                    .append(exception.toString())
                    .toString()
            );
            // Model is 0 and the code comes from the exception's cause. The error listener is
            // called before this method returns the id, so the caller sees the error before it
            // knows the id.
            notifyGetterWrapperError(requestId, 0,
                    TVKVideoInfoErrorCodeUtil.getErrCodeByThrowable(exception.getCause()), exception.toString(), null);
        }
        return requestId;
    }

    @Override
    public void stopRequest(int requestId) {
        TVKLogUtil.i(TAG,
                new StringBuilder()
                        .append("stopRequest:")
                        .append(requestId)
                        .toString()
        );

        // An id that is unknown, already answered or already stopped is only logged.
        if (mRequestIdWrapperMap.containsKey(requestId)) {
            // Cancels the wrapper, then drops it from the map, so a later stop on the same id
            // takes the not-in-requesting branch.
            TVKRichMediaGetterWrapper wrapper = mRequestIdWrapperMap.get(requestId);
            //终止请求
            wrapper.cancle();
            //移除map
            mRequestIdWrapperMap.remove(requestId);

        } else {
            TVKLogUtil.i(TAG,
                    new StringBuilder()
                            .append("stopRequest return coz requestId:")
                            .append(requestId)
                            .append(" not in requesting")
                            .toString()
            );
        }
    }
    //////////////////////////////////// ITVKRichMediaProcess END /////////////////

    //////////////////////////////////// ITVKInnerRichMediaProcess START /////////////////

    /**
     * 内部用到的回调接口
     */
    @Override
    public void setOnInnerRichMediaProcessListener(@NonNull OnInnerRichMediaProcessListener listener) {
        mOnInnerRichMediaProcessListener = listener;
    }

    @Override
    public void setVideoInfo(TVKNetVideoInfo videoInfo) {
        // Stored in the live context only, so it applies to the next request, not to ones already
        // sent; the same holds for the setters below.
        mRichMediaPlayingContext.setNetVideoInfo(videoInfo);
    }

    /**
     * 原始宽高
     */
    @Override
    public void setVideoWidthAndHeight(int width, int height) {
        mRichMediaPlayingContext.setVideoWidth(width);
        mRichMediaPlayingContext.setVideoHeight(height);
    }

    /**
     * 视图宽高
     */
    @Override
    public void setViewWidthAndHeight(int width, int height) {
        mRichMediaPlayingContext.setViewWidth(width);
        mRichMediaPlayingContext.setViewHeight(height);
    }

    @Override
    public void setXYaxis(int xy) {
        // The value is kept as the context's scale type.
        mRichMediaPlayingContext.setScaleType(xy);
    }

    @Override
    public void setFlowId(String flowId) {
        mRichMediaPlayingContext.setFlowId(flowId);
    }

    @Override
    public void updatePositionMs(long currentPostionMs) {
        // Overwritten by notifyUpdatePosition whenever an inner listener is set and a request is
        // made.
        mRichMediaPlayingContext.setCurrentPositionMs(currentPostionMs);
    }
    //////////////////////////////////// ITVKInnerRichMediaProcess END /////////////////


    //////////////////////////////////// OnRichMediaInfoGetterWrapperListener START /////////////////
    @Override
    public void onRichMediaInfoGetterWrapperResponse(TVKRichMediaGetterWrapper wrapper, TVKRichMediaGetterWrapperResponse response) {
        // Casts the opaque value set in requestMediaInfo back to the request id.
        int requestId = (int) wrapper.getCurrentRichMediaGetterWrapperParam().getOpaque();
        notifyGetterWrapperResponse(requestId, response);
    }

    @Override
    public void onRichMediaInfoGetterWrapperError(TVKRichMediaGetterWrapper wrapper, int model, int code, String message, Object object) {
        // Same id recovery as the response path, then the error goes to the same notify method
        // used for a failed start.
        int requestId = (int) wrapper.getCurrentRichMediaGetterWrapperParam().getOpaque();
        notifyGetterWrapperError(requestId, model, code, message, object);
    }
    //////////////////////////////////// OnRichMediaInfoGetterWrapperListener END /////////////////


    //////////////////////////////////// private method START /////////////////
    private void notifyUpdatePosition() {
        // Without an inner listener, the last value from updatePositionMs stays in use.
        if (mOnInnerRichMediaProcessListener != null) {
            long currentPositionMs = mOnInnerRichMediaProcessListener.onNeedUpdatePosition(this);
            mRichMediaPlayingContext.setCurrentPositionMs(currentPositionMs);
        }
    }

    /**
     * Builds the copy field by field from the live context. The video id is the vid of the stored
     * video info, so setVideoInfo is expected to have run with a non-null value before any
     * request.
     */
    private TVKRichMediaGetterWrapperParam.TVKRichMediaPlayingContext buildGetterWrapperPlayingContext() {
        TVKRichMediaGetterWrapperParam.TVKRichMediaPlayingContext context = new TVKRichMediaGetterWrapperParam.TVKRichMediaPlayingContext();
        context.setCurrentPositionMs(mRichMediaPlayingContext.getCurrentPositionMs());
        context.setScaleType(mRichMediaPlayingContext.getScaleType());
        context.setVideoWidth(mRichMediaPlayingContext.getVideoWidth());
        context.setVideoHeight(mRichMediaPlayingContext.getVideoHeight());
        context.setViewWidth(mRichMediaPlayingContext.getViewWidth());
        context.setViewHeight(mRichMediaPlayingContext.getViewHeight());
        // Reads the vid from the video info object, so a null video info would fail here before
        // the wrapper is called.
        context.setVideoId(mRichMediaPlayingContext.getNetVideoInfo().getVid());
        context.setFlowId(mRichMediaPlayingContext.getFlowId());
        context.setNetVideoInfo(mRichMediaPlayingContext.getNetVideoInfo());

        return context;

    }

    /**
     * 请求成功回调
     */
    private void notifyGetterWrapperResponse(int requestId, TVKRichMediaGetterWrapperResponse response) {
        TVKLogUtil.i(TAG,
                new StringBuilder()
                        .append("requestId").append(":").append(requestId)
                        .append(", richMediaResponseInfo")
                        .append(response.getRichMediaResponseInfo())
                        .toString()
        );
        // Removes the entry before notifying, so a stopRequest for this id from inside the
        // listener only logs.
        mRequestIdWrapperMap.remove(requestId);
        if (mOnRichMediaProcessListener != null) {
            mOnRichMediaProcessListener.onRichMediaProcessResponseInfo(this, requestId, response.getRichMediaResponseInfo());
        }
    }

    /**
     * 错误回调
     */
    private void notifyGetterWrapperError(int requestId, int model, int code, String message, Object object) {
        TVKLogUtil.i(TAG,
                new StringBuilder()
                        .append("requestId").append(":").append(requestId)
                        .append(", model").append(":").append(model)
                        .append("errorCode").append(":").append(code)
                        .append("errorMessage").append(":").append(message)
                        .append(", info")
                        .append(object)
                        .toString()
        );
        // Also reached from requestMediaInfo's failed start, where this removes the entry that was
        // just added.
        mRequestIdWrapperMap.remove(requestId);
        if (mOnRichMediaProcessListener != null) {
            mOnRichMediaProcessListener.onRichMediaProcessError(this, requestId, model, code, message, object);
        }
    }
    //////////////////////////////////// private method END /////////////////




}
