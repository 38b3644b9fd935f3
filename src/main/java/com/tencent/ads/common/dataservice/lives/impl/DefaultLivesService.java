/*
 * Runs ad requests against a local byte cache and an HTTP service, choosing the order from each
 * request's cache type and reporting the outcome to the caller's handler. exec records a Session
 * in runningSession keyed by the request. The shared cacheHandler and httpHandler then advance
 * that session by its status code, falling back from cache to HTTP for CACHE_FIRST or from HTTP to
 * cache for HTTP_FIRST. tHandler, on the main looper, aborts HTTP work still running when the
 * request's total timeout elapses, and dhandler, on the daemon looper, writes successful HTTP
 * bodies back to the cache. The HTTP, cache and timeout callbacks look up the session first and
 * return when it is absent or in another stage, which is how abort and completion silence late
 * callbacks.
 */
package com.tencent.ads.common.dataservice.lives.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.adcore.common.utils.AdDaemon;
import com.tencent.qqlive.qadcore.common.utils.BlockingItem;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.ads.AdManager;
import com.tencent.ads.common.dataservice.Request;
import com.tencent.ads.common.dataservice.RequestHandler;
import com.tencent.ads.common.dataservice.cache.CacheResponse;
import com.tencent.ads.common.dataservice.http.HttpRequest;
import com.tencent.ads.common.dataservice.http.HttpResponse;
import com.tencent.ads.common.dataservice.http.HttpService;
import com.tencent.ads.common.dataservice.http.impl.DefaultHttpService;
import com.tencent.ads.common.dataservice.lives.CacheType;
import com.tencent.ads.common.dataservice.lives.LivesAdParser;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.LivesService;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdConfig;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.Collections;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class DefaultLivesService implements LivesService {
    private static final String TAG = DefaultLivesService.class.getSimpleName();
    /**
     * Fourteen days in milliseconds (14 × 86,400,000 = 1,209,600,000); makeResponse rejects cache
     * entries older than this and asyncTrimCache deletes them.
     */
    private static final long EXPIRE = 14 * 24 * 60 * 60 * 1000l;
    /**
     * Sessions in flight, keyed by request. An entry exists only while work is pending, and each
     * terminal path removes it before calling the caller's handler. The two-argument remove leaves
     * alone an entry that now maps to a different session.
     */
    private final ConcurrentHashMap<LivesRequest, Session> runningSession = new ConcurrentHashMap<LivesRequest, Session>();
    private LivesCacheService cache;
    private DefaultHttpService http;
    private Context context;
    private Executor executor;
    
    /**
     * Per-request state shared by exec, abort and the callbacks; its status decides which callback
     * may act on it.
     */
    private static class Session {
        public LivesRequest request;
        public RequestHandler<LivesRequest, LivesResponse> handler;
        public CacheResponse cacheResponse;
        public HttpResponse httpResponse;
        /**
         * HTTP body handed to dhandler for writing back into the cache.
         */
        public byte[] writeToCache;
        /**
         * 0 = finished or aborted, 1 = first cache lookup, 2 = HTTP in flight, 3 = cache lookup
         * after an HTTP_FIRST network failure.
         */
        public int status;
        /**
         * While HTTP runs this holds minus the elapsedRealtime at start; the finish callback adds
         * the current elapsedRealtime to turn it into a duration in ms. It stays 0 if no start was
         * reported.
         */
        public long time;
        /**
         * When true, httpHandler skips recording the start time and drops a failed session without
         * notifying the handler.
         */
        public boolean doNotReturn;
        
        public Session(LivesRequest livesRequest,
                RequestHandler<LivesRequest, LivesResponse> livesRequestHandler) {
            this.request = livesRequest;
            this.handler = livesRequestHandler;
        }
    }
    
    public DefaultLivesService(Context context) {
        this.context = context;
    }
    
    /**
     * The executor, when given, is handed to the HTTP service that http() builds.
     */
    public DefaultLivesService(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }
    
    @Override
    public synchronized LivesCacheService cache() {
        if (cache == null) {
            cache = new MyCacheService(context);
        }
        return cache;
    }
    
    /**
     * Turns stored bytes into a LivesCacheResponse. Stale or unparsable entries become error
     * responses, while parsed ones carry the VideoInfo bean that cacheHandler reads back.
     */
    class MyCacheService extends LivesCacheService {

        public MyCacheService(Context context) {
            super(context);
        }

        @Override
        protected LivesCacheResponse makeResponse(Request request, CacheResponse cacheResponse) {
            LivesCacheResponse instance;
            try {
                // If the request is of another type this cast throws, and the catch block turns
                // that into an error response.
                BasicLivesRequest livesRequest = (BasicLivesRequest) request;
                ErrorCode error = null;
                VideoInfo result = null;
                // Age is measured from the timestamp dhandler stored with the entry. For an entry
                // written 15 days ago, cacheTime is 1,296,000,000 ms, which is above EXPIRE, and
                // min is 21,600.
                long cacheTime = System.currentTimeMillis() - cacheResponse.time();
                long min = cacheTime / 60000L;
                if (cacheTime > EXPIRE) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("cache time ( ").append(min).append("min) is out of date. req:").append(request.url());
                    StringOptimizer.recycleStringBuilder(sb);
                    SLog.w(TAG, sb.toString());
                    error = new ErrorCode(202, "transform oid from adid failed.");
                } else {
                    LivesAdParser parser = createParser(livesRequest);
                    // The raw bytes are parsed as JSON or XML according to the request's response
                    // type; a null result, or one without an ad item, counts as a parse failure.
                    result = parser.parse((byte[]) cacheResponse.result());
                    if (result != null && result.getAdItem() != null) {
                        if (livesRequest.asyncInjector() != null) {
                            // The injector may fetch extra material for the parsed result; a
                            // non-null ErrorCode turns the whole entry into an error response.
                            error = livesRequest.asyncInjector().fetchFodder(result);
                            if (error != null) {
                                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                                sb.append("cache fetch error: ").append(error).append(". req:").append(request.url());
                                StringOptimizer.recycleStringBuilder(sb);
                                SLog.w(TAG, sb.toString());
                            }
                        }
                    } else {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append("cache parse failed. req:").append(request.url());
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.w(TAG, sb.toString());
                        error = new ErrorCode(202, "transform oid from adid failed.");
                    }
                }
                
                // Error responses keep only the timestamp and the error, dropping the bytes and
                // the bean; success keeps the bytes, the extra and the parsed VideoInfo.
                if (error != null) {
                    instance = new LivesCacheResponse(cacheResponse.time(),
                            null, null, error, null);
                } else {
                    instance = new LivesCacheResponse(cacheResponse.time(),
                            (byte[]) cacheResponse.result(), cacheResponse.extra(), null, result);
                    if (livesRequest.asyncInjector() != null) {
                        instance.setConvertResponse(livesRequest.asyncInjector().convertResponse(livesRequest, result));
                    }
                }
                
            } catch(Throwable e) {
                // Any throwable, including parser or cast failures, is wrapped as the response's
                // error instead of propagating to the cache service.
                instance = new LivesCacheResponse(cacheResponse.time(),
                        null, null, e, null);
            }
            return instance;
        }
    };


    
    /**
     * Lazily built and synchronized like cache(); it uses the constructor's executor when one was
     * given.
     */
    protected synchronized HttpService http() {
        if (http == null) {
            if (executor != null) {
                http = new LivesHttpService(context, AdManager.getAdLoadProvider(), executor);
            } else {
                http = new LivesHttpService(context, AdManager.getAdLoadProvider());
            }
        }
        return http;
    }
    
    private LivesAdParser createParser(LivesRequest livesRequest) {
        // Any response type other than exactly "json", null included, gets the XML parser.
        return "json".equals(livesRequest.responseType()) 
                ? new LivesAdJsonParser() : new LivesAdXmlParser();
    }
    
    /**
     * Runs on the background pool. It first cuts the cache down to 160 entries, then deletes
     * entries stamped earlier than now minus EXPIRE, and logs both counts.
     */
    public void asyncTrimCache() {
        WorkThreadManager.getInstance().getBackgroundThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                LivesCacheService cacheService = cache();
                int removeCount = cacheService.trimToCount(160);
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("trim cache, deleted other cache =").append(removeCount);
                StringOptimizer.recycleStringBuilder(sb);
                SLog.i(TAG, sb.toString());
                long currentTime = System.currentTimeMillis();
                // The cutoff is the same 14-day window that makeResponse enforces, so entries it
                // would reject anyway are removed.
                int removeOffLineCount = cacheService.trimToTime(currentTime - EXPIRE);
                if(SLog.isDebug()){
                    Date offlineCacheExpireDate = new Date(currentTime - EXPIRE);
                    StringBuilder dateSb = StringOptimizer.obtainStringBuilder();
                    dateSb.append("trim cache, trim offline cache to time: ").append(offlineCacheExpireDate);
                    StringOptimizer.recycleStringBuilder(dateSb);
                    SLog.d(TAG, dateSb.toString());
                }
                StringBuilder offlineSb = StringOptimizer.obtainStringBuilder();
                offlineSb.append("trim cache, deleted offline cache = ").append(removeOffLineCount);
                StringOptimizer.recycleStringBuilder(offlineSb);
                SLog.i(TAG, offlineSb.toString());
            }
        });  
    }
    
    @Override
    public void exec(LivesRequest request,
            RequestHandler<LivesRequest, LivesResponse> handler) {
        if (SLog.isDebug()){
            StringBuilder sb = new StringBuilder();
            sb.append("start (").append(request.adTypeString());
            sb.append(") ").append(request.url());
            SLog.d(TAG, sb.toString());
        }
        
        // onRequestStart is sent before the duplicate check, so a rejected duplicate gets the
        // start callback and nothing after it.
        handler.onRequestStart(request);
        
        // CACHE_FIRST and CACHE_ONLY start with a cache lookup (status 1); every other cache type
        // goes straight to HTTP (status 2).
        if(request.cacheType() == CacheType.CACHE_FIRST || request.cacheType() == CacheType.CACHE_ONLY){
            Session session = new Session(request, handler);
            // putIfAbsent makes registration atomic; if an equal request is already running, the
            // new handler is not registered.
            if (runningSession.putIfAbsent(request, session) == null) {
                session.status = 1;
                cache().exec(request, cacheHandler);
                
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("exec (cache. ").append(request.adTypeString());
                sb.append(") continue play, ").append(request.url());
                StringOptimizer.recycleStringBuilder(sb);
                SLog.d(TAG, sb.toString());
                
            } else {
                SLog.e(TAG, "cannot exec duplicate request (same instance)");
            }
        } else {
            Session session = new Session(request, handler);
            if (runningSession.putIfAbsent(request, session) == null) {
                session.status = 2;
                http().exec(request, httpHandler);
                int totalTimeout = request.totalTimeout();
                // Posts a what=1 message carrying the request to tHandler. Completion never
                // removes this message, so it always fires and tHandler decides whether anything
                // is still running.
                tHandler.sendMessageDelayed(tHandler.obtainMessage(1, request), totalTimeout);
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("send abort message in ").append(totalTimeout).append("ms later");
                StringOptimizer.recycleStringBuilder(sb);
                SLog.d(TAG, sb.toString());
            } else {
                SLog.e(TAG, "cannot exec duplicate request (same instance)");
            }
        }
    }
    
    @Override
    public LivesResponse execSync(final LivesRequest request) {
        SLog.w(TAG, "execSync() is a temporary solution, use it as your own risk (TIP: do not try to abort sync request)");
        final BlockingItem item = new BlockingItem();
        exec(request, new LivesRequestHandler() {

            @Override
            public void onRequestStart(LivesRequest request) {
            }

            @Override
            public void onRequestFinish(LivesRequest request,
                    LivesResponse response) {
                item.put(response);
            }

            @Override
            public void onRequestFailed(LivesRequest request,
                    LivesResponse response) {
                item.put(response);
            }
        });
        try {
            LivesResponse response = (LivesResponse) item.take();
            return response;
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("execSync req:").append(request.url()).append(" failed");
            StringOptimizer.recycleStringBuilder(sb);
            SLog.e(TAG, sb.toString(), e);
        }
        // Reached only when take throws; the caller gets a 505 error response instead of an
        // exception.
        return new BasicLivesResponse(0, null, null, Collections.emptyList(), 
                new ErrorCode(505, "Something happened wrong internally."));
    }

    @Override
    public void abort(LivesRequest request,
            RequestHandler<LivesRequest, LivesResponse> handler, boolean interrupt) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("abort req(").append(request.adTypeString()).append(") ").append(request.url());
        StringOptimizer.recycleStringBuilder(sb);
        SLog.w(TAG, sb.toString());
        Session session = runningSession.get(request);
        if (session != null && session.handler == handler) {
            // Removing the session first makes every later cache or HTTP callback for it find no
            // entry and return without notifying the handler.
            runningSession.remove(request, session);
            if (session.status == 2) {                
                // Only HTTP work is cancelled underneath. A cache lookup (status 1 or 3) is left
                // to run, and its result is discarded because the session is gone.
                http().abort(request, httpHandler, true);
            } else if (session.status == 1) {
                if (SLog.isDebug()){
                    StringBuilder cacheSb = StringOptimizer.obtainStringBuilder();
                    cacheSb.append("abort (cache.").append(request.adTypeString());
                    cacheSb.append(") ").append(request.url());
                    StringOptimizer.recycleStringBuilder(cacheSb);
                    SLog.d(TAG, cacheSb.toString());
                }
            }
            session.status = 0;
        }
    }
    
    /**
     * Receives every HTTP callback for this service and finds the session by the request object.
     * That object is the LivesRequest key, because each http().exec call here passes it.
     */
    private final RequestHandler<HttpRequest, HttpResponse> httpHandler = new RequestHandler<HttpRequest, HttpResponse>() {

        @Override
        public void onRequestStart(HttpRequest request) {
            Session session = runningSession.get(request);
            if (session != null && session.status == 2 && !session.doNotReturn) {
                session.time = -SystemClock.elapsedRealtime(); // negative start time marks a running request
            }
        }

        @Override
        public void onRequestFinish(HttpRequest request, HttpResponse response) {
            Session session = runningSession.get(request);
            // Ignores callbacks for sessions that are aborted, timed out, finished or no longer in
            // the HTTP stage.
            if (session == null || session.status != 2) {
                return;
            }
            
            session.httpResponse = response;
            
            // Turns the negative start marker into elapsed ms: a start at 10,000 that finishes at
            // 10,350 gives 350.
            if (session.time < 0) {
                session.time += SystemClock.elapsedRealtime();
            }
            
            LivesRequest livesRequest = (LivesRequest) request;
            byte[] data = null;
            LivesResponse livesResponse = null;
            LivesResponse failed = null;
            // A response carrying an error counts as a failure even though it arrived through the
            // finish callback.
            if (response.error() != null) {
                failed = (LivesResponse) response;
            } else {
                data = ((LivesResponse) response).rawData();
                livesResponse = (LivesResponse) response;
            }
            
            if (livesResponse != null) {
                // The session is removed before notifying, so the timeout message that fires later
                // finds nothing to abort.
                runningSession.remove(request, session);
                session.handler.onRequestFinish(livesRequest, livesResponse);
                // Bodies for every cache type except DISABLED are saved, including CACHE_FIRST
                // fallbacks, so later cache lookups can use them; the write is posted to dhandler
                // instead of being done here.
                if (livesRequest.cacheType() != CacheType.DISABLED) {
                    session.writeToCache = data; // write data back to cache
                    dhandler.sendMessage(dhandler.obtainMessage(1, session));
                }
                if (SLog.isDebug()){
                    StringBuilder sb = new StringBuilder();
                    sb.append("finish (").append(((LivesRequest) request).adTypeString()).append(',');
                    sb.append(livesResponse.statusCode()).append(',');
                    sb.append(session.time).append("ms");
                    sb.append(") ").append(request.url());
                    SLog.d(TAG, sb.toString());
                }
            } else {
                // HTTP_FIRST moves to status 3 and tries the cache; the session stays registered
                // until cacheHandler finishes it.
                if (livesRequest.cacheType() == CacheType.HTTP_FIRST) {
                    session.status = 3;
                    cache().exec(request, cacheHandler);
                } else {
                    runningSession.remove(request, session);
                    session.handler.onRequestFailed(livesRequest, failed);
                    if (SLog.isDebug()){
                        StringBuilder sb = new StringBuilder();
                        sb.append("fail (").append(((LivesRequest) request).adTypeString()).append(',');
                        sb.append(response.statusCode()).append(',');
                        sb.append(session.time).append("ms");
                        sb.append(") ").append(request.url());
                        SLog.d(TAG, sb.toString());
                        StringBuilder errorSb = StringOptimizer.obtainStringBuilder().append("    ").append(response.error());
                        StringOptimizer.recycleStringBuilder(errorSb);
                        SLog.d(TAG, errorSb.toString());
                    }
                }
            }
        }

        @Override
        public void onRequestFailed(HttpRequest request, HttpResponse response) {
            Session session = runningSession.get(request);
            if (session == null || session.status != 2) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder().append("http onRequestFailed, session: ").append(session == null ? "null" : (Object) Integer.valueOf(session.status));
                StringOptimizer.recycleStringBuilder(sb);
                SLog.i(TAG, sb.toString());
                return;
            } if (session.doNotReturn) {
                runningSession.remove(request, session);
                SLog.i(TAG, "http onRequestFailed, session.doNotReturn is true");
                return;
            }
            
            LivesRequest livesRequest = (LivesRequest) request;
            
            session.httpResponse = response;
            
            // Same fallback as the finish path: HTTP_FIRST retries from the cache, and other types
            // fail at once.
            if (livesRequest.cacheType() == CacheType.HTTP_FIRST) {
                session.status = 3;
                cache().exec(request, cacheHandler);
            } else {
                ErrorCode error;
                // Errors that are not ErrorCode instances are replaced with a fixed 202 ErrorCode,
                // so the handler receives an ErrorCode on this path.
                if (response.error() instanceof ErrorCode) {
                    error = (ErrorCode) response.error();
                } else {
                    error = new ErrorCode(202, "transform oid from adid failed.");
                }
                BasicLivesResponse failed = new BasicLivesResponse(response.statusCode(),
                        null, null, response.headers(), error);
                runningSession.remove(request, session);
                session.handler.onRequestFailed(livesRequest, failed);
                if (SLog.isDebug()){
                    StringBuilder sb = new StringBuilder();
                    sb.append("fail (").append(((LivesRequest) request).adTypeString()).append(',');
                    sb.append(response.statusCode()).append(',');
                    sb.append(session.time).append("ms");
                    sb.append(") ").append(request.url());
                    SLog.d(TAG, sb.toString());
                    StringBuilder errorSb = StringOptimizer.obtainStringBuilder().append("    ").append(response.error());
                    StringOptimizer.recycleStringBuilder(errorSb);
                    SLog.d(TAG, errorSb.toString());
                }
            }
        }
    };
    
    /**
     * Runs on the main looper and enforces totalTimeout for requests started through exec's HTTP
     * branch.
     */
    private final Handler tHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof LivesRequest) {
                Session session = runningSession.get(msg.obj);
                // Null means the request already finished, failed or was aborted, which is the
                // usual case because the message is never cancelled.
                if(session == null) {
                    SLog.i(TAG, "http finished, no need 4s cancel");
                } else if (session.time < 0 && session.status == 2) { // time < 0: request started and not finished
                    LivesRequest request = session.request;
                    // Timeout path: the session is dropped, the HTTP request is cancelled, and the
                    // handler gets a 205 error with status code -1.
                    runningSession.remove(request, session);
                    http().abort(request, httpHandler, true);
                    ErrorCode code = new ErrorCode(205, "ad request is timeout, e.g. 5 seconds.");
                    LivesResponse failed = new BasicLivesResponse(-1, null, null, Collections.emptyList(), code);
                    session.handler.onRequestFailed(request, failed);
                    session.status = 0;
                    if (SLog.isDebug()){
                        StringBuilder sb = new StringBuilder();
                        sb.append("fail (").append(request.adTypeString()).append(',');
                        sb.append(failed.statusCode()).append(',');
                        sb.append(session.time).append("ms");
                        sb.append(") ").append(request.url());
                        SLog.d(TAG, sb.toString());
                        StringBuilder errorSb = StringOptimizer.obtainStringBuilder().append("    ").append(code);
                        StringOptimizer.recycleStringBuilder(errorSb);
                        SLog.d(TAG, errorSb.toString());
                    }
                } else {
                    // Sessions whose HTTP start was never reported (time 0), or that have left
                    // status 2, such as an HTTP_FIRST cache fallback, are not aborted here.
                    if(SLog.isDebug()){
                        StringBuilder sb = new StringBuilder();
                        sb.append("tHandler (").append(session.request.adTypeString()).append(',');
                        sb.append(session.time).append("ms");
                        sb.append(") ").append(session.request.url());
                        SLog.d(TAG, sb.toString());
                        SLog.d(TAG, "    not need to abort request because request is finish");
                    }
                }
            }
        }
        
    };
    
    /**
     * Handles cache lookup results both for the first lookup (status 1) and for the HTTP_FIRST
     * fallback (status 3).
     */
    private final RequestHandler<Request, CacheResponse> cacheHandler = new RequestHandler<Request, CacheResponse>() {

        @Override
        public void onRequestStart(Request request) {
        }

        @Override
        public void onRequestFinish(Request request, CacheResponse cacheResponse) {
            Session session = runningSession.get(request);
            if (session == null || (session.status != 1 && session.status != 3)) {
                return;
            }
            
            session.cacheResponse = cacheResponse;
            LivesRequest livesRequest = (LivesRequest) request;
            // Only a first lookup for CACHE_FIRST checks freshness; CACHE_ONLY and fallback
            // lookups accept any entry the cache service delivered.
            if (session.status == 1 && livesRequest.cacheType() == CacheType.CACHE_FIRST) {
                long cacheTime = System.currentTimeMillis() - cacheResponse.time();
                int min = AdConfig.getInstance().getVideoAdPreloadInterval();
                // The preload interval is multiplied by 3,600,000 ms, so it is read in hours. With
                // 2, the limit is 7,200,000 ms and a 3-hour-old entry (10,800,000) goes to HTTP. A
                // negative age, from a timestamp in the future, also goes to HTTP.
                if (cacheTime < 0 || cacheTime > (min * 60 * 60 * 1000)) {
                    session.status = 2;
                    // The session stays registered, and status 2 routes the network result to
                    // httpHandler.
                    http().exec(livesRequest, httpHandler);
                    if (SLog.isDebug()){
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append("expired (cache.").append(livesRequest.adTypeString());
                        sb.append(") ").append(request.url());
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());
                    }
                    return;
                }
            }
            
            runningSession.remove(request, session);
            
            // The cast expects the LivesCacheResponse that makeResponse builds; the bean is the
            // VideoInfo parsed there.
            VideoInfo videoInfo = (VideoInfo) ((LivesCacheResponse) cacheResponse).getBean();
            // Cache hits report status code 0, no raw data and empty headers, plus any converted
            // response built by the injector.
            BasicLivesResponse result = new BasicLivesResponse(0, null, videoInfo,
                    Collections.emptyList(), null); 
            result.setConvertResponse(((LivesCacheResponse) cacheResponse).getConvertResponse());
            session.handler.onRequestFinish(livesRequest, result);
            
            if (SLog.isDebug()){
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("finish (cache.").append(livesRequest.adTypeString());
                sb.append(") ").append(request.url());
                StringOptimizer.recycleStringBuilder(sb);
                SLog.d(TAG, sb.toString());
            }
        }

        @Override
        public void onRequestFailed(Request request, CacheResponse cacheResponse) {
            Session session = runningSession.get(request);
            if (session == null || (session.status != 1 && session.status != 3)) {
                return;
            }
            
            LivesRequest livesRequest = (LivesRequest) request;
            session.cacheResponse = cacheResponse;
            
            // A failed first lookup for CACHE_FIRST falls through to HTTP; failures for CACHE_ONLY
            // and for the HTTP_FIRST fallback end the request.
            if (session.status == 1 && livesRequest.cacheType() == CacheType.CACHE_FIRST) {
                session.status = 2;
                http().exec(livesRequest, httpHandler);
            } else {
                runningSession.remove(request, session);
                ErrorCode error;
                // Errors that are not ErrorCode instances become the fixed 202 ErrorCode, as on
                // the HTTP failure path.
                if (cacheResponse.error() instanceof ErrorCode) {
                    error = (ErrorCode) cacheResponse.error();
                } else {
                    error = new ErrorCode(202, "transform oid from adid failed.");
                }
                LivesResponse failed = new BasicLivesResponse(-1, null, null, null, error);
                session.handler.onRequestFailed(livesRequest, failed);
                if (SLog.isDebug()){
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("fail (cache.").append(livesRequest.adTypeString());
                    sb.append(") ").append(request.url());
                    StringOptimizer.recycleStringBuilder(sb);
                    SLog.d(TAG, sb.toString());
                }
            }
        }
        
    };
    
    /**
     * Runs on the daemon looper so cache writes stay off the thread that delivers HTTP results.
     */
    private final Handler dhandler = new Handler(AdDaemon.looper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Session) {
                Session session = (Session) msg.obj;
                if (session.writeToCache != null) {
                    // Stores the body under the request, with requestId as extra and the current
                    // time as timestamp; makeResponse and trimToTime later measure age from that
                    // timestamp.
                    cache().put(session.request, session.writeToCache,
                            session.request.requestId(), System.currentTimeMillis());
                    StringBuilder sb = StringOptimizer.obtainStringBuilder().append("dhandler save cache:").append(session.request.url()).append(" extra:").append(session.request.requestId());
                    StringOptimizer.recycleStringBuilder(sb);
                    SLog.i(TAG, sb.toString());
                }
            }
        }
    };
}
