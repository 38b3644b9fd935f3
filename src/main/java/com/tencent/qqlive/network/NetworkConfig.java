/*
 * Holds the app context and the host app's callback in static fields and wires the route layer to
 * them. setup stores both, initializes CmdEnumClass and registers a logger and a
 * RouteConfig.ConfigCallback with RouteConfig. That callback maps request classes to command ids,
 * forwards request heads and results to the app callback, and in sendRequest performs a blocking
 * HTTP POST, handing a NetworkContext to the route layer so it can cancel the Call. The logger
 * routes route-layer messages into Logger.
 */
package com.tencent.qqlive.network;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

import com.qq.taf.jce.JceStruct;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.log.Logger;
import com.tencent.qqlive.network.trace.RequestTracer;
import com.tencent.qqlive.network.trace.RequestTracerImpl;
import com.tencent.qqlive.route.RequestTaskInfo;
import com.tencent.qqlive.route.ResultCode;
import com.tencent.qqlive.route.RouteConfig;
import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.route.dual.DualDecideResultInfo;
import com.tencent.qqlive.route.jce.RequestHead;
import com.tencent.qqlive.route.jce.ResponseHead;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 网络请求配置
 */
public class NetworkConfig {
    /**
     * Both are set by setup and read by the callbacks below and by HttpRequestTask, so setup must
     * run before any request.
     */
    static Context sAppContext;
    static NetworkConfigCallback sNetworkConfigCallback;

    /**
     * Hooks the host app supplies; several route callbacks below forward straight to them.
     */
    public interface NetworkConfigCallback {

        long getLoginQQUin();

        RequestHead createRequestHead(int requestId, int protocolType, int cmdId);

        int onNetworkRequestFinish(int requestId, int requestCmdId, Throwable exception,
                                   RequestTaskInfo requestInfo, JceStruct request, ResponseHead responseHead, JceStruct response, NetworkContext context);

        String makeUrlString(TaskAddress address);

        void onDualStackDecideFinish(int requestCmdId, DualDecideResultInfo resultInfo);
    }

