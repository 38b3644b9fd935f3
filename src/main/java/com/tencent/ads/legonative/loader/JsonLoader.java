/*
 * Fetches JSON documents with HTTP GET on a thread pool and reports progress to listeners on the
 * main thread. loadJson keeps one Session per URL in a static map. A call for a URL still loading
 * joins that session's listeners, a URL whose earlier load succeeded is answered at once from the
 * stored result, and any other call queues a new fetch. The worker thread posts message 0 before
 * fetching and message 1 after it, and the main-looper Handler turns these into onLoadStart and
 * then onLoadFinish or onLoadFailed. The pool belongs to the single instance returned by
 * getInstance.
 */
package com.tencent.ads.legonative.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.ads.legonative.utils.Log;
import com.tencent.caster.lib.StringOptimizer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class JsonLoader {

    private static final String TAG = JsonLoader.class.getSimpleName();
    
    public interface LoadListener {
        public void onLoadStart(String url);
        public void onLoadFinish(String url, JSONObject json);
        public void onLoadFailed(String url, String error);
    }
    
    /**
     * Per-URL load state shared by the worker and the main thread. The worker sets result or error
     * before posting message 1, and isFinish is set on the main thread only after the listeners
     * have been called.
     */
    private static class Session {
        boolean isFinish;
        boolean isCanceled;
        public String url;
        public long time;
        public JSONObject result;
        public String error;
        public List<LoadListener> listeners = new ArrayList<LoadListener>();
    }
    
    /**
     * Keyed by URL. Successful sessions stay in the map after they finish and act as a result
     * cache for later loadJson calls with the same URL.
     */
    private static ConcurrentHashMap<String, Session> runningSession = new ConcurrentHashMap<String, Session>();
    /**
     * Bound to the main looper, so every listener callback runs on the main thread. A what of 0
     * means the load started; any other value means it ended, and a non-null result marks success.
     */
    private final Handler dhandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if(msg.obj instanceof Session) {
                Session session = (Session) msg.obj;
                if(msg.what == 0) {
                    for(LoadListener listener : session.listeners) {
                        listener.onLoadStart(session.url);
                    }
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("onLoadStart: ")
                            .append(session.url);
                    StringOptimizer.recycleStringBuilder(builder);
                    Log.d(TAG, builder.toString());
                } else {
                    // Iterates over a copy so the session's listener list can change while
                    // callbacks run.
                    for(LoadListener listener : new ArrayList<LoadListener>(session.listeners)) {
                        if(session.result != null) {
                            listener.onLoadFinish(session.url, session.result);
                        } else {
                            listener.onLoadFailed(session.url, session.error);
                            // Two-argument remove drops the entry only if the map still holds this
                            // exact session, so a newer session for the same URL is left in place.
                            runningSession.remove(session.url, session);
                        }
                    }
                    if(session.result != null) {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("onLoadFinish: ")
                                .append(session.url);
                        StringOptimizer.recycleStringBuilder(builder);
                        Log.d(TAG, builder.toString());
                    } else {
                        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                                .append("onLoadFailed: ")
                                .append(session.url)
                                .append(" error:")
                                .append(session.error);
                        StringOptimizer.recycleStringBuilder(builder);
                        Log.w(TAG, builder.toString());
                    }
                    // Set only after the callbacks, so until then any loadJson call for this URL
                    // still joins the listener list.
                    session.isFinish = true;
                }
            }
        }
    };
    
    private ThreadPoolExecutor executor;
    private static JsonLoader instance;
    
    private JsonLoader(){
        // Core 3 and maximum 6, but with an unbounded LinkedBlockingQueue the pool never grows
        // past its 3 core threads; further tasks wait in the queue.
        executor = new ThreadPoolExecutor(3, 6, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }
    
    /**
     * Creates the instance lazily. The method is synchronized so that two concurrent first calls
     * cannot build two instances.
     */
    public synchronized static JsonLoader getInstance() {
        if(instance == null) {
            instance = new JsonLoader();
        }
        return instance;
    }
    
    /**
     * Detaches one listener from the URL's session and marks the session canceled when its last
     * listener leaves. A null listener or an unknown URL does nothing.
     */
    public void abortLoad(String url, LoadListener listener) {
        if(listener != null) {
            Session session = runningSession.get(url);
            if(session != null) {
                session.listeners.remove(listener);
                if(session.listeners.size() == 0) {
                    session.isCanceled = true;
                }
            }
        }
    }
    
    /**
     * Example: two calls for one URL before its fetch ends give one network request, and both
     * listeners are notified. A finished session with no result (a failure) falls through, so the
     * URL is fetched again.
     */
    public void loadJson(String url, LoadListener listener) {
        Session session = runningSession.get(url);
        if(session != null) {
            if(!session.isFinish) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("same session running, just add listener: ")
                        .append(url);
                StringOptimizer.recycleStringBuilder(builder);
                Log.d(TAG, builder.toString());
                if(listener != null) {
                    session.listeners.add(listener);
                }
                return;
            } else if(session.result != null) {
                if(listener != null) {
                    // Called at once on the caller's thread, unlike the Handler-posted callbacks.
                    listener.onLoadFinish(url, session.result);
                }
                Log.d(TAG, "loadJson finish: pre session is finish");
                return;
            }
        }
        session = new Session();
        session.url = url;
        if(listener != null) {
            session.listeners.add(listener);
        }
        // Overwrites any earlier failed entry for this URL.
        runningSession.put(url, session);
        executor.execute(new TaskRunnable(session));
    }
    
    private class TaskRunnable implements Runnable {

        private Session session;
        
        public TaskRunnable(Session session) {
            this.session = session;
        }
        
        @Override
        public void run() {
            // Stores the negated start time, so adding the end time later leaves the elapsed
            // milliseconds. For example, a start of 1000 and an end of 1250 give -1000 + 1250 =
            // 250.
            session.time = -SystemClock.elapsedRealtime();
            // The start message is posted before connecting, so onLoadStart reaches the main
            // thread while the fetch goes on.
            dhandler.sendMessage(dhandler.obtainMessage(0, session));
            InputStream is = null;
            ByteArrayOutputStream baos = null;
            HttpURLConnection conn = null;
            try {
                final URL url = new URL(session.url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setInstanceFollowRedirects(true);
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                conn.setRequestMethod("GET");
                conn.connect();
                is = conn.getInputStream();
                baos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int count = 0;
                // Copies the whole body in 4096-byte chunks until read returns -1 at end of
                // stream.
                while ((count = is.read(buf, 0, buf.length)) != -1) {
                    baos.write(buf, 0, count);
                }
                byte[] data = baos.toByteArray();
                // The body is decoded as UTF-8 and must parse as a JSON object. A JSON array or
                // invalid text throws here and becomes a failure.
                String str = new String(data, "UTF-8");
                JSONObject json = new JSONObject(str);
                session.result = json;
                session.time += SystemClock.elapsedRealtime();
                dhandler.sendMessage(dhandler.obtainMessage(1, session));
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("load url:")
                        .append(session.url)
                        .append(" cost:")
                        .append(session.time)
                        .append("ms");
                StringOptimizer.recycleStringBuilder(builder);
                Log.d(TAG, builder.toString());
            } catch (Throwable e) {
                Log.e(TAG, e);
                session.error = e.getMessage();
                dhandler.sendMessage(dhandler.obtainMessage(1, session));
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Throwable t) {
                    }
                }
                if (baos != null) {
                    try {
                        baos.close();
                    } catch (Throwable t) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
