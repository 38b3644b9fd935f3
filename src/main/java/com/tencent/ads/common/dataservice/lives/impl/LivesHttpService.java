/*
 * Loads live ad responses either through the inherited DefaultHttpService task path or, when an
 * AdLoadProvider is set and the request asks for it, through the provider's asynchronous JCE
 * loader. On the JCE path, exec registers a Session per request instance in runningSession and
 * calls loadAsync. A failed load re-enters exec to retry up to four times. A finished load is
 * handed to phandler on the AdDaemon looper, which builds the HttpResponse, and then to chandler
 * on the main looper, which calls the request's handler only if the session is still registered.
 * abort removes the session so a late result is dropped. The HTTP path uses MyTask, which makes up
 * to four attempts. Both paths share makeResponse for parsing, monitor statistics and injector
 * hooks.
 */
package com.tencent.ads.common.dataservice.lives.impl;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.adcore.common.utils.AdDaemon;
import com.tencent.adcore.utility.NamedThreadFactory;
import com.tencent.ads.common.dataservice.RequestHandler;
import com.tencent.ads.common.dataservice.http.HttpRequest;
import com.tencent.ads.common.dataservice.http.HttpResponse;
import com.tencent.ads.common.dataservice.http.impl.BasicHttpResponse;
import com.tencent.ads.common.dataservice.http.impl.DefaultHttpService;
import com.tencent.ads.common.dataservice.lives.LivesAdParser;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.network.InternetService;
import com.tencent.ads.provider.AdLoadProvider;
import com.tencent.ads.service.AdConfig;
import com.tencent.adcore.service.AdCoreCookie;
import com.tencent.ads.service.AdMonitor;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.Utils;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;

public class LivesHttpService extends DefaultHttpService {

    private static final String TAG = "LivesHttpService";

    /**
     * Keyed by request instance. An entry is added on the first JCE exec and is removed in abort
     * or when its result is delivered.
     */
    private final ConcurrentHashMap<HttpRequest, Session> runningSession = new ConcurrentHashMap<HttpRequest, Session>();