    /**
     * Adapter that RouteConfig calls: it resolves command ids through CmdEnumClass and performs
     * the HTTP exchange in sendRequest.
     */
    static RouteConfig.ConfigCallback sRouteConfigCallback = new RouteConfig.ConfigCallback() {

        @Override
        public int getRequestCmdId(JceStruct request) {
            // Removes the last seven characters, assuming the simple name ends in Request:
            // LoginRequest looks up Login, an unknown name gives -1, and a name shorter than seven
            // characters throws.
            String requestClass = request.getClass().getSimpleName();
            requestClass = requestClass.substring(0, requestClass.length() - "Request".length());
            CmdEnumClass classEntry = CmdEnumClass.convert(requestClass);
            return classEntry != null ? classEntry.value() : -1;
        }

        @Override
        public boolean checkRequestCmdId(int cmdId) {
            return CmdEnumClass.convert(cmdId) != null;
        }

        @Override
        public long getLoginQQUin() {
            return sNetworkConfigCallback.getLoginQQUin();
        }

        @Override
        public RequestHead createRequestHead(int requestId, int protocolType, int cmdId) {
            return sNetworkConfigCallback.createRequestHead(requestId, protocolType, cmdId);
        }

        @Override
        public int onNetworkRequestFinish(int requestId, int requestCmdId, Throwable exception,
                                          RequestTaskInfo requestInfo, JceStruct request, ResponseHead responseHead, JceStruct response, final Object context) {
            int ret = sNetworkConfigCallback.onNetworkRequestFinish(requestId, requestCmdId, exception, requestInfo, request, responseHead, response, (NetworkContext)context);
            // Only a zero result is replaced, by testNetwork's value for requestCmdId, which stays
            // 0 unless that value lies in -827..-820.
            if(ret == 0) {
                ret = testNetwork(requestCmdId);
            }
            return ret;
        }

        @Override
        public void onDualStackDecideFinish(int requestCmdId, DualDecideResultInfo resultInfo) {
            if(sNetworkConfigCallback != null) {
                sNetworkConfigCallback.onDualStackDecideFinish(requestCmdId, resultInfo);
            }
        }

        @Override
        public void cancelRequest(Object context) {
            try {
                // The Call is stored by sendRequest before onRequestBegin hands this context out;
                // other context types are ignored.
                if(context instanceof NetworkContext) {
                    Call httpCall = ((NetworkContext) context).getCall();
                    if (httpCall != null) {
                        httpCall.cancel();
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void sendRequest(int requestId, final TaskAddress address, Map<String, String> headers,
                byte[] postData, RouteConfig.OnRequestCallback callback){
            // The URL is recorded on the address, and tracer and address are attached as typed
            // tags, readable from the built Request with tag(Class).
            final String url = sNetworkConfigCallback.makeUrlString(address);
            Request.Builder reqBuilder = new Request.Builder();
            reqBuilder.url(url);

            address.setRequestUrl(url);
            final RequestTracerImpl tracer = new RequestTracerImpl();
            final NetworkContext context = new NetworkContext();
            context.setTracer(tracer);
            context.setAddress(address);
            reqBuilder.tag(RequestTracer.class, tracer);
            reqBuilder.tag(TaskAddress.class, address);

            setHttpHeader(reqBuilder, headers);
            reqBuilder.method("POST", RequestBody.create(MediaType.parse("application/octet-stream"), postData));

            int httpStatus = -1;
            String contentType = null;
            byte[] content = null;
            Exception ex = null;
            // Executes synchronously on the caller's thread through the client from
            // AccClientProvider; the wake lock keeps the CPU running during the exchange and a
            // failed acquire is ignored.
            Call call = AccClientProvider.get().client().newCall(reqBuilder.build());
            context.setCall(call);
            PowerManager powerManager = (PowerManager)sAppContext.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getSimpleName());
            wakeLock.setReferenceCounted(false);
            try {
                wakeLock.acquire();
            }catch (Exception e){

            }
            // Called before execute so the route layer already holds the context, and through it
            // the Call, for cancelRequest while the request is in flight.
            callback.onRequestBegin(context);
            Response response = null;
            try {
                response = call.execute();
                int responseCode = response.code();
                contentType = response.header("Content-Type");
                content = response.body().bytes();
                // the status only counts once the whole body has been read
                httpStatus = responseCode == HttpURLConnection.HTTP_OK ? 0 : responseCode;
            }catch (OutOfMemoryError e){
                // Converted so it is reported like other failures; as with any caught failure,
                // httpStatus stays -1 and content is null if reading had not finished.
                ex = new RuntimeException("OutOfMemoryError");
            }catch (Exception e){
                ex = e;
            }finally {
                try {
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                }catch (Exception e) {
                }
                if(response != null){
                    try {
                        response.close();
                    }catch (Throwable e){
                        e.printStackTrace();
                    }
                }
            }
            // Reached after success or any caught failure, with status 0 for 200, the HTTP code
            // for other statuses, or -1 with ex set.
            callback.onRequestFinish(requestId, url, postData, httpStatus, contentType, content, ex);
        }

        // Entries whose runtime types are not String, possible through unchecked generics, raise
        // ClassCastException and are skipped one at a time.
        private void setHttpHeader(Request.Builder request, Map<String, String> headers){
            if(request == null || headers == null){
                return;
            }

            for(Map.Entry<String, String> header : headers.entrySet()){
                try {
                    request.addHeader(header.getKey(), header.getValue());
                }catch (ClassCastException e){
                }
            }
        }

        //当后台返回失败时，测试下网络
        private int testNetwork(int retCode) {
            // Values outside -827..-820 return 0 with no I/O. Inside it, a GET to a fixed external
            // URL with 5 s connect and read timeouts returns its HTTP status, e.g. 200, or a code
            // from ResultCode.convertToErrCode.
            int networkRet = 0;
            if (retCode <= -820 && retCode >= -827) {
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                try {
                    URL url = new URL("http://www.baidu.com");
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    inputStream = conn.getInputStream();
                    networkRet = conn.getResponseCode();
                } catch (Exception e) {
                    networkRet = ResultCode.convertToErrCode(-827, e);
                } catch (Throwable e) {
                    networkRet = -827;
                } finally {
                    // Stream and connection are released on every path, including failed connects.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
            return networkRet;
        }
    };

    static RouteConfig.Logger sLogger = new RouteConfig.Logger() {

        @Override
        public void d(String tag, String msg) {
            // d, i and e map to Logger levels 1, 2 and 4, each with a null first argument.
            Logger.getInstance().log(null, tag, msg, 1);
        }

        @Override
        public void i(String tag, String msg) {
            Logger.getInstance().log(null, tag, msg, 2);
        }

        @Override
        public void e(String tag, String msg) {
            Logger.getInstance().log(null, tag, msg, 4);
        }

        @Override
        public void e(String tag, String msg, Throwable e) {
            // Appends the stack trace after a newline; a null msg becomes the trace alone, and a
            // null throwable leaves msg unchanged before delegating to e(tag, msg).
            if(e != null) {
                String throwableStr = Log.getStackTraceString(e);
                if (msg == null) {
                    msg = throwableStr;
                } else {
                    StringBuilder s = StringOptimizer.obtainStringBuilder();
                    s.append(msg).append("\n").append(throwableStr);
                    StringOptimizer.recycleStringBuilder(s);
                    msg = s.toString();
                }
            }
            this.e(tag, msg);
        }
    };

    static Context getAppContext() {
        return NetworkConfig.sAppContext;
    }

    /**
     * Single-class form: wraps it in one-element arrays with an empty group name.
     */
    public static void setup(Context context, Class jceClass, NetworkConfigCallback callback) {
        setup(context, new Class[] {jceClass}, new String[] {""}, callback);
    }

    public static void setup(Context context, Class[] jceClasss, String[] jceGroups, NetworkConfigCallback callback) {
        // An Application is kept as is; otherwise its application context is stored, falling back
        // to the given context only when that is null.
        if(context instanceof Application){
            sAppContext = context;
        }else {
            sAppContext = context.getApplicationContext();
            if (sAppContext == null) {
                sAppContext = context;
            }
        }
        // The context and callback are stored and CmdEnumClass initialized before RouteConfig
        // receives the callbacks that read them.
        sNetworkConfigCallback = callback;
        CmdEnumClass.init(jceClasss, jceGroups);
        setupRoute();
    }

    private static void setupRoute() {
        RouteConfig.setContext(sAppContext);
        RouteConfig.setLogger(sLogger);
        RouteConfig.setConfigCallback(sRouteConfigCallback);
    }
}
