/*
 * Loads images and video files for a URL and hands the result to listeners, sharing one load among
 * every caller that asks for the same URL while it is in flight. loadFile records a Session in
 * runningSession and posts it to cHandler, which runs on the Daemon looper and tries the on-disk
 * cache, a local path or a drawable resource. A hit goes straight to dhandler on the main thread.
 * A miss goes to a TaskRunnable on the thread pool, which posts a start message, downloads through
 * ResourceCache and then posts the outcome. dhandler calls the listeners, drops the map entry and
 * marks the session finished.
 */
package com.tencent.ads.legonative.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.ads.legonative.LNManager;
import com.tencent.ads.legonative.utils.Daemon;
import com.tencent.ads.legonative.utils.Log;
import com.tencent.ads.legonative.utils.Utils;
import com.tencent.ads.utility.AdIO;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide singleton, reached only through getInstance because the constructor is private.
 */
public class ResourceLoader {

    private static final String TAG = ResourceLoader.class.getSimpleName();

    private static ResourceLoader instance;

    /**
     * Has three core threads and an unbounded LinkedBlockingQueue, so downloads wait in the queue
     * once three threads are busy.
     */
    private ThreadPoolExecutor executor;

    /**
     * Holds one Session per URL from the first loadFile until dhandler delivers the result or
     * abortLoad drops the last listener.
     */
    private ConcurrentHashMap<String, Session> runningSession = new ConcurrentHashMap<String, Session>();

