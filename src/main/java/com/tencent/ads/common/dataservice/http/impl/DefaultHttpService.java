/*
 * Runs HTTP requests through java.net.HttpURLConnection, either asynchronously as a Task on the
 * supplied Executor or synchronously on the caller's thread. exec registers each Task in
 * runningTasks under its request object. abort removes the registration and cancels the task.
 * onPostExecute invokes the handler only if the task is still registered, so an aborted request
 * never reports back. Each Task sends the request body if there is one, buffers the response up to
 * about 1 MiB and joins repeated headers. Any exception is turned into a failure response carrying
 * that exception.
 */
package com.tencent.ads.common.dataservice.http.impl;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.common.dataservice.RequestHandler;
import com.tencent.ads.common.dataservice.http.HttpRequest;
import com.tencent.ads.common.dataservice.http.HttpResponse;
import com.tencent.ads.common.dataservice.http.HttpService;
import com.tencent.ads.common.utils.AdTask;
import com.tencent.caster.lib.StringOptimizer;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.ByteArrayBuffer;

public class DefaultHttpService implements HttpService {

    private static final String TAG = DefaultHttpService.class
            .getSimpleName();

    protected Context context;
    private Executor executor;

    /**
     * Holds tasks started by exec that have not yet finished or been aborted, keyed by request.
     * While one task holds a key, exec refuses another task for the same key.
     */
    private final ConcurrentHashMap<HttpRequest, Task> runningTasks = new ConcurrentHashMap<HttpRequest, Task>();