    /**
     * Runs on the AdDaemon looper. It turns a finished session into an HttpResponse: a JCE body is
     * encoded as UTF-8 and parsed as a status 200 reply, and a parse exception becomes a
     * BasicHttpResponse holding the throwable. Without a body, the response carries the JCE error
     * text. The session then moves on to chandler.
     */
    private final Handler phandler = new Handler(AdDaemon.looper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Session) {
                Session session = (Session) msg.obj;
                HttpResponse response = null;
                if (session.jceResp != null) {
                    String cookies = session.jceCookies;
                    if (!TextUtils.isEmpty(cookies)) {
                        AdCoreCookie.getInstance().saveCookiePersistent(cookies);
                    }
                    try {
                        response = makeResponse(session.request, session.startTime, 200, session.jceResp.getBytes("UTF-8"), null);
                    } catch (Throwable t) {
                        response = new BasicHttpResponse(0, null, null, t);
                    }
                } else {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("jce request failed: ").append(session.jceError);
                    StringOptimizer.recycleStringBuilder(builder);
                    String error = builder.toString();
                    response = new BasicHttpResponse(0, null, null, error);
                }
                session.httpResponse = response;
                chandler.sendMessage(chandler.obtainMessage(1, session));
            }
        }
    };

    /**
     * Runs on the main looper, so handler callbacks always arrive on the main thread.
     */
    private final Handler chandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Session) {
                SLog.d(TAG, "chandler start");
                Session session = (Session) msg.obj;
                // The two-argument remove succeeds only while the map still holds this exact
                // session, so a session removed by abort is never delivered, and a delivered
                // session is never delivered twice. A non-null result means success; anything else
                // goes to onRequestFailed.
                if (runningSession.remove(session.request, session) && session.handler != null && session.httpResponse != null) {
                    if (session.httpResponse.result() != null) {
                        session.handler.onRequestFinish(session.request, session.httpResponse);
                    } else {
                        session.handler.onRequestFailed(session.request, session.httpResponse);
                    }
                }
            }
        }
    };

    private AdLoadProvider adLoadProvider;

    public LivesHttpService(Context context, AdLoadProvider adLoadProvider) {
        // The work queue is unbounded, so ThreadPoolExecutor queues tasks rather than growing past
        // the five core threads; the maximum of 8 is not reached.
        this(context, adLoadProvider, new ThreadPoolExecutor(5, 8, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("Ad_LivesHttpService")));
    }

    public LivesHttpService(Context context, AdLoadProvider adLoadProvider, Executor executor) {
        super(context, executor);
        this.adLoadProvider = adLoadProvider;
    }

    /**
     * Only the exact response type "json" selects the JSON parser; any other value, including
     * null, uses the XML parser.
     */
    private LivesAdParser createParser(LivesRequest request) {
        LivesAdParser parser = null;
        if ("json".equals(request.responseType())) {
            parser = new LivesAdJsonParser();
        } else {
            parser = new LivesAdXmlParser();
        }
        return parser;
    }

    /**
     * Without a provider the JCE path is never taken; with one, the request is cast to
     * LivesRequest.
     */
    private boolean isLoadByJce(HttpRequest request) {
        if (adLoadProvider == null) {
            return false;
        }
        return ((LivesRequest) request).isLoadByJce();
    }

    /**
     * Builds CRLF-terminated header lines for the provider. An exception from the cookie lookup is
     * swallowed and leaves cookie as null.
     */
    private String getRequestHeaders() {
        StringBuilder builder = new StringBuilder();

        String cookie = null;
        try {
            cookie = AdCoreCookie.getInstance().getCookie(new URI(AdConfig.getInstance().getOidUrl()));
        } catch (Throwable t) {
        }
        StringBuilder cookieBuilder = StringOptimizer.obtainStringBuilder().append("Cookie: ").append(cookie).append("\r\n");
        StringOptimizer.recycleStringBuilder(cookieBuilder);
        builder.append(cookieBuilder.toString());
        StringBuilder agentBuilder = StringOptimizer.obtainStringBuilder().append("User-Agent: ").append(System.getProperty("http.agent")).append("\r\n");
        StringOptimizer.recycleStringBuilder(agentBuilder);
        builder.append(agentBuilder.toString());
        builder.append("Accept-Encoding: gzip\r\n");

        return builder.toString();
    }

    /**
     * Builds the full request URL, adds req_type=1 and, on retries, rt=<retry>, then returns only
     * the query string. Example: host/path?a=1 with retry 2 gives "a=1&req_type=1&rt=2". It
     * returns null when splitting on '?' does not give exactly two parts or the query is empty.
     */
    private String getRequestParams(Session session) {
        LivesRequest request = (LivesRequest) session.request;
        String url = InternetService.createUrl(AdConfig.getInstance().getOidUrl(), request.params(), true, request.requestId());
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append("&req_type=1");
        StringOptimizer.recycleStringBuilder(builder);
        url = builder.toString();
        if (session.retry > 0) {
            StringBuilder retryBuilder = StringOptimizer.obtainStringBuilder().append(url).append("&rt=").append(session.retry);
            StringOptimizer.recycleStringBuilder(retryBuilder);
            url = retryBuilder.toString();
        }
        String params = null;
        String[] sp = url.split("\\?");
        if (sp.length == 2 && !TextUtils.isEmpty(sp[1])) {
            params = sp[1];
        }
        return params;
    }

    /**
     * Works for both paths. A status outside 200-299 gives error 201 without parsing, so 304 gives
     * 304/100 = 3 and an error, while 204 gives 2 and is parsed. A 2xx body that parses to no
     * VideoInfo or no ad items gives error 202.
     */
    private HttpResponse makeResponse(HttpRequest request, long startTime, int status, byte[] data, List<NameValuePair> headers) {
        VideoInfo videoInfo = null;
        ErrorCode errorCode = null;
        if ((status / 100) != 2) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("http error status: ").append(status).append(". req:").append(request.url());
            StringOptimizer.recycleStringBuilder(builder);
            SLog.w(TAG, builder.toString());
            errorCode = new ErrorCode(201, "transform adid from video vid failed.");
        } else {
            videoInfo = createParser((LivesRequest) request).parse(data);
            if (videoInfo == null || videoInfo.getAdItem() == null) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("http parse failed. req:").append(request.url());
                StringOptimizer.recycleStringBuilder(builder);
                SLog.w(TAG, builder.toString());
                errorCode = new ErrorCode(202, "transform oid from adid failed.");
            }
        }

        LivesRequest livesRequest = (BasicLivesRequest) request;
        AdMonitor monitor = livesRequest.monitor();
        // Records the time elapsed since the first attempt started, so the figure includes any
        // retries.
        monitor.setAid2oid(SystemClock.elapsedRealtime() - startTime);
        // The injector runs only when there is no error so far, and its return value replaces
        // errorCode, null included.
        if (errorCode == null && livesRequest.asyncInjector() != null) {
            errorCode = livesRequest.asyncInjector().fetchFodder(videoInfo);
        }

        if (videoInfo != null) {
            monitor.setTpid(videoInfo.getTpid());
            monitor.setAid(videoInfo.getAid());
            monitor.setVideoDuration(videoInfo.getVideoDuration());

            if (!"21".equals(videoInfo.getAid())) {
                if (Utils.isNumeric(videoInfo.getVid2aid())) {
                    monitor.setVid2aid(Long.parseLong(videoInfo.getVid2aid()));
                }
            }

            monitor.setMerge(String.valueOf(videoInfo.getMerged()));
            if (videoInfo.getAdItem() != null && videoInfo.getAdItem().length > 0 && videoInfo.getAdItem()[0].getReportItem() != null) {
                monitor.setSoid(Utils.getValueFromLink(videoInfo.getAdItem()[0].getReportItem().getUrl(), "soid"));
            }

            // A positive oid2url from the response is kept; otherwise 0 is recorded when the
            // adaptor setting is 3, and -1 in all other cases.
            if (videoInfo.getOid2url() > 0) {
                monitor.setOid2url(videoInfo.getOid2url());
            } else if (AdConfig.getInstance().getAdaptor() == 3) {
                monitor.setOid2url(0L);
            } else {
                monitor.setOid2url(-1L);
            }
        }

        BasicLivesResponse response = new BasicLivesResponse(status, data, videoInfo, headers, errorCode);
        // The converted response is attached only when there is both an injector and parsed
        // VideoInfo, whether or not errorCode is set.
        if (livesRequest.asyncInjector() != null && videoInfo != null) {
            response.setConvertResponse(livesRequest.asyncInjector().convertResponse(livesRequest, videoInfo));
        }

        return response;
    }

    @Override
    public void exec(final HttpRequest req, final RequestHandler<HttpRequest, HttpResponse> handler) {
        if (isLoadByJce(req)) {
            final LivesRequest request = (LivesRequest) req;
            Session session = runningSession.get(request);
            // A session with retry <= 0 means a second exec on the same request instance while the
            // first is still running. That call is only logged, and its handler is never called.
            if (session != null && session.retry <= 0) {
                SLog.e(TAG, "cannot exec duplicate request (same instance)");
            } else {
                // Retries re-enter with the existing session, so startTime stays at the first
                // attempt and reported costs cover every attempt.
                if (session == null) {
                    session = new Session(request, handler);
                    session.startTime = SystemClock.elapsedRealtime();
                    runningSession.put(request, session);
                }
                session.status = 1;
                final Session s = session;
                // Request params are rebuilt for each attempt, so the rt value matches the current
                // retry count.
                adLoadProvider.loadAsync(request.requestId(), getRequestParams(session), getRequestHeaders(), new AdLoadProvider.AdLoadHandler() {

                    @Override
                    public void onRequestStart(int jceRequestId) {
                        s.jceRequestId = jceRequestId;
                    }

                    // Parsing is left to phandler so the provider's callback thread only records
                    // the result.
                    @Override
                    public void onRequestFinish(int jceRequestId, String resp, String cookies) {
                        if (!TextUtils.isEmpty(cookies)) {
                            AdCoreCookie.getInstance().saveCookiePersistent(cookies);
                        }
                        s.jceRequestId = jceRequestId;
                        s.jceResp = resp;
                        s.jceCookies = cookies;
                        phandler.sendMessage(phandler.obtainMessage(1, s));
                        long cost = SystemClock.elapsedRealtime() - s.startTime;
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("jce request (").append(request.adTypeString()).append(") finish, cost:").append(cost).append("ms  ").append(request.url());
                        StringOptimizer.recycleStringBuilder(builder);
                        SLog.i(TAG, builder.toString());
                    }

                    @Override
                    public void onRequestFailed(int jceRequestId, String error) {
                        // A retry happens only while fewer than four retries are done and the
                        // session is still registered, that is, not aborted. Trace: attempts run
                        // with retry 0, 1, 2, 3 and 4, five loads in all, and the failure with
                        // retry 4 is delivered as an error.
                        if (s.retry < 4 && runningSession.get(req) == s) {
                            // The counter is raised before exec so the re-entered exec sees retry
                            // > 0 and does not reject the call as a duplicate.
                            s.retry += 1;
                            exec(req, handler);
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("jce request failed, retry - ").append(s.retry);
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.w(TAG, builder.toString());
                        } else {
                            // Once retries are exhausted or the session has been aborted, the
                            // error is still posted; chandler drops it if the session is no longer
                            // registered.
                            s.jceRequestId = jceRequestId;
                            s.jceError = error;
                            phandler.sendMessage(phandler.obtainMessage(1, s));
                            long cost = SystemClock.elapsedRealtime() - s.startTime;
                            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("jce request (").append(request.adTypeString()).append(") failed, cost:").append(cost).append("ms  ").append(request.url());
                            StringOptimizer.recycleStringBuilder(builder);
                            SLog.w(TAG, builder.toString());
                        }
                    }
                });
            }
        } else {
            super.exec(req, handler);
        }
    }

    @Override
    public void abort(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler, boolean mayInterruptIfRunning) {
        // Only the handler that started the session can abort it. No call goes to the provider
        // here; removing the entry stops further retries and makes chandler drop any later result.
        if (isLoadByJce(request)) {
            Session session = runningSession.get(request);
            if (session != null && session.handler == handler) {
                runningSession.remove(request, session);
                long cost = SystemClock.elapsedRealtime() - session.startTime;
                SLog.w(TAG, "abort req(" + ((LivesRequest) request).adTypeString() + ") cost:" + cost + "ms  " + request.url());
            }
        } else {
            super.abort(request, handler, mayInterruptIfRunning);
        }
    }

    @Override
    protected DefaultHttpService.Task createTask(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
        // Makes every inherited HTTP task a MyTask, so URL building and parsing go through this
        // class.
        return new MyTask(request, handler);
    }

    private class MyTask extends DefaultHttpService.Task {

        /**
         * Index of the current attempt, set by doInBackground and read by requestUrl.
         */
        private int retry;

        public MyTask(HttpRequest req, RequestHandler<HttpRequest, HttpResponse> handler) {
            super(req, handler);
        }

        /**
         * Unlike the JCE params, this URL has no req_type; rt is added only from the second
         * attempt on.
         */
        @Override
        protected String requestUrl() {
            LivesRequest request = (LivesRequest) req;
            String url = InternetService.createUrl(AdConfig.getInstance().getOidUrl(), request.params(), true, request.requestId());
            if (retry > 0) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append(url).append("&rt=").append(retry);
                StringOptimizer.recycleStringBuilder(builder);
                url = builder.toString();
            }
            return url;
        }

        /**
         * In debug builds a local test file, if present, replaces the network. Otherwise up to
         * four attempts run (rt absent, then 1 to 3). The loop stops on a non-null result, or when
         * the error is an ErrorCode, meaning makeResponse already judged the reply; errors of any
         * other type lead to another attempt.
         */
        @Override
        public HttpResponse doInBackground(Void... params) {
            HttpResponse response = null;
            if (SLog.isDebug()) {
                response = makeTestResponse((LivesRequest) req);
                if (response != null) {
                    return response;
                }
            }
            for (int i = 0; i < 4; i++) {
                retry = i;
                response = super.doInBackground(params);
                if (response.result() != null || response.error() instanceof ErrorCode) {
                    break;
                }
            }
            return response;
        }

        /**
         * Reads <external storage>/tad/<package>/test/<adTypeString>.<responseType> and parses it
         * as a status 200 reply. A missing file or any exception returns null, so the real request
         * runs. The stream is closed in finally.
         */
        private HttpResponse makeTestResponse(LivesRequest request) {
            InputStream in = null;
            try {
                StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append(File.separator).append("tad").append(File.separator).append(LivesHttpService.this.context.getPackageName()).append(File.separator).append("test").append(File.separator);
                StringOptimizer.recycleStringBuilder(pathBuilder);
                String testPath = pathBuilder.toString();
                File path = new File(testPath);
                if (!path.exists()) {
                    if (!path.mkdirs()) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("requestLocalInfo make path failed:").append(path.getAbsolutePath());
                        StringOptimizer.recycleStringBuilder(builder);
                        SLog.d(TAG, builder.toString());
                    }
                }
                String ext = request.responseType();
                StringBuilder fileBuilder = StringOptimizer.obtainStringBuilder().append(testPath).append(request.adTypeString()).append(".").append(ext);
                StringOptimizer.recycleStringBuilder(fileBuilder);
                File file = new File(fileBuilder.toString());
                if (!file.exists()) {
                    return null;
                }

                in = new FileInputStream(file);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n = -1;
                while ((n = in.read(buffer)) != -1) {
                    stream.write(buffer, 0, n);
                }
                HttpResponse response = makeResponse(200, stream.toByteArray(), null);
                return response;
            } catch (Throwable t) {
                SLog.e(TAG, t);
                return null;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable t) {
                    }
                }
            }
        }

        @Override
        protected HttpResponse makeResponse(int status, byte[] data, List<NameValuePair> headers) {
            return LivesHttpService.this.makeResponse(req, startTime, status, data, headers);
        }
    }

    /**
     * Per-request state for the JCE path that outlives each retry. The provider callbacks fill the
     * jce fields, phandler reads them and sets httpResponse, and chandler reads httpResponse.
     */
    private static class Session {

        public RequestHandler<HttpRequest, HttpResponse> handler;

        public HttpRequest request;

        /**
         * Number of JCE retries made so far; zero on the first attempt.
         */
        public int retry;

        public int status;

        /**
         * Time of the first attempt in elapsedRealtime milliseconds; never reset on retry.
         */
        public long startTime;

        public int jceRequestId;

        public HttpResponse httpResponse;

        private String jceCookies;

        private String jceError;

        private String jceResp;

        public Session(HttpRequest request, RequestHandler<HttpRequest, HttpResponse> handler) {
            this.request = request;
            this.handler = handler;
        }
    }
}