    private ResourceLoader() {
        executor = new ThreadPoolExecutor(3, 6, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

    /**
     * Synchronized, so concurrent first calls cannot build two loaders with separate pools and
     * separate session maps.
     */
    public static synchronized ResourceLoader getInstance() {
        if (instance == null) {
            instance = new ResourceLoader();
        }
        return instance;
    }

    /**
     * Detaches one listener. When none remain, the session is flagged as canceled and unmapped, so
     * a later loadFile for the URL starts a new session. The flag is only read at the start of
     * TaskRunnable.run, so a task that has already begun still runs to the end.
     */
    public void abortLoad(String url, LoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Session session = runningSession.get(url);
        if (session != null) {
            session.listeners.remove(listener);
            if (session.listeners.size() == 0) {
                session.isCanceled = true;
                runningSession.remove(url);
            }
        }
    }

    public void loadVideo(String url, LoadListener listener) {
        loadVideo(url, null, listener);
    }

    public void loadVideo(String url, String md5, LoadListener listener) {
        loadFile(FILE_TYPE_VIDEO, url, md5, listener);
    }

    public void loadImage(String url, LoadListener listener) {
        loadImage(url, null, listener);
    }

    public void loadImage(String url, String md5, LoadListener listener) {
        loadFile(FILE_TYPE_IMAGE, url, md5, listener);
    }

    /**
     * An empty URL returns without calling the listener. A repeated URL either replays a finished
     * result at once on the caller's thread or joins the pending session's listener list, and no
     * second message is posted. Only a new URL creates a session and schedules work.
     */
    public void loadFile(int type, String url, String md5, LoadListener listener) {
        if (TextUtils.isEmpty(url)) {
            Log.w(TAG, "loadFile failed: url is empty");
            return;
        }

        Log.d(TAG, "loadFile start: " + url);

        Session session = runningSession.get(url);
        if (session != null) {
            if (listener != null) {
                if (session.isFinish) {
                    if (session.result != null) {
                        listener.onLoadFinish(url, session.result);
                        Log.d(TAG, "loadFile finish(prev ok): " + url);
                    } else {
                        listener.onLoadFailed(url, session.error);
                        Log.d(TAG, "loadFile failed(prev fail): " + url);
                    }
                } else {
                    session.listeners.add(listener);
                }
            }
            return;
        } else {
            session = new Session();
            session.type = type;
            session.url = url;
            session.md5 = md5;
            if (listener != null) {
                session.listeners.add(listener);
            }
            runningSession.put(url, session);
        }

        // The message code is not examined by cHandler; only the Session object matters.
        cHandler.sendMessage(cHandler.obtainMessage(0, session));
    }

    /**
     * Runs on the Daemon looper, so disk and decode work stays off the main thread. The URL prefix
     * picks the source: "http" means the download cache, "/" means an absolute file such as
     * "/sdcard/a.png", and anything else is treated as a drawable resource name.
     */
    private final Handler cHandler = new Handler(Daemon.looper()) {
        public void handleMessage(android.os.Message msg) {
            if (!(msg.obj instanceof Session)) {
                return;
            }
            Session session = (Session) msg.obj;
            if (session.type == FILE_TYPE_IMAGE) {
                Bitmap bitmap = null;
                if (session.url.startsWith("http")) {
                    bitmap = loadImageFromCache(session.url, session.md5);
                } else if (session.url.startsWith("/")) {
                    InputStream stream = Utils.getStreamFromFile(session.url);
                    if (stream != null) {
                        try {
                            bitmap = BitmapFactory.decodeStream(stream);
                        } finally {
                            AdIO.close(stream);
                        }
                    }
                } else {
                    bitmap = BitmapFactory.decodeResource(LNManager.getAppContext().getResources(),
                            Utils.getDrawableId(LNManager.getAppContext(), session.url));
                }
                session.result = bitmap;
            } else if (session.type == FILE_TYPE_VIDEO) {
                File file = null;
                if (session.url.startsWith("http")) {
                    file = loadFileFromCache(session.url, session.md5);
                } else if (session.url.startsWith("/")) {
                    file = new File(session.url);
                }
                // A video counts as found only if the file is present on disk, so a missing local
                // path leaves result null and falls through to the worker.
                if (file != null && file.exists()) {
                    session.result = file;
                }
            } else {
                // An unknown type posts to neither handler, so no listener is called for it.
                Log.w(TAG, "cHandler -> unknown file type:" + session.type);
                return;
            }

            // A hit skips onLoadStart and delivers the finish message directly. A miss, including
            // a failed local or resource read, is retried by the worker using the same source
            // rules.
            if (session.result != null) {
                dhandler.sendMessage(dhandler.obtainMessage(1, session));
                Log.d(TAG, "cHandler -> get cache success: " + session.url);
            } else {
                executor.execute(new TaskRunnable(session));
                Log.d(TAG, "cHandler -> get cache fail, try to load from http: " + session.url);
            }
        }
    };

    /**
     * Delivers every listener callback from the queue on the main thread. Message 0 is the start
     * notice and any other code is the final outcome. CopyOnWriteArrayList lets abortLoad or
     * loadFile change the listener list while this loop iterates.
     */
    private final Handler dhandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(android.os.Message msg) {
            if (!(msg.obj instanceof Session)) {
                return;
            }
            Session session = (Session) msg.obj;
            if (msg.what == 0) {
                for (LoadListener listener : session.listeners) {
                    if (listener != null) {
                        listener.onLoadStart(session.url);
                    }
                }

                Log.d(TAG, "onLoadStart: " + session.url);
            } else {
                for (LoadListener listener : session.listeners) {
                    if (listener != null) {
                        if (session.result != null) {
                            listener.onLoadFinish(session.url, session.result);
                        } else {
                            listener.onLoadFailed(session.url, session.error);
                        }
                    }
                }

                // The two-argument remove only deletes the entry if it still maps to this session.
                // A newer session created for the same URL after an abort therefore stays
                // registered.
                runningSession.remove(session.url, session);

                if (session.result != null) {
                    Log.d(TAG, "onLoadFinish: " + session.url);
                } else {
                    Log.w(TAG, "onLoadFailed: " + session.url + " error:" + session.error);
                }

                // Set after the callbacks, so a session is marked finished only once its listeners
                // have been told.
                session.isFinish = true;
            }
        }
    };

    /**
     * ResourceCache.get maps the URL to a local file name. The file is returned only if it exists
     * and passes the MD5 check. Any exception, including one from the cache, yields null.
     */
    private File loadFileFromCache(String url, String md5) {
        try {
            String fileName = ResourceCache.get(url);
            if (fileName != null) {
                File file = new File(fileName);
                if (file.exists()) {
                    // A null md5 skips hashing entirely. validateFile would also accept an empty
                    // one.
                    if (md5 == null || validateFile(fileName, md5)) {
                        Log.d(TAG, "loadFileFromCache success: " + url);
                        return file;
                    }
                }
            }
        } catch (Throwable ex) {
            Log.e(TAG, "loadFileFromCache fail: " + url, ex);
        }
        return null;
    }

    /**
     * Unlike the file variant, this has no existence check and no catch. A missing file is left to
     * Utils.fromFileToBitmap, and an exception would reach cHandler.
     */
    private Bitmap loadImageFromCache(String url, String md5) {
        Bitmap bitmap = null;
        String fileName = ResourceCache.get(url);
        if (fileName != null) {
            if (md5 == null || validateFile(fileName, md5)) {
                bitmap = Utils.fromFileToBitmap(fileName);
            }
        }
        if (bitmap != null) {
            Log.d(TAG, "loadImageFromCache success: " + url);
        }
        return bitmap;
    }

    /**
     * Downloads into the cache and then asks ResourceCache for the name again, since put decides
     * where the data lands. The first name is only passed along for fetchToFile's log message.
     */
    public Bitmap loadImageFromHttp(String url, String md5) {
        Bitmap bitmap = null;
        try {
            String fileName = ResourceCache.get(url);
            fetchToFile(url, fileName);
            fileName = ResourceCache.get(url);
            if (fileName != null) {
                if (md5 == null || validateFile(fileName, md5)) {
                    bitmap = Utils.fromFileToBitmap(fileName);
                }
            }
            if (bitmap != null) {
                Log.d(TAG, "loadImageFromHttp success: " + url);
            } else {
                Log.w(TAG, "loadImageFromHttp fail: " + url);
            }
        } catch (Throwable ex) {
            Log.e(TAG, "loadImageFromHttp fail: " + url, ex);
            return null;
        }
        return bitmap;
    }

    /**
     * Needs a cache file name before downloading. If ResourceCache.get returns null, no fetch
     * happens and the result is null.
     */
    public File loadFileFromHttp(String url, String md5) {
        try {
            String fileName = ResourceCache.get(url);
            if (fileName != null) {
                File file = new File(fileName);
                fetchToFile(url, fileName);
                if (md5 == null || validateFile(fileName, md5)) {
                    Log.d(TAG, "loadFileFromHttp success: " + url);
                    return file;
                }
            }
        } catch (Throwable ex) {
            Log.e(TAG, "loadFileFromHttp fail: " + url, ex);
        }
        Log.w(TAG, "loadFileFromHttp fail");
        return null;
    }

    /**
     * Streams the URL into ResourceCache and swallows every error. A failure shows up later as a
     * missing file or a failed MD5 check in the caller.
     */
    private void fetchToFile(String url, String fileName) {
        try {
            InputStream is = Utils.getStreamFromUrl(url);
            if (is != null) {
                if (!ResourceCache.put(url, is)) {
                    Log.w(TAG, "fetchToFile -> failed, url:" + url + ", fileName:" + fileName);
                }
            }
        } catch (Throwable ex) {
            Log.e(TAG, "fetchToFile failed: " + url, ex);
        }
    }

    /**
     * Returns true for an empty md5 and compares hex digests without regard to case, so "AB12"
     * matches "ab12". On a mismatch the file is deleted, so the next cache lookup for the URL
     * misses and downloads again.
     */
    private boolean validateFile(String fileName, String md5) {
        if (fileName == null) {
            return false;
        }
        if (TextUtils.isEmpty(md5)) {
            Log.w(TAG, "validate file succeed but md5 is null");
            return true;
        }
        File file = new File(fileName);
        String md5Get = Utils.getFileMD5(file);
        if (md5Get != null && md5.equalsIgnoreCase(md5Get)) {
            Log.d(TAG, "validate file succeed: " + fileName);
            return true;
        } else {
            // md5不一致，删除缓存文件
            file.delete();
            // 加载失败
            Log.d(TAG, "validate file failed: " + fileName + " md5 result is " + md5Get
                    + ", not " + md5);
        }
        return false;
    }

    /**
     * Runs the download on the executor for a session whose cache lookup missed. It reports
     * through dhandler just as the cache path does.
     */
    private class TaskRunnable implements Runnable {

        private Session session;

        public TaskRunnable(Session session) {
            this.session = session;
        }

        @Override
        public void run() {

            if (session.isCanceled) {
                return;
            }

            session.time = -SystemClock.elapsedRealtime();

            // onLoadStart is sent only from here, so listeners see it only when a download or
            // retry actually begins.
            dhandler.sendMessage(dhandler.obtainMessage(0, session));

            if (session.type == FILE_TYPE_IMAGE) {
                Bitmap bitmap = null;
                if (session.url.startsWith("http")) {
                    bitmap = loadImageFromHttp(session.url, session.md5);
                } else if (session.url.startsWith("/")) {
                    InputStream stream = Utils.getStreamFromFile(session.url);
                    if (stream != null) {
                        try {
                            bitmap = BitmapFactory.decodeStream(stream);
                        } finally {
                            AdIO.close(stream);
                        }
                    }
                } else {
                    bitmap = BitmapFactory.decodeResource(LNManager.getAppContext().getResources(),
                            Utils.getDrawableId(LNManager.getAppContext(), session.url));
                }
                session.result = bitmap;
            } else if (session.type == FILE_TYPE_VIDEO) {
                File file = null;
                if (session.url.startsWith("http")) {
                    file = loadFileFromHttp(session.url, session.md5);
                } else if (session.url.startsWith("/")) {
                    file = new File(session.url);
                }
                if (file != null && file.exists()) {
                    session.result = file;
                }
            }

            session.time += SystemClock.elapsedRealtime();

            // Posted whether or not result was set; a null result becomes onLoadFailed in
            // dhandler.
            dhandler.sendMessage(dhandler.obtainMessage(1, session));

            Log.d(TAG, "load url:" + session.url + " cost:" + session.time + "ms");
        }
    }

    /**
     * Shared by the caller thread, the Daemon looper, a pool thread and the main thread as it
     * moves through a load.
     */
    private static class Session {
        public int type = -1;
        public String url;
        public String md5;
        public List<LoadListener> listeners = new CopyOnWriteArrayList<LoadListener>();
        public long time;

        /**
         * A Bitmap for images or a File for videos. It stays null on failure.
         */
        public Object result;
        public String error;
        boolean isFinish;
        boolean isCanceled;
    }

    /**
     * Callbacks come from dhandler on the main thread, except the replay in loadFile for an
     * already finished session, which runs on the caller's thread.
     */
    public interface LoadListener {
        public void onLoadStart(String url);

        public void onLoadFinish(String url, Object object);

        public void onLoadFailed(String url, String error);
    }

    /**
     * Values for loadFile's type argument; cHandler rejects any other value.
     */
    public static final int FILE_TYPE_IMAGE = 0;
    public static final int FILE_TYPE_VIDEO = 1;

}
