/*
 * Singleton front end for asynchronous HTTP requests. Each send overload funnels into sendRequest.
 * sendRequest checks its arguments, takes an id from ProtocolManager, builds an HttpRequestTask on
 * the shared ApiHttpClient client, stores the task under that id and runs it on an IO thread. The
 * caller keeps the id to pass to cancelRequest, which removes the entry and cancels the task.
 */
package com.tencent.qqlive.network;

import okhttp3.OkHttpClient;

import android.text.TextUtils;
import android.util.SparseArray;

import com.tencent.qqlive.route.ProtocolManager;
import com.tencent.qqlive.utils.ThreadManager;

import java.util.HashMap;

public class HttpRequestManager {
    /**
     * Maps request ids to their tasks. SparseArray is not thread-safe, and in this class entries
     * are removed only by cancelRequest.
     */
    protected SparseArray<HttpRequest> mRequestArray = new SparseArray<>();
    private ApiHttpClient mHttpClient = new ApiHttpClient();

    public static class RequestSet {
        /**
         * Both flags default to true, matching OkHttp's own defaults. Passing a RequestSet lets
         * one request turn redirects off.
         */
        public boolean followRedirects = true;
        public boolean followSslRedirects = true;
    }

    private static volatile HttpRequestManager _instance;

    /**
     * The whole method is synchronized, so at most one instance is ever created.
     */
    public static synchronized HttpRequestManager getInstance() {
        if (_instance == null) {
            synchronized (HttpRequestManager.class) {
                if (_instance == null) {
                    _instance = new HttpRequestManager();
                }
            }
        }
        return _instance;
    }

    private HttpRequestManager() {

    }

    /**
     * 获取http okhttp client.
     */
    public OkHttpClient getHttpClient() {
        return mHttpClient.getHttpClient();
    }

    public int sendRequest(final String url,
                                 final IHttpRequestTaskListener taskListener) {
        return sendGetRequest(url, taskListener);
    }

    public int sendGetRequest(final String url,
            final IHttpRequestTaskListener taskListener) {
        return sendGetRequest(url, null, null, taskListener);
    }

    public int sendGetRequest(final String url,
            final HashMap<String, String> params, final RequestSet requestSet,
            final IHttpRequestTaskListener taskListener) {
        // The GET overloads pass method 1 and the POST overloads pass method 2.
        return sendRequest(1, url, params, requestSet, taskListener);
    }

    public int sendPostRequest(final String url,
            final HashMap<String, String> params, final RequestSet requestSet,
            final IHttpRequestTaskListener taskListener) {
        return sendRequest(2, url, params, requestSet, taskListener);
    }

    public int sendPostRequest(final String url,
            final HashMap<String, String> params,
            final IHttpRequestTaskListener taskListener) {
        return sendRequest(2, url, params, null, taskListener);
    }

    private int sendRequest(@HttpRequestTask.REQUEST_METHOD int requestMethod,  final String url,
            final HashMap<String, String> params, final RequestSet requestSet,
            final IHttpRequestTaskListener taskListener) {

        // An empty url or null listener returns -1 before any request id is used.
        if (TextUtils.isEmpty(url) || taskListener == null) {
            return -1;
        }

        int requestId = ProtocolManager.createRequestId();
        final HttpRequestTask httpRequestTask = createHttpRequestTask(requestId, requestMethod, url, params, requestSet);
        if (httpRequestTask == null) {
            return -1;
        }
        httpRequestTask.setListener(taskListener);
        HttpRequest request = new HttpRequest();
        request.mHttpPostTask = httpRequestTask;
        // The entry is registered before the task is queued, so cancelRequest works as soon as the
        // id is returned.
        mRequestArray.put(requestId, request);
        ThreadManager.getInstance().execIo(httpRequestTask);
        return requestId;
    }

    public void cancelRequest(int requestId) {
        HttpRequest request = mRequestArray.get(requestId);
        if (request != null) {
            mRequestArray.remove(requestId);
            // The entry is removed first and the task then cancelled. An unknown or already
            // cancelled id is ignored.
            request.mHttpPostTask.cancelTask();
        }
    }

    private HttpRequestTask createHttpRequestTask(int requestId, @HttpRequestTask.REQUEST_METHOD int method, String url, HashMap<String, String> params, RequestSet requestSet) {
        HttpRequestTask task;
        if (requestSet != null) {
            // newBuilder shares the base client's connection pool and dispatcher and changes only
            // the redirect settings. Later connectivity resets therefore affect this copy's pool
            // as well.
            OkHttpClient http = mHttpClient.getHttpClient().newBuilder()
                    .followRedirects(requestSet.followRedirects)
                    .followSslRedirects(requestSet.followSslRedirects)
                    .build();
            task = new HttpRequestTask(http, method, url, params, requestId);
        } else {
            task = new HttpRequestTask(mHttpClient.getHttpClient(), method, url, params, requestId);
        }
        // Every task starts with an empty header map.
        task.setHttpHeaders(new HashMap<String, String>());
        return task;
    }

    static class HttpRequest {

        HttpRequestTask mHttpPostTask;
    }
}
