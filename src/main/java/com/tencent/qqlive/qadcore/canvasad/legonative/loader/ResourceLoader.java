/*
 * Loads images as Bitmaps and videos as Files by URL, sharing one Session among all callers of the
 * same URL. loadFile stores the session in runningSession and posts it to cHandler on the Daemon
 * looper, which tries the cache, a local path or a drawable resource. If that finds nothing, the
 * session goes to a QAdThreadManager worker, where TaskRunnable downloads or reads it. Both paths
 * report through dhandler on the main looper, which calls the listeners and removes the session
 * from the map.
 */
package com.tencent.qqlive.qadcore.canvasad.legonative.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.canvasad.legonative.LNManager;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Daemon;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Log;
import com.tencent.qqlive.qadcore.canvasad.legonative.utils.Utils;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResourceLoader {

    /**
     * Second stage for a session the cache stage could not satisfy; it posts a start message, does
     * the blocking load, then posts a finish message.
     */
    private class TaskRunnable implements Runnable {

        private Session session;

        TaskRunnable(Session session) {
            this.session = session;
        }

        @Override
        public void run() {
            // A session canceled by abortLoad before a worker runs it ends here, and no listener
            // callback is sent.
            if (this.session.isCanceled) {
                return;
            }

            // Starts negative so that adding the end timestamp later leaves the elapsed
            // milliseconds, e.g. -1000 + 1250 = 250.
            this.session.time = -SystemClock.elapsedRealtime();

            dhandler.sendMessage(dhandler.obtainMessage(0, session));

            Object result = null;
            // The URL prefix picks the source: "http" (which also matches "https") downloads, "/"
            // reads an absolute file path, and anything else is looked up as a drawable resource
            // name.
            if (this.session.type == 0) {
                if (this.session.url.startsWith("http"))
                    result = loadImageFromHttp(this.session.url, this.session.md5);
                else if (this.session.url.startsWith("/")) {
                    InputStream is = Utils.getStreamFromFile(this.session.url);
                    if (is != null) {
                        try {
                            // decodeStream yields null for undecodable data, so the session then
                            // counts as failed.
                            result = BitmapFactory.decodeStream(is);
                        } finally {
                            QADUtil.closeQuietly(is);
                        }
                    }
                }
                else
                    result = BitmapFactory.decodeResource(LNManager.getAppContext().getResources(), Utils.getDrawableId(LNManager.getAppContext(), this.session.url));

                this.session.result = result;
            } else if (this.session.type == 1) {
                // A local path gives a File even when nothing is there; the exists check below
                // keeps such a path from counting as a result.
                File f = null;
                if (this.session.url.startsWith("http")) {
                    f = loadFileFromHttp(this.session.url, this.session.md5);
                    result = f;
                } else if (this.session.url.startsWith("/")) {
                    f = new File(this.session.url);
                    result = f;
                }

                // f is non-null whenever result is, because both are assigned together.
                if (result != null && f.exists()) {
                    this.session.result = result;
                }
            }

            this.session.time += SystemClock.elapsedRealtime();

            // Message what 1 means finished; dhandler chooses onLoadFinish or onLoadFailed only by
            // whether result is null.
            dhandler.sendMessage(dhandler.obtainMessage(1, this.session));

            Log.d(TAG, "load url:" + this.session.url + " cost:" + this.session.time + "ms");
        }
    }

    /**
     * One load per URL, shared by every listener that asked for that URL while it was running.
     */
    private static class Session {
        public int type = -1; // video = 1, image = 0
        public String url;
        public String md5;
        public Object result;
        public String error;
        public long time;
        /**
         * Copy-on-write lets abortLoad remove listeners from any thread while dhandler iterates
         * the list on the main thread.
         */
        public List<LoadListener> listeners = new CopyOnWriteArrayList<>();

        boolean isFinish;
        boolean isCanceled;
    }

    /**
     * First stage: tries to satisfy the session without downloading and, on a miss, hands the same
     * session object to a worker.
     */
    private final Handler cHandler = new Handler(Daemon.looper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Session) {
                Session session = (Session) msg.obj;
                // Type 0 is an image; local files and drawable resources are decoded here, so a
                // cache miss for them is repeated by the worker.
                if (session.type == 0) {
                    Bitmap bitmap = null;
                    if (session.url.startsWith("http"))
                        bitmap = loadImageFromCache(session.url, session.md5);
                    else if (session.url.startsWith("/")) {
                        InputStream is = Utils.getStreamFromFile(session.url);
                        if (is != null) {
                            try {
                                bitmap = BitmapFactory.decodeStream(is);
                            } finally {
                                QADUtil.closeQuietly(is);
                            }
                        }
                    }
                    else
                        bitmap = BitmapFactory.decodeResource(LNManager.getAppContext().getResources(), Utils.getDrawableId(LNManager.getAppContext(), session.url));

                    session.result = bitmap;
                } else if (session.type == 1) {
                    File f = null;
                    if (session.url.startsWith("http")) {
                        f = loadFileFromCache(session.url, session.md5);
                    } else if (session.url.startsWith("/")) {
                        f = new File(session.url);
                    }
                    if (f != null && f.exists())
                        session.result = f;
                } else {
                    Log.w(TAG, "cHandler -> unknown file type:" + session.type);
                    return;
                }

                // A cache hit posts only the finish message, so listeners never receive
                // onLoadStart on this path.
                if(session.result != null) {
                    dhandler.sendMessage(dhandler.obtainMessage(1, session));
                    Log.d(TAG, "cHandler -> get cache success: "+ session.url);
                }
                else {
                    QAdThreadManager.INSTANCE.execTask(new TaskRunnable(session));
                    Log.d(TAG, "cHandler -> get cache fail, try to load from http: "+ session.url);
                }
            }
        }
    };

    /**
     * Runs on the main looper, so every listener callback from a load arrives on the main thread.
     */
    private final Handler dhandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Session) {
                Session session = (Session) msg.obj;
                if (msg.what == 0) {
                    for (LoadListener listener : session.listeners) {
                        if (listener != null)
                            listener.onLoadStart(session.url);
                    }
                    Log.d(TAG, "onLoadStart: "+ session.url);
                } else {
                    for (LoadListener listener : session.listeners) {
                        if (listener != null) {
                            if (session.result != null) {
                                listener.onLoadFinish(session.url, session.result);
                            } else
                                listener.onLoadFailed(session.url, session.error);
                        }
                    }
                    // The two-argument remove drops the entry only if the URL still maps to this
                    // session, so a newer session registered for the URL after an abort stays in
                    // place.
                    runningSession.remove(session.url, session);
                    if (session.result != null)
                        Log.d(TAG, "onLoadFinish: "+ session.url);
                    else
                        Log.w(TAG, "onLoadFailed: "+ session.url + " error:" + session.error);

                    session.isFinish = true;
                }
            }
        }
    };



    private ResourceLoader() {

    }

    private static ResourceLoader instance;
    private static final String TAG = ResourceLoader.class.getSimpleName();

    /**
     * Lazily creates the single instance; synchronized so concurrent first calls share one object.
     */
    public static synchronized ResourceLoader getInstance() {
        if (instance==null) instance = new ResourceLoader();
        return instance;
    }
    
    public interface LoadListener {
        void onLoadFinish(String url, Object result);
        void onLoadFailed(String url, String error);
        void onLoadStart(String url);
    }

    /**
     * Maps each URL to its running session, so a second request for the same URL joins that
     * session instead of starting another load.
     */
    private ConcurrentHashMap<String, Session> runningSession = new ConcurrentHashMap<>();

    /**
     * Removes one listener; once the list is empty the session is marked canceled and unmapped.
     * Cancel only stops a worker that has not started, and a cache-stage hit still completes with
     * no listeners left to notify.
     */
    public void abortLoad(String url, LoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Session session = runningSession.get(url);
        if (session == null)
            return;

        session.listeners.remove(listener);

        if (session.listeners.size()==0){
            session.isCanceled = true;
            runningSession.remove(url);
        }
    }

    public void loadVideo(String url, LoadListener listener) {
        loadVideo(url, null, listener);
    }

    public void loadVideo(String url, String md5, LoadListener listener) {
        loadFile(1, url, md5, listener);
    }

    public void loadImage(String url, LoadListener listener) {
        loadFile(0, url, null, listener);
    }

    /**
     * Type 0 loads a Bitmap and type 1 a File; an empty URL is logged and ignored, with no
     * callback.
     */
    @SuppressWarnings("WeakerAccess")
    void loadFile(int type, String url, String md5, LoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "loadFile failed: url is empty");
            return;
        }
        Log.d(TAG, "loadFile start: "+url);

        // With a session already present, the listener joins it; if it has already finished, the
        // listener is answered at once on the caller's thread.
        Session session = runningSession.get(url);
        if (session != null) {
            if (listener != null) {
                if (session.isFinish) {
                    if (session.result != null) {
                        listener.onLoadFinish(url, session.result);
                        Log.d(TAG, "loadFile finish(prev ok): "+url);
                    } else {
                        listener.onLoadFailed(url,session.error);
                        Log.d(TAG, "loadFile failed(prev fail): "+url);
                    }
                } else
                    session.listeners.add(listener);
            }
        } else {
            // A new session goes into the map before it is posted, so requests arriving meanwhile
            // attach to it.
            session = new Session();
            session.type = type;
            session.url = url;
            session.md5 = md5;
            if (listener != null)
                session.listeners.add(listener);
            runningSession.put(url, session);

            cHandler.sendMessage(cHandler.obtainMessage(0, session));
        }
    }

    /**
     * ResourceCache maps the URL to a local path; the file is returned only if it exists and
     * passes validateFile (a null md5 skips the check), and any exception yields null.
     */
    private File loadFileFromCache(String url, String md5) {
        try {
            String path = ResourceCache.get(url);
            if (path != null) {
                File f = new File(path);
                if (f.exists() && (md5 == null || validateFile(path, md5))) {
                    Log.d(TAG, "loadFileFromCache success: "+url);// Do not call LoadListener.onLoadFinish in this function
                    return f;
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "loadFileFromCache fail: "+url, e);
        }

        return null;
    }

    /**
     * Gives a Bitmap only when the cached path passes validateFile and decodes; otherwise returns
     * null and the caller falls back to the worker.
     */
    private Bitmap loadImageFromCache(String url, String md5) {
        Bitmap result = null;
        String path = ResourceCache.get(url);
        if (path != null && (md5==null || validateFile(path, md5)))
            result = Utils.fromFileToBitmap(path);
        if (result!=null)
            Log.d(TAG, "loadImageFromCache success: "+url);
        return result;
    }

    private Bitmap loadImageFromHttp(String url, String md5) {
        Bitmap result = null;
        try {
            // The download is written into ResourceCache under the URL, and the path is then read
            // again from the cache.
            fetchToFile(url, ResourceCache.get(url));
            String path = ResourceCache.get(url);
            // A failed validation deletes the cached file, so a later request downloads it again.
            if (path != null && (md5 == null || validateFile(path, md5)))
                result = Utils.fromFileToBitmap(path);
            if (result != null)
                Log.d(TAG, "loadImageFromHttp success: "+url);
            else
                Log.w(TAG, "loadImageFromHttp fail: " + url);
        } catch(Throwable e) {
            Log.e(TAG, "loadImageFromHttp fail: " + url, e);
            return null;
        }
        return result;
    }

    /**
     * Downloads only when ResourceCache already gives a path for the URL. The File is returned
     * after the fetch even if it failed, when md5 is null, and TaskRunnable's exists check then
     * decides success.
     */
    private File loadFileFromHttp(String url, String md5) {
        try {
            String path = ResourceCache.get(url);
            if (path != null) {
                File f = new File(path);
                fetchToFile(url, path);
                if (md5 == null || validateFile(path, md5)) {
                    Log.d(TAG, "loadFileFromHttp success: " + url);// Do not call LoadListener.onLoadFinish in this function
                    return f;
                }
            }
        } catch(Throwable e) {
            Log.e(TAG, "loadFileFromHttp fail: " + url, e);
        }

        Log.w(TAG, "loadFileFromHttp fail");
        return null;
    }

    /**
     * Streams the URL into ResourceCache.put under the URL key; fileName is used only in log
     * messages, and failures are logged rather than thrown.
     */
    private void fetchToFile(String url, String fileName) {
        try {
            InputStream is = Utils.getStreamFromUrl(url);
            if (is != null) {
                if (!ResourceCache.put(url, is)) {
                    Log.w(TAG, "fetchToFile -> failed, url:" + url + ", fileName:" + fileName);
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, "fetchToFile failed: "+url, e);
        }
    }

    /**
     * A null path fails and an empty md5 passes. Otherwise the file's MD5 must match ignoring
     * case, e.g. "ABC" matches a computed "abc".
     */
    private boolean validateFile(String path, String md5) {
        if (path == null) return false;
        if (TextUtils.isEmpty(md5)) {
            Log.w(TAG, "validate file succeed but md5 is null");
            return true;
        } else {
            File f = new File(path);
            String result = Utils.getFileMD5(f);
            if (md5.equalsIgnoreCase(result)) {
                Log.d(TAG, "validate file succeed: "+path);
                return true;
            } else {
                // Deleting a mismatched file keeps it from being served from the cache again.
                f.delete();
                Log.d(TAG, "validate file failed: "+path+" md5 result is "+result+", not "+md5);
                return false;
            }
        }
    }

}