    public DefaultHttpService(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    /**
     * Does nothing; tasks already started keep running.
     */
    public synchronized void close() {
    }

    /**
     * Subclasses can override this to supply their own Task subclass, for example one with a
     * different requestUrl or makeResponse.
     */
    protected Task createTask(HttpRequest request,
            RequestHandler<HttpRequest, HttpResponse> handler) {
        return new Task(request, handler);
    }

    protected boolean isLoggable() {
        return SLog.isDebug();
    }

    protected void log(String msg) {
        SLog.d(TAG, msg);
    }

    @Override
    public void exec(HttpRequest request,
            RequestHandler<HttpRequest, HttpResponse> handler) {
        Task task = createTask(request, handler);
        // putIfAbsent is atomic, so two concurrent exec calls for the same request cannot both
        // start a task. The refused duplicate is only logged, and its handler never hears
        // anything.
        Task replaced = (Task) runningTasks.putIfAbsent(request, task);
        if (replaced == null) { // nothing replaced, execute the new task
            task.executeOnExecutor(executor);
        } else {
            SLog.e(TAG, "cannot exec duplicate request (same instance)");
        }
    }

    @Override
    public HttpResponse execSync(HttpRequest request) {
        // Runs the request body on the calling thread with a null handler and without registering
        // it in runningTasks. As a result, abort cannot reach it, and neither onPreExecute nor
        // onPostExecute runs, so the null handler is never dereferenced.
        return createTask(request, null).doInBackground();
    }

    @Override
    public void abort(HttpRequest request,
            RequestHandler<HttpRequest, HttpResponse> handler,
            boolean mayInterruptIfRunning) {
        Task task = (Task) runningTasks.get(request);
        // The handler is compared by identity. Aborting with a different handler object leaves the
        // task running and registered.
        if (task != null && task.handler == handler) {
            // The two-argument remove deletes the entry only while it still maps to this exact
            // task. Once removed, onPostExecute finds nothing and skips the handler callbacks.
            runningTasks.remove(request, task);
            task.cancel(mayInterruptIfRunning);
        }
    }

    public int runningTasks() {
        return runningTasks.size();
    }

    public class Task extends
            AdTask<Void, Void, HttpResponse> {

        protected final HttpRequest req;
        protected final RequestHandler<HttpRequest, HttpResponse> handler;
        /**
         * These fields are written during doInBackground and read by the logging in onCancelled
         * and onPostExecute. The connection is kept so that onCancelled can disconnect it.
         */
        protected int statusCode;
        protected int contentLength, receivedBytes;
        protected long startTime;
        protected HttpURLConnection connection;

        public Task(HttpRequest req,
                RequestHandler<HttpRequest, HttpResponse> handler) {
            this.req = req;
            this.handler = handler;
        }

        @Override
        protected void onPreExecute() {
            handler.onRequestStart(req);
            startTime = SystemClock.elapsedRealtime();
        }

        /**
         * Subclasses can override this to rewrite the address before the connection opens.
         */
        protected String requestUrl() {
            return req.url();
        }

        @Override
        public HttpResponse doInBackground(Void... params) {
            String urlStr = requestUrl();
            String method = req.method();
            URL url;
            List<NameValuePair> headers;
            int timeout;
            InputStream input = null;
            DataOutputStream output;
            InputStream inputStream;
            ByteArrayBuffer buffer;
            byte[] body;
            HttpResponse resp;

            try {
                // Mark the body content so that it can be reset afterwards
                input = req.input();
                // The mark lets the finally block rewind the body stream afterwards. If marking is
                // unsupported, input is nulled, so no reset is attempted, but the body is still
                // sent below.
                if (input != null && input.markSupported()) {
                    input.mark(16384);
                } else {
                    input = null;
                }
                url = new URL(urlStr);
                connection = (HttpURLConnection) url.openConnection();
                connection.setInstanceFollowRedirects(true);
                connection.setRequestMethod(method);

                headers = req.headers();
                if (headers != null) {
                    for (NameValuePair h : headers) {
                        connection.setRequestProperty(h.getName(), h.getValue());
                    }
                }

                timeout = req.timeout();
                connection.setConnectTimeout(timeout);
                connection.setReadTimeout(timeout);
                connection.setUseCaches(false);

                // A body is written whenever req.input() is non-null. It is copied in 4096-byte
                // chunks until read returns -1.
                if (req.input() != null) {
                    connection.setDoOutput(true);
                    inputStream = req.input();
                    output = new DataOutputStream(connection.getOutputStream());
                    byte[] data = new byte[4096];
                    int count;
                    while ((count = inputStream.read(data, 0, data.length)) != -1) {
                        output.write(data, 0, count);
                    }
                }

                connection.connect();
                // Read the response

                statusCode = connection.getResponseCode();

                // Unknown (-1) or out-of-int-range lengths become -1. Then any length that is
                // negative or over 1048576 becomes 4096. For example, a 500000-byte response gets
                // an exact-size buffer, while an unknown or 2000000-byte one starts at 4096. From
                // here on, contentLength holds this capacity, which also sets the progress
                // threshold.
                long contentLengthL = connection.getContentLength();
                contentLength = (int) (contentLengthL > Integer.MAX_VALUE
                        || contentLengthL < 0 ? -1 : contentLengthL);
                receivedBytes = 0;
                if (contentLength < 0 || contentLength > 1024 * 1024) {
                    contentLength = 4096;
                }
                buffer = new ByteArrayBuffer(contentLength);
                byte[] tmp = new byte[4096];
                long lastTime = 0;
                inputStream = connection.getInputStream();
                // publish progress when complete, otherwise at most every 100ms
                int len;
                while ((len = inputStream.read(tmp, 0, tmp.length)) != -1) {
                    // The size check runs before appending, so the buffer can grow to 1048576 plus
                    // one chunk before the next read throws. The catch below turns that into a
                    // failure response.
                    if (buffer.length() > 1024 * 1024) {
                        throw new IllegalStateException(
                                "resp is too large, stop buffer reading for avoid oom");
                    }
                    buffer.append(tmp, 0, len);
                    receivedBytes += len;
                    // Once receivedBytes reaches contentLength, every chunk publishes progress.
                    // Before that, progress is published at most once per 100 ms. Because lastTime
                    // starts at 0, the first chunk always publishes.
                    if (receivedBytes >= contentLength) {
                        publishProgress();
                    } else {
                        long curTime = SystemClock.elapsedRealtime();
                        if (curTime - lastTime > 100) {
                            publishProgress();
                            lastTime = curTime;
                        }
                    }
                }
                body = buffer.toByteArray();
                inputStream.close();

                List<NameValuePair> pairs = new ArrayList<NameValuePair>(8);

                Map<String, List<String>> resHeaders = connection
                        .getHeaderFields();
                for (Map.Entry<String, List<String>> entry : resHeaders
                        .entrySet()) {
                    // HttpURLConnection reports the status line under a null key, and this check
                    // drops it.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        pairs.add(new BasicNameValuePair(entry.getKey(),
                                makeHeaderValue(entry.getValue())));
                    }
                }

                resp = makeResponse(statusCode, body, pairs);
            } catch (Exception e) {
                StringBuilder failedBuilder = StringOptimizer.obtainStringBuilder()
                        .append("request failed, req:").append(urlStr);
                StringOptimizer.recycleStringBuilder(failedBuilder);
                SLog.e(TAG, failedBuilder.toString(), e);
                // Status 0, a null body and null headers, plus the exception. onPostExecute
                // decides between finish and failed from resp.result().
                resp = new BasicHttpResponse(0, null, null, e);
            } finally {
                StringBuilder finishBuilder = StringOptimizer.obtainStringBuilder()
                        .append("request finish, req:").append(urlStr);
                StringOptimizer.recycleStringBuilder(finishBuilder);
                SLog.i(TAG, finishBuilder.toString());
                // This rewinds the body stream to its mark so it can be read again later.
                if (input != null) {
                    try {
                        input.reset();
                    } catch (Exception e) {
                    }
                }
                // The catch also absorbs the NullPointerException thrown when URL parsing or
                // openConnection failed before the connection was assigned.
                try {
                    connection.disconnect();
                } catch (Exception e) {
                }
            }

