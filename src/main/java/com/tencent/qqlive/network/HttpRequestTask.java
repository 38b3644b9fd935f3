/*
 * Runs one HTTP GET or POST with a supplied OkHttpClient on the calling thread and reports the
 * result to a listener as task id, error code, header map and body bytes. Client, method, URL and
 * parameters are fixed at construction; headers and listener come from setters called before run.
 * run checks its inputs and the network, builds the request in makeRequest, executes it under a
 * partial wake lock and sends every outcome through onFinish. cancelTask may be called from
 * another thread: it cancels the live Call and, through the shared volatile flag, silences later
 * reports.
 */
package com.tencent.qqlive.network;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.log.Log;
import com.tencent.qqlive.route.ResultCode;
import com.tencent.qqlive.utils.AppNetworkUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Http 请求任务
 */
public class HttpRequestTask implements Runnable {
    private static final String TAG = "HttpRequestTask";

    /**
     * Despite the constant names, bodies use the form-urlencoded UTF-8 type, matching the
     * key=value&... string makeRequest builds for POST.
     */
    private static final String MEDIA_TYPE_JSON = "application/x-www-form-urlencoded; charset=utf-8";
    public static final MediaType MediaTypeJSON = MediaType.parse(MEDIA_TYPE_JSON);

    private int mTaskId;
    private int method = REQUEST_METHOD.GET;
    private OkHttpClient mHttpClient;
    private String mUrl;
    private HashMap<String, String> mParamsMap;
    private HashMap<String, String> mHttpHeaders;
    private IHttpRequestTaskListener mListener;

    /**
     * Written by cancelTask and run, possibly on different threads; volatile lets run see a cancel
     * and cancelTask see the Call once run has created it.
     */
    private volatile boolean mIsCanceled;
    private volatile Call mHttpCall;


    public HttpRequestTask(OkHttpClient httpClient, @REQUEST_METHOD int method, String url, HashMap<String, String> params, int taskId) {
        mTaskId = taskId;
        this.mHttpClient = httpClient;
        this.method = method;
        this.mUrl = url;
        mIsCanceled = false;
        this.mParamsMap = params;
    }

    @Override
    public void run() {
        // Order of checks: a missing client or URL reports -802 (dropped by onFinish if already
        // canceled), a cancel before start ends silently, and an inactive network reports -800.
        if(mHttpClient == null || TextUtils.isEmpty(mUrl)){
            this.onFinish(-802, null, null, null);
            return;
        }

        if(mIsCanceled){
            return;
        }

        if(!AppNetworkUtils.isNetworkActive()) {
            this.onFinish(-800, null, null, null);
            return;
        }

        Request request = makeRequest();
        mHttpCall = mHttpClient.newCall(request);

        Response response = null;
        PowerManager.WakeLock wakeLock = null;
        try {
            // Uses the context stored by NetworkConfig.setup; if setup has not run it is null, and
            // the resulting exception is reported by the catch below.
            PowerManager powerManager = (PowerManager)NetworkConfig.getAppContext().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getSimpleName());
            wakeLock.setReferenceCounted(false);
            wakeLock.acquire();
            // Second cancel check, after the lock is taken; returning here still runs finally, so
            // the lock is released.
            if (mIsCanceled) {
                return;
            }
            response = mHttpCall.execute();
            // Only 200 counts as success and yields code 0 with the body; any other status becomes
            // the error code itself, e.g. 404 gives errCode 404 with headers and no data.
            if (response.code() == HttpURLConnection.HTTP_OK) {
                byte[] bytes = response.body().bytes();
                if (bytes != null) {
                    this.onFinish(0, null, response.headers(), bytes);
                } else {
                    this.onFinish(-840, null, response.headers(), null);
                }
            } else {
                this.onFinish(response.code(), null, response.headers(), null);
            }
        } catch (Exception e) {
            // This includes the IOException execute throws after cancelTask cancels the Call;
            // ResultCode.convertToErrCode derives the code with -827 as base, and onFinish drops
            // it if canceled.
            this.onFinish(ResultCode.convertToErrCode(-827, e), e, null, null);
        }catch (Throwable e){
            e.printStackTrace();
            this.onFinish(-827, new RuntimeException(e), null, null);
        }finally {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (response != null) {
                try {
                    response.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Sets the flag before cancelling so run and onFinish stop reporting; the Call is cancelled
     * only if run has already created it, and a failing cancel is ignored.
     */
    public void cancelTask(){
        mIsCanceled = true;
        if(mHttpCall != null){
            try {
                mHttpCall.cancel();
            }catch (Exception e){}
        }
    }

    private String encode(String value) {
        return value == null ? "" : Uri.encode(value);
    }

    private Request makeRequest() {
        Request.Builder builder = new Request.Builder();
        StringBuilder paramBuilder = new StringBuilder();
        if (mParamsMap != null) {
            int index = 0;
            for (String paramKey : mParamsMap.keySet()) {
                if (index > 0) {
                    paramBuilder.append("&");
                }
                paramBuilder.append(String.format("%s=%s", paramKey, encode(mParamsMap.get(paramKey))));
                index++;
            }
        }

        String params = paramBuilder.toString();
        if (this.method == REQUEST_METHOD.POST) {
            builder.url(mUrl);
            builder.post(RequestBody.create(MediaTypeJSON, params));
        } else {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(mUrl);
            if (!mUrl.contains("?")) {
                urlBuilder.append("?");
            } else if (!mUrl.endsWith("?")) {
                urlBuilder.append("&");
            }
            urlBuilder.append(params);
            builder.url(urlBuilder.toString());
        }
        addHttpHeader(builder, mHttpHeaders);
        return builder.build();
    }

    private void addHttpHeader(Request.Builder builder, HashMap<String, String> httpHeaders) {
        if (httpHeaders != null) {
            for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
                builder.addHeader(entry.getKey().toString(), entry.getValue().toString());
            }
        }
    }

    /**
     * Reports nothing once canceled. Otherwise logs any exception with the URL, copies headers
     * into a HashMap where a repeated name keeps its last value, and calls the listener on run's
     * thread; without a listener the result is dropped.
     */
    private void onFinish(int errCode, Exception e, Headers headInfo, byte[] data){
        if(mIsCanceled){
            return;
        }
        if(e != null){
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("url:").append(mUrl).append(" ").append(e.toString());
            StringOptimizer.recycleStringBuilder(sb);
            Log.e(TAG, sb.toString());
        }
        if(mListener != null){
            HashMap<String, String> headInfos = null;
            if(headInfo != null){
                headInfos = new HashMap<>();
                int size = headInfo.size();
                for(int i = 0; i < size; i++){
                    headInfos.put(headInfo.name(i), headInfo.value(i));
                }
            }
            mListener.onFinish(mTaskId, errCode, headInfos, data);
        }
    }

    public void setHttpHeaders(HashMap<String, String> httpHeaders) {
        mHttpHeaders = httpHeaders;
    }

    public void setListener(IHttpRequestTaskListener listener){
        this.mListener = listener;
    }

    @Retention(RetentionPolicy.CLASS)
    @interface REQUEST_METHOD{
        int GET = 0x01;
        int POST = 0x02;
    }
}
