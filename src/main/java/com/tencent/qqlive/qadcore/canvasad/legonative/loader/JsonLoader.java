/*
 * Fetches JSON documents by HTTP GET on a background task and reports progress to listeners on the
 * main thread. loadJson merges requests for the same URL through a static URL-to-Session map: an
 * unfinished session just gains the new listener, and a finished one with a result answers at
 * once. Otherwise a new session is stored and a TaskRunnable is queued. The runnable posts what 0
 * at start and what 1 when it finishes or fails to a main-looper Handler, which calls the
 * listeners and marks the session finished.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class JsonLoader {
    private static JsonLoader instance;
    private static final String TAG = JsonLoader.class.getSimpleName();
    /**
     * Static, so sessions and their cached results are shared by all callers and persist for the
     * life of the process.
     */
    private static ConcurrentHashMap<String, Session> runningSession = new ConcurrentHashMap<>();

    public interface LoadListener {
        void onLoadFailed(String url, String error);

        void onLoadFinish(String url, JSONObject result);

        void onLoadStart(String url);
    }

    private JsonLoader() {
    }

    /**
     * Lazily creates the single instance; every caller shares it and the session map.
     */
    public static synchronized JsonLoader getInstance() {
        JsonLoader jsonLoader;
        synchronized (JsonLoader.class) {
            if (instance == null) {
                instance = new JsonLoader();
            }
            jsonLoader = instance;
        }
        return jsonLoader;
    }

    private static class Session {
        public String error;
        boolean isCanceled;
        boolean isFinish;
        public JSONObject result;
        public long time;
        public String url;
        public List<LoadListener> listeners = new ArrayList();
    }

    /**
     * A null listener or an unknown URL does nothing. Removing the last listener only flags the
     * session, so the fetch itself keeps running.
     */
    public void abortLoad(String url, LoadListener listener) {
        if (listener != null) {
            Session session = runningSession.get(url);
            if (session != null) {
                session.listeners.remove(listener);
                if (session.listeners.size() == 0) {
                    session.isCanceled = true;
                }
            }
        }
    }

    // what == 0: load started; otherwise: load finished or failed
    private final Handler dhandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main looper, so every listener callback here happens on the UI thread.
            if (msg.obj instanceof Session) {
                Session s = (Session) msg.obj;
                if (msg.what == 0) {
                    for (LoadListener listener : s.listeners) {
                        listener.onLoadStart(s.url);
                    }
                    String tag = JsonLoader.TAG;
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onLoadStart: ").append(s.url);
                    StringOptimizer.recycleStringBuilder(builder);
                    Log.d(tag, builder.toString());
                } else {
                    // Iterates over a copy so that a listener calling abortLoad during its
                    // callback does not change the list being walked.
                    for (LoadListener listener : new ArrayList<LoadListener>(s.listeners)) {
                        if (s.result != null) {
                            listener.onLoadFinish(s.url, s.result);
                        } else {
                            listener.onLoadFailed(s.url, s.error);
                            // A failed session is removed from the map here, so a later loadJson
                            // for the same URL starts a fresh fetch instead of reusing the
                            // failure.
                            JsonLoader.runningSession.remove(s.url, s);
                        }
                    }
                    if (s.result != null) {
                        String finishTag = JsonLoader.TAG;
                        StringBuilder finishBuilder = StringOptimizer.obtainStringBuilder().append("onLoadFinish: ").append(s.url);
                        StringOptimizer.recycleStringBuilder(finishBuilder);
                        Log.d(finishTag, finishBuilder.toString());
                    } else {
                        String failTag = JsonLoader.TAG;
                        StringBuilder failBuilder = StringOptimizer.obtainStringBuilder().append("onLoadFailed: ").append(s.url).append(" error:").append(s.error);
                        StringOptimizer.recycleStringBuilder(failBuilder);
                        Log.w(failTag, failBuilder.toString());
                    }
                    // Set only after the callbacks run; until then, loadJson keeps joining new
                    // listeners to this session.
                    s.isFinish = true;
                }
            }
        }
    };

    /**
     * Three cases. An unfinished session gains the listener and no new request is made. A finished
     * session with a result calls onLoadFinish right away on the caller's thread. Anything else,
     * including a failed or absent session, replaces the map entry with a new session and starts a
     * fetch.
     */
    public void loadJson(String url, LoadListener l) {
        Session session = runningSession.get(url);
        if (session != null) {
            if (!session.isFinish) {
                String tag = TAG;
                StringBuilder builder = StringOptimizer.obtainStringBuilder().append("same session running, just add listener: ").append(url);
                StringOptimizer.recycleStringBuilder(builder);
                Log.d(tag, builder.toString());
                if (l != null) {
                    session.listeners.add(l);
                }
                return;
            } else if (session.result != null) {
                if (l != null) {
                    // The cached JSONObject is handed out, so every later caller for this URL gets
                    // the same instance.
                    l.onLoadFinish(url, session.result);
                }
                Log.d(TAG, "loadJson finish: pre session is finish");
                return;
            }
        }
        Session newSession = new Session();
        newSession.url = url;
        if (l != null) {
            newSession.listeners.add(l);
        }
        runningSession.put(url, newSession);
        QAdThreadManager.INSTANCE.execTask(new TaskRunnable(newSession));
    }

    private class TaskRunnable implements Runnable {
        private Session session;

        TaskRunnable(Session s) {
            this.session = s;
        }

        @Override
        public void run() {
            InputStream in = null;
            HttpURLConnection conn = null;
            // Stores the negated start time so that adding the end time later gives the duration:
            // a start of 5000 and an end of 5320 give -5000 + 5320 = 320 ms.
            this.session.time = -SystemClock.elapsedRealtime();
            // The start message is queued before connecting, so onLoadStart reaches listeners
            // before either finish or failure.
            JsonLoader.this.dhandler.sendMessage(JsonLoader.this.dhandler.obtainMessage(0, this.session));
            try {
                try {
                    conn = (HttpURLConnection) new URL(this.session.url).openConnection();
                    conn.setInstanceFollowRedirects(true);
                    // Connection and read each time out after 15 seconds, which sends the request
                    // down the failure path.
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    in = conn.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Reads in 4096-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int len = in.read(buffer, 0, buffer.length);
                        if (len == -1) {
                            break;
                        }
                        baos.write(buffer, 0, len);
                    }
                    byte[] data = baos.toByteArray();
                    // Decoded as UTF-8 whatever the response headers say. A body that is not a
                    // JSON object makes the JSONObject constructor throw, which is handled as a
                    // failure.
                    String result = new String(data, "UTF-8");
                    this.session.result = new JSONObject(result);
                    Session session = this.session;
                    session.time = SystemClock.elapsedRealtime() + session.time;
                    // Sent only after result and time are set, so the handler sees a complete
                    // session.
                    JsonLoader.this.dhandler.sendMessage(JsonLoader.this.dhandler.obtainMessage(1, this.session));
                    String tag = JsonLoader.TAG;
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append("load url:").append(this.session.url).append(" cost:").append(this.session.time).append("ms");
                    StringOptimizer.recycleStringBuilder(builder);
                    Log.d(tag, builder.toString());
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Throwable closeError) {
                            closeError.printStackTrace();
                        }
                    }
                } catch (Throwable e) {
                    Log.e(JsonLoader.TAG, e);
                    this.session.error = e.getMessage();
                    JsonLoader.this.dhandler.sendMessage(JsonLoader.this.dhandler.obtainMessage(1, this.session));
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Throwable closeError) {
                            closeError.printStackTrace();
                        }
                    }
                } finally {
                    // Runs on both success and failure so the connection is always released.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            } catch (Throwable error) {
                if (in != null) {
                    try {
                        in.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw error;
            }
        }
    }
}
