/*
 * Sends object-recognition queries for one video frame to the rich-media server and reports the
 * result to a listener as the nearest recognized item per type. requestWithParam checks the param
 * and builds a JSON body. It posts the body asynchronously, then records the param and its
 * callback under a new request id. HTTP results are posted to the work looper, where they are
 * parsed and checked against ret and errcode. They are reduced to one entry per type and delivered
 * through notifySucess or notifyFailure. The id-to-pair map links each reply to its request time
 * and lets stopWithRequestId cancel by id.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.getter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.qqlive.tvkplayer.bridge.ITVKHttpProcessor;
import com.tencent.qqlive.tvkplayer.richmedia.logic.request.TVKObjectRecognitionInfoGetterRequestParam;
import com.tencent.qqlive.tvkplayer.richmedia.logic.request.TVKRichMediaInfoGetterRequestParam;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.TVKObjectRecognitionInfoGetterResponse;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.TVKObjectRecognitionInfoGetterResponse.TVKObjectRecognitionInfoGetterResponseData;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.internal.TVKAbstractHttpCallbackImpl;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.internal.TVKObjectRecognitionInfoSeverResponse;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.internal.TVKObjectRecognitionInfoSeverResponse.TVKObjectRecognitionAnaylysedData;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.internal.TVKObjectRecognitionInfoSeverResponse.TVKObjectRecognitionAnaylysedValue;
import com.tencent.qqlive.tvkplayer.richmedia.logic.response.internal.TVKObjectRecognitionInfoSeverResponse.TVKObjectRecognitionInfoSeverData;
import com.tencent.qqlive.tvkplayer.tools.config.TVKConfigUrl;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKHttpProcessorFactory;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;
import com.tencent.qqlive.tvkplayer.vinfo.common.TVKVideoInfoErrorCodeUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TVKObjectRecognitionInfoGetter implements ITVKRichMediaInfoGetter {

    /**
     * Log tag used by every log call here, including those made from the inner callback class.
     */
    private static final String                                       TAG                               = "TVKRichMedia[TVKObjectRecognitionInfoGetter.java]";

    /**
     * Looper on which all HTTP results are handled; the handler below is bound to it in the
     * constructor.
     */
    private        Looper                                             mWorkLooper;
    private        Handler                                            mEventHandler;
    /**
     * Receiver of success and error results; it is read into a local before each call, and with
     * none set, results are dropped after cleanup.
     */
    private        ITVKRichMediaInfoGetterListener                    mRichMediaInfoGetterListener;
    /**
     * Static, so ids are unique across all getter instances; incrementAndGet makes the first id
     * 2000001.
     */
    private static AtomicInteger                                      sRequestId                        = new AtomicInteger(2000000);
    /**
     * Pending requests by id; an entry exists from requestWithParam until success, failure or stop
     * removes it, and the converter reads the request time from it.
     */
    private        Map<Integer, TVKRichMediaInfoGetterRequestHttpCallbackPair> mRequestIdRequestHttpCallbackPair;

    /**
     * Keeps a request's params next to its callback so the time can be looked up at reply and the
     * callback flagged on cancel.
     */
    private static class TVKRichMediaInfoGetterRequestHttpCallbackPair {

        TVKObjectRecognitionInfoGetterRequestParam mObjectRecognitionInfoGetterRequestParam;
        TVKObjectRecognitionHttpCallbackImpl        mObjectRecognitionHttpCallback;

        public TVKRichMediaInfoGetterRequestHttpCallbackPair(
                TVKObjectRecognitionInfoGetterRequestParam requestParam,
                TVKObjectRecognitionHttpCallbackImpl callback) {
            mObjectRecognitionInfoGetterRequestParam = requestParam;
            mObjectRecognitionHttpCallback = callback;
        }
    }

    /**
     * The given looper is the thread on which HTTP callbacks run their parsing and listener
     * notification.
     */
    public TVKObjectRecognitionInfoGetter(Looper workLooper) {
        mWorkLooper = workLooper;
        mEventHandler = new Handler(mWorkLooper);
        mRequestIdRequestHttpCallbackPair = new HashMap<Integer, TVKRichMediaInfoGetterRequestHttpCallbackPair>();
    }

    @Override
    public void setRichMediaInfoGetterListener(ITVKRichMediaInfoGetterListener listener) {
        mRichMediaInfoGetterListener = listener;
    }

    /**
     * Returns the id that later identifies this request in listener calls and in
     * stopWithRequestId; bad input throws instead of reporting through the listener.
     */
    @Override
    public int requestWithParam(TVKRichMediaInfoGetterRequestParam requestParam) throws IllegalArgumentException {

        TVKLogUtil.i(TAG, "requestWithParam:" + requestParam);
        // 入参检查
        if (requestParam == null) {
            throw new IllegalArgumentException("requestParam is null");
        }
        // Only getter type 1 is accepted, and that check is what makes the cast below sound.
        if (requestParam.getRichMediaGetterType() != 1) {
            throw new IllegalArgumentException("requestParam's media getter type:"
                    + requestParam.getRichMediaGetterType() + "is wrong");
        }

        TVKObjectRecognitionInfoGetterRequestParam objectRecognitionInfoRequstParam =
                (TVKObjectRecognitionInfoGetterRequestParam) requestParam;
        // Box and vid are both required because the body builder dereferences the box and sends
        // the vid.
        if (objectRecognitionInfoRequstParam.getBox() == null
                || TextUtils.isEmpty(objectRecognitionInfoRequstParam.getVid())) {
            throw new IllegalArgumentException("box or vid is null or empty");
        }
        // 请求id自增
        int requestId = sRequestId.incrementAndGet();

        // 序列化
        byte[] postBytes = null;
        try {
            // A JSON error while building the body is rethrown as IllegalArgumentException; the id
            // just taken is then never used.
            postBytes = createPostBytesWithRequestParam(objectRecognitionInfoRequstParam);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.toString());
        }

        // 构造callback
        TVKObjectRecognitionHttpCallbackImpl httpCallback = new TVKObjectRecognitionHttpCallbackImpl();
        // The callback carries its own id so the handlers can find the map entry and report to the
        // listener under it.
        httpCallback.setRequestId(requestId);

        // 发起网络请求
        TVKLogUtil.i(TAG, "requestId:" + requestId + ", url:" + TVKConfigUrl.rich_media_cgi_host);
        HashMap<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Content-Type", "application/json");
        headerMap.put("Accept", "application/json");
        // The timeout comes from the player config at call time; the callback reports back on the
        // HTTP layer's thread and is reposted to the work looper.
        TVKHttpProcessorFactory.getInstance().postAsync(TVKConfigUrl.rich_media_cgi_host,
                headerMap,
                postBytes,
                TVKMediaPlayerConfig.PlayerConfig.object_recognition_network_timeout.getValue().intValue(),
                httpCallback);

        // requestId-request-requestCallback进行三者绑定用于onSucess|onFailure|cancle回调处理
        mRequestIdRequestHttpCallbackPair.put(requestId,
                new TVKRichMediaInfoGetterRequestHttpCallbackPair(objectRecognitionInfoRequstParam, httpCallback));

        // 返回requestId
        return requestId;
    }

    /**
     * Cancelling only flags the callback and drops the map entry; the HTTP request itself is left
     * to finish, and its result is discarded by the cancel check.
     */
    @Override
    public void stopWithRequestId(int requestId) {

        TVKLogUtil.i(TAG, "stopWithRequestId:" + requestId);

        // Unknown, already finished or already stopped ids are ignored, so calling this twice is
        // harmless.
        if (!mRequestIdRequestHttpCallbackPair.containsKey(requestId)) {
            TVKLogUtil.w(TAG, "stopWithRequestId return coz it didn't request or did finished");
            return;
        }

        // 标记httpCallback为cancled
        mRequestIdRequestHttpCallbackPair.get(requestId).mObjectRecognitionHttpCallback.setCancled(true);

        // 删除绑定
        mRequestIdRequestHttpCallbackPair.remove(requestId);
    }

    /**
     * Builds a body of the form {"vid","time","box":{upper_left_x, upper_left_y, width, height,
     * total_width, total_height}}, with box coordinates copied as given.
     */
    private byte[] createPostBytesWithRequestParam(TVKObjectRecognitionInfoGetterRequestParam requestParam)
            throws JSONException {

        JSONObject postObject = new JSONObject();
        postObject.put("vid", requestParam.getVid());
        postObject.put("time", requestParam.getTimeMs());
        JSONObject boxObject = new JSONObject();
        boxObject.put("upper_left_x", requestParam.getBox().getUpperLeftX());
        boxObject.put("upper_left_y", requestParam.getBox().getUpperLeftY());
        boxObject.put("width", requestParam.getBox().getWidth());
        boxObject.put("height", requestParam.getBox().getHeight());
        boxObject.put("total_width", requestParam.getBox().getTotalWidth());
        boxObject.put("total_height", requestParam.getBox().getTotalHeight());
        postObject.put("box", boxObject);

        // String.getBytes without an argument encodes with the platform default charset.
        byte[] bytes = postObject.toString().getBytes();
        TVKLogUtil.i(TAG, "post content:" + postObject);
        return bytes;
    }

    /**
     * Decodes the body as UTF-8 and parses it; a body that is not valid JSON throws JSONException,
     * which the success handler turns into a failure.
     */
    private TVKObjectRecognitionInfoSeverResponse parseHttpResponse(ITVKHttpProcessor.HttpResponse httpResponse)
            throws JSONException {

        TVKObjectRecognitionInfoSeverResponse severResponse = new TVKObjectRecognitionInfoSeverResponse();
        String jsonStr = new String(httpResponse.mData, Charset.forName("UTF-8"));

        TVKLogUtil.i(TAG, "server response:" + jsonStr);

        JSONObject jsonObject = new JSONObject(jsonStr);

        // optInt yields 0 when "ret" is absent, so a reply without "ret" is treated as success.
        severResponse.setRet(jsonObject.optInt("ret"));
        severResponse.setMsg(jsonObject.optString("msg"));
        // Only on success is "data" read, and getJSONObject throws if it is missing, so ret 0
        // without data becomes a parse failure.
        if (severResponse.getRet() == 0) {
            // 成功
            JSONObject dataObject = jsonObject.getJSONObject("data");
            severResponse.setObjectRecognitionInfoSeverData(parseResponseData(dataObject));
        }

        return severResponse;
    }
    
    private TVKObjectRecognitionInfoSeverData parseResponseData(JSONObject dataObject)
            throws JSONException {
        
        TVKObjectRecognitionInfoSeverData severData = new TVKObjectRecognitionInfoSeverData();
        
        // As with ret, a missing "errcode" reads as 0 and counts as success.
        severData.setErrcode(dataObject.optInt("errcode"));
        severData.setErrMsg(dataObject.optString("errmsg"));
        
        // The analysed list is only set when errcode is 0; on success it is never null, but it may
        // be empty when "analysed_data" is absent or empty.
        if (severData.getErrcode() == 0) {
            // 成功
            ArrayList<TVKObjectRecognitionAnaylysedData> anaylysedDataArrayList = new ArrayList<TVKObjectRecognitionAnaylysedData>();
            JSONArray dataArray = dataObject.optJSONArray("analysed_data");
            if (dataArray != null && dataArray.length() > 0) {
                for (int index = 0; index < dataArray.length(); index++) {
                    JSONObject dataParamObject = (JSONObject) dataArray.get(index);
                    TVKObjectRecognitionAnaylysedData anaylysedData = parseAnalysedData(dataParamObject);
                    anaylysedDataArrayList.add(anaylysedData);
                }
            }
            severData.setAnaylysedDataArrayList(anaylysedDataArrayList);
        }
        return severData;
    }
    
    /**
     * Any missing "type", "value", "time" or "starid" throws JSONException, so one bad entry fails
     * the whole reply.
     */
    private TVKObjectRecognitionAnaylysedData parseAnalysedData(JSONObject dataParamObject)
            throws JSONException {
        TVKObjectRecognitionAnaylysedData anaylysedData = new TVKObjectRecognitionAnaylysedData();
        anaylysedData.setType(dataParamObject.getInt("type"));
        ArrayList<TVKObjectRecognitionAnaylysedValue> anaylysedVauleArrayList =
                new ArrayList<TVKObjectRecognitionAnaylysedValue>();
        
        // value需要进行转换
        String valueStr = dataParamObject.getString("value");
        // "value" holds a JSON array encoded as a string, so it is read as a string and parsed a
        // second time.
        JSONArray valueArray = new JSONArray(valueStr);
        for (int index = 0; index < valueArray.length(); index++) {
            JSONObject valueParamObject = (JSONObject) valueArray.get(index);
            TVKObjectRecognitionAnaylysedValue anaylysedValueObject = parseValueObject(valueParamObject);
            anaylysedVauleArrayList.add(anaylysedValueObject);
        }
        anaylysedData.setObjectRecognitionAnaylysedVaules(anaylysedVauleArrayList);
        
        return anaylysedData;
    }
    
    private TVKObjectRecognitionAnaylysedValue parseValueObject(JSONObject valueParamObject)
            throws JSONException {
        TVKObjectRecognitionAnaylysedValue anaylysedValue = new TVKObjectRecognitionAnaylysedValue();
        anaylysedValue.setTimeMs(valueParamObject.getLong("time"));
        // The server key "starid" is stored through setStartId and later read back as the star id.
        anaylysedValue.setStartId(valueParamObject.getString("starid"));
        return anaylysedValue;
    }

    /**
     * Must run while the map entry still exists, since it reads the request time from it; the
     * success handler therefore calls it before notifySucess removes the entry.
     */
    private TVKObjectRecognitionInfoGetterResponse convertSeverResponseToGetterResponse(int requestId,
            TVKObjectRecognitionInfoSeverResponse sereverResponse) {
        // 构造内部response, 挑选出每一个type下时间最接近的元素返回
        long requsetTimeMs = mRequestIdRequestHttpCallbackPair.get(requestId).mObjectRecognitionInfoGetterRequestParam
                .getTimeMs();
        ArrayList<TVKObjectRecognitionInfoGetterResponseData> responseDatas =
                new ArrayList<TVKObjectRecognitionInfoGetterResponse.TVKObjectRecognitionInfoGetterResponseData>();
        for (TVKObjectRecognitionAnaylysedData anaylysedData : sereverResponse.getObjectRecognitionInfoSeverData()
                .getAnaylysedDataArrayList()) {
            long minDiffTimeMs = Long.MAX_VALUE;
            TVKObjectRecognitionAnaylysedValue mostClosedAnalysedValue = null;
            for (TVKObjectRecognitionAnaylysedValue value : anaylysedData.getObjectRecognitionAnaylysedVaules()) {
                // A strict less-than keeps the first value on ties; with request time 5000 and
                // values at 4000, 5300 and 5700, the diffs are 1000, 300 and 700, so 5300 is
                // chosen.
                if (Math.abs(value.getTimeMs() - requsetTimeMs) < minDiffTimeMs) {
                    mostClosedAnalysedValue = value;
                    minDiffTimeMs = Math.abs(value.getTimeMs() - requsetTimeMs);
                }
            }
            TVKObjectRecognitionInfoGetterResponseData responseData =
                    new TVKObjectRecognitionInfoGetterResponse.TVKObjectRecognitionInfoGetterResponseData();
            responseData.setType(anaylysedData.getType());
            // With an empty value list nothing is chosen, and the entry carries only its type,
            // leaving time and star id unset.
            if (mostClosedAnalysedValue != null) {
                responseData.setTimeMs(mostClosedAnalysedValue.getTimeMs());
                responseData.setStarId(mostClosedAnalysedValue.getStartId());
            }
            responseDatas.add(responseData);
        }
        TVKObjectRecognitionInfoGetterResponse response = new TVKObjectRecognitionInfoGetterResponse();
        response.setResponseDatas(responseDatas);
        return response;
    }

    /**
     * The entry is removed before the listener runs, so a stopWithRequestId call from inside the
     * listener finds nothing and only logs.
     */
    private void notifySucess(int requestId, TVKObjectRecognitionInfoGetterResponse requestResponse) {
        mRequestIdRequestHttpCallbackPair.remove(requestId);
        // 通知结果
        ITVKRichMediaInfoGetterListener listener = mRichMediaInfoGetterListener;
        if (listener != null) {
            listener.onRichMediaInfoGetterResponse(this, requestId, requestResponse);
        }
    }

    private void notifyFailure(int requestId, int errorCode, String exceptionStr) {
        mRequestIdRequestHttpCallbackPair.remove(requestId);
        ITVKRichMediaInfoGetterListener listener = mRichMediaInfoGetterListener;
        if (listener != null) {
            // Passes a fixed 105 first, then the server, parse or HTTP error code and its message.
            listener.onRichMediaInfoGetterError(this, requestId, 105, errorCode, exceptionStr);
        }
    }

    /**
     * Inner class, so its handlers use the outer handler, map and listener; each instance serves
     * exactly one request id.
     */
    private class TVKObjectRecognitionHttpCallbackImpl extends TVKAbstractHttpCallbackImpl {

        @Override
        public void onSuccess(final ITVKHttpProcessor.HttpResponse httpResponse) {
            // Both results are moved to the work looper, so parsing, the cancel check and listener
            // calls all run on that looper's thread.
            mEventHandler.post(new Runnable() {
                @Override
                public void run() {
                    handleOnSucessHttpResponse(httpResponse);
                }
            });
        }

        @Override
        public void onFailure(final IOException failureException) {
            mEventHandler.post(new Runnable() {

                @Override
                public void run() {
                    handleOnFailure(failureException);
                }
                
            });
        }

        private void handleOnSucessHttpResponse(final ITVKHttpProcessor.HttpResponse httpResponse) {
            // The cancel flag is set by stopWithRequestId; checking it here drops late replies for
            // requests the caller already stopped.
            if (isCancled()) {
                // 已经cancle请求不再处理
                TVKLogUtil.i(TAG, "onSuccess, current request is cancled, ignore");
                return;
            }
            
            TVKObjectRecognitionInfoSeverResponse severResponse = null;
            try {
                severResponse = parseHttpResponse(httpResponse);
            } catch (JSONException e) {
                TVKLogUtil.e(TAG, e);
                // The code is derived from the exception's cause, which may be null for plain JSON
                // syntax errors.
                int errorCode = TVKVideoInfoErrorCodeUtil
                        .getErrCodeByThrowable(e.getCause());
                notifyFailure(getRequestId(), errorCode, e.toString());
                return;
            }
            // A nonzero ret is reported with the server's ret and msg, without reading data.
            if (severResponse.getRet() != 0) {
                // 失败
                notifyFailure(getRequestId(), severResponse.getRet(),
                        severResponse.getMsg());
            } else {
                // 转换结果并返回
                if (severResponse.getObjectRecognitionInfoSeverData() != null
                        && severResponse.getObjectRecognitionInfoSeverData().getErrcode() == 0) {
                    // A zero errcode means the parsed list is present, so the conversion can walk
                    // it directly.
                    TVKObjectRecognitionInfoGetterResponse reponse = convertSeverResponseToGetterResponse(getRequestId(),
                            severResponse);
                    notifySucess(getRequestId(), reponse);
                } else {
                    // errcode表示失败
                    notifyFailure(getRequestId(), severResponse.getObjectRecognitionInfoSeverData().getErrcode(),
                            severResponse.getObjectRecognitionInfoSeverData().getErrMsg());
                }
            }
        }

        private void handleOnFailure(final IOException failureException) {
            if (isCancled()) {
                // 已经cancle请求不再处理
                TVKLogUtil.i(TAG, "onFailure, current request is cancled, ignore");
                return;
            } else {
                TVKLogUtil.w(TAG, "server onFailure:" + failureException);
            }
            int errCode;
            // For a bad HTTP status, that status code itself is reported as the error code.
            if (failureException instanceof ITVKHttpProcessor.InvalidResponseCodeException) {
                errCode = ((ITVKHttpProcessor.InvalidResponseCodeException) failureException).responseCode;
            } else {
                errCode = TVKVideoInfoErrorCodeUtil.getErrCodeByThrowable(
                        failureException.getCause());
            }
            // Passes the exception text through, or null when there is no exception.
            String exceptionString = failureException != null ? failureException.toString() : null;
            notifyFailure(getRequestId(), errCode, exceptionString);
        }
    }
}
