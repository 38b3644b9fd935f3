/*
 * Bridges the route layer's network callbacks to OkHttp. setPBRoute registers a stub with PBConfig
 * and stores the application context and URL builder in static fields, which sendRequest reads
 * later. Each send runs one blocking POST under a wake lock and reports begin and finish through
 * the caller's callback. It also exposes the Call through a NetworkContext so cancelRequest can
 * abort it. When the route callback returns 0 for a finished request, certain error codes are
 * re-checked with a connectivity probe.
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

import com.tencent.qqlive.network.trace.RequestTracer;
import com.tencent.qqlive.network.trace.RequestTracerImpl;
import com.tencent.qqlive.route.ResultCode;
import com.tencent.qqlive.route.TaskAddress;
import com.tencent.qqlive.route.dual.DualDecideResultInfo;
import com.tencent.qqlive.route.v3.pb.PBConfig;
import com.tencent.qqlive.route.v3.support.IConfigCallback;
import com.tencent.qqlive.route.v3.support.INetRequestCallback;
import com.tencent.qqlive.route.v3.support.IProtocolConfigBundle;
import com.tencent.qqlive.route.v3.support.NetworkTaskStatInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class NetworkConfigSupport {

    /**
     * Both statics are written by setPBRoute or setupJCERoute and read by sendRequest, so one of
     * those must run before any request is sent.
     */
    static NetworkSupportConfig sSupportConfig;
    static Context sAppContext;

    public static class NetworkConfigCallbackStub implements IConfigCallback.INetworkConfig {
        /**
         * Every interface method except sendRequest and cancelRequest forwards to this callback,
         * and only onDualStackDecideFinish tolerates it being null.
         */
        private IConfigCallback routeConfigCb;

        public NetworkConfigCallbackStub(IConfigCallback callback) {
            routeConfigCb = callback;
        }

        @Override
        public long getLoginQQUin() {
            return routeConfigCb.getLoginQQUin();
        }

        @Override
        public Serializable createRequestHead() {
            return routeConfigCb.createRequestHead();
        }

        @Override
        public IProtocolConfigBundle getConfigBundle() {
            return routeConfigCb.getConfigBundle();
        }

        @Override
        public int onNetworkRequestFinish(int taskId,
                                          int errCode, String errMsg, NetworkTaskStatInfo stateInfo,
                                          Object result) {
            // A nonzero result from the route callback is returned unchanged, and only 0 leads to
            // the probe. For example, errCode -823 with result 0 returns the probe's outcome,
            // while errCode -1 with result 0 returns 0.
            int code = routeConfigCb.onNetworkRequestFinish(taskId, errCode, errMsg, stateInfo, result);
            if (code == 0) {
                return testNetwork(errCode);
            }
            return code;
        }

        @Override
        public void onDualStackDecideFinish(int taskId, DualDecideResultInfo resultInfo) {
            if (routeConfigCb != null) {
                routeConfigCb.onDualStackDecideFinish(taskId, resultInfo);
            }
        }

        @Override
        public void sendRequest(final int taskId,
                                TaskAddress address,
                                Map<String, String> header,
                                byte[] requestData,
                                final INetRequestCallback callback) {


            String requrl = null;

            // The caller-supplied config turns the address into the URL, which is also written
            // back into the address so later stages see the exact URL sent.
            requrl = sSupportConfig.makeUrlString(address);
            final Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(requrl);
            address.setRequestUrl(requrl);
            RequestTracer tracer = new RequestTracerImpl();
            NetworkContext networkContext = new NetworkContext();
            networkContext.setTracer(tracer);
            networkContext.setAddress(address);
            // Tagging the request with the tracer and address lets code holding the Request, such
            // as interceptors, retrieve them by class.
            requestBuilder.tag(RequestTracer.class, tracer);
            requestBuilder.tag(TaskAddress.class, address);
            setHttpHeader(requestBuilder, header);
                            requestBuilder.method("POST", RequestBody.create(MediaType.parse("application/octet-stream"), requestData));
            // newCall only prepares the call. It is stored on the context before execution so
            // cancelRequest can reach it.
            final Call call = AccClientProvider.get().client().newCall(requestBuilder.build());
            networkContext.setCall(call);
            PowerManager powerM = (PowerManager) sAppContext.getSystemService(Context.POWER_SERVICE);
            final PowerManager.WakeLock wakeL = powerM.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                                                                   getClass().getSimpleName());
            // A non-reference-counted lock is dropped by a single release however many acquires
            // happened, so the finally block needs only one release.
            wakeL.setReferenceCounted(false);
            try {
                // A failure to acquire is ignored, and the request still proceeds without keeping
                // the CPU awake.
                wakeL.acquire();
            } catch (Exception ignore) {
            }
            byte[] responseData = null;
            String responeHeaderContentType = null;
            Exception exception = null;
            int respCode = -1;

            // Handing the context to the callback before the blocking execute gives the caller the
            // Call to cancel while this thread waits.
            callback.onRequestBegin(networkContext);
            Response resp = null;
            try {
                // execute blocks the calling thread for the whole exchange.
                resp = call.execute();
                int code = resp.code();
                responeHeaderContentType = resp.header("Content-Type");
                responseData = resp.body().bytes();
                // HTTP 200 maps to 0 and any other status passes through, so 404 stays 404.
                // respCode stays -1 if an exception is thrown before this line.
                respCode = code == 200 ? 0 : code;
            } catch (Exception e) {
                exception = e;
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError while reading the body is reported as an ordinary exception
                // instead of propagating.
                exception = new RuntimeException("OutOfMemoryError");
            } finally {
                try {
                    // isHeld covers the case where acquire failed above.
                    if (wakeL.isHeld()) {
                        wakeL.release();
                    }
                } catch (Exception ignore) {
                }
                if (resp != null) {
                    try {
                        resp.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

            }
            // Runs after the wake lock and response are released, both on success and on any
            // caught failure.
            callback.onRequestFinish(taskId, requrl, respCode, responeHeaderContentType, responseData, exception);
        }

        @Override
        public void cancelRequest(Object requestContext) {
            try {
                // Only the NetworkContext passed to onRequestBegin carries a Call. Other objects,
                // and any exception from cancel, are ignored.
                if (requestContext instanceof NetworkContext) {
                    NetworkContext context = (NetworkContext) requestContext;
                    Call call = context.getCall();
                    if (call != null) {
                        call.cancel();
                    }
                }
            } catch (Exception ex) {

            }

        }

        @SuppressWarnings("unchecked")
        private void setHttpHeader(Request.Builder builder, Map<String, String> headers) {
            if ((builder != null) && (headers != null)) {
                // Entries are read raw, so a key or value that is not a String is skipped through
                // the ClassCastException rather than aborting the remaining headers.
                Iterator iter = headers.entrySet().iterator();
                while (iter.hasNext()) {
                    try {
                        Map.Entry entry = (Map.Entry) iter.next();
                        builder.addHeader((String) entry.getKey(),
                                          (String) entry.getValue());
                    } catch (ClassCastException e) {
                    }
                }
            }
        }

        // 访问百度，用于测试网络，确保错误码正确
        private int testNetwork(final int errorCode) {
            // Only error codes from -827 to -820 inclusive trigger the probe; every other code
            // falls through to return 0.
            if (errorCode >= -827 && errorCode <= -820) {
                HttpURLConnection httpConn = null;
                InputStream inputStream = null;
                try {
                    URL url = new URL("http://www.baidu.com");
                    httpConn = (HttpURLConnection) url.openConnection();
                    httpConn.setConnectTimeout(5000);
                    httpConn.setReadTimeout(5000);
                    httpConn.setDoInput(true);
                    httpConn.setUseCaches(false);
                    httpConn.setRequestMethod("GET");
                    httpConn.connect();
                    inputStream = httpConn.getInputStream();
                    // On success the probe's HTTP status, for example 200, becomes the return
                    // value in place of 0.
                    return httpConn.getResponseCode();
                } catch (Exception e) {
                    // Exceptions are passed with -827 to ResultCode.convertToErrCode, and any
                    // other Throwable yields -827 directly.
                    return ResultCode.convertToErrCode(-827, e);
                } catch (Throwable t) {
                    return -827;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if(httpConn != null) {
                        httpConn.disconnect();
                    }
                }
            }
            return 0;
        }

    }

    public static void setPBRoute(Context context, IConfigCallback routerConfigCb, NetworkSupportConfig config) {
        // Only this setup registers the stub with PBConfig, so request finishes pass through the
        // probe logic.
        PBConfig.setConfigCallback(new NetworkConfigCallbackStub(routerConfigCb));
        setsAppContext(context);
        sSupportConfig = config;
    }

    public static void setupJCERoute(Context context, IConfigCallback routerConfigCb, NetworkSupportConfig config) {
        // Stores the context and URL config without registering any callback; routerConfigCb is
        // not used here.
        setsAppContext(context);
        sSupportConfig = config;
    }

    private static void setsAppContext(Context appContext) {
        // A null context leaves any earlier value. Otherwise the application context is preferred
        // so the static field does not hold an Activity, falling back to the given context if
        // getApplicationContext returns null.
        if(appContext != null) {
            if(appContext instanceof Application) {
                sAppContext = appContext;
            } else {
                sAppContext = appContext.getApplicationContext();
                if(sAppContext == null) {
                    sAppContext = appContext;
                }
            }
        }
    }

    /**
     * 给定地址的url，返回真实的url String的api
     */
    public interface NetworkSupportConfig {
        /**
         * Must return a URL string that OkHttp's Request.Builder accepts, since sendRequest passes
         * it straight to url().
         */
        String makeUrlString(final TaskAddress address);
    }
}