            return resp;
        }

        /**
         * 子类可以override这个函数，决定怎么生成HttpResponse
         */
        protected HttpResponse makeResponse(int statusCode, byte[] body,
                List<NameValuePair> headers) {
            return new BasicHttpResponse(statusCode, body, headers,
                    null);
        }

        /**
         * Joins all values with ";", so ["a","b"] gives "a;b". A null or empty list gives null.
         */
        private String makeHeaderValue(List<String> values) {
            if (null == values || 0 == values.size()) {
                return null;
            }
            StringBuilder builder = null;
            for (String value : values) {
                if (builder == null) {
                    builder = new StringBuilder();
                } else {
                    builder.append(";");
                }
                builder.append(value);
            }
            if (builder != null) {
                return builder.toString();
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            if (isLoggable()) {
                long nowT = SystemClock.elapsedRealtime();
                long dlt = (nowT - startTime);
                StringBuilder b = new StringBuilder();
                b.append("abort (");
                b.append(req.method()).append(',');
                b.append(statusCode).append(',');
                b.append(dlt).append("ms");
                b.append(") ").append(req.url());
                log(b.toString());
            }
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                }
            }
        }

        @Override
        protected void onPostExecute(HttpResponse resp) {
            // in case this task had been canceled before this
            // the task will not remove from the running tasks
            if (runningTasks.remove(req, this)) {
                // Whether the request finished or failed is decided by resp.result() alone, not by
                // statusCode.
                if (resp.result() != null) {
                    handler.onRequestFinish(req, resp);
                } else {
                    handler.onRequestFailed(req, resp);
                }

                if (isLoggable()) {
                    long nowT = SystemClock.elapsedRealtime();
                    long dlt = (nowT - startTime);
                    StringBuilder b = new StringBuilder();
                    if (resp.result() != null) {
                        b.append("finish (");
                    } else {
                        b.append("fail (");
                    }
                    b.append(req.method()).append(',');
                    b.append(statusCode).append(',');
                    b.append(dlt).append("ms");
                    b.append(") ").append(req.url());
                    log(b.toString());
                    if (resp.result() == null) {
                        StringBuilder errorBuilder = StringOptimizer.obtainStringBuilder().append("    ")
                                .append(resp.error());
                        StringOptimizer.recycleStringBuilder(errorBuilder);
                        log(errorBuilder.toString());
                    }
                }
            }
        }

    }
}
