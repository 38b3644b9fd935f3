/*
 * Downloads each resource of a ProfileMapping into its item's cache file on a task started through
 * ProfileUtils.execTask, and reports progress to a ResourceLoadListener. The single shared
 * instance tracks one running Task. Starting a new load stops the previous one by clearing its
 * keepRunning flag, which the task checks before it starts, before each item and after each fetch.
 * The task reuses one Session object to carry the listener, the current item, the file and the
 * error code into mainHandler, which maps each message type to a listener callback. A fetch
 * returns an existing cache file as is; otherwise it downloads through doRequest and checks the
 * MD5 when the item has one.
 */
package com.tencent.qqlive.qadcore.profile.mapping;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadcore.profile.ProfileLog;
import com.tencent.qqlive.qadcore.profile.ProfileUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ProfileResourceLoader {

    //下载资源过程回调
    public interface ResourceLoadListener extends ProfileLoadListener<File> {
        //获取到Mapping后开始下载任务
        void onStart();

        //所有资源下载任务完成
        void onFinish();
    }

    private final static String TAG = ProfileResourceLoader.class.getSimpleName();

    /**
     * Created lazily in getInstance; the method is synchronized so concurrent first calls still
     * create one instance.
     */
    private static ProfileResourceLoader mInstance;

    /**
     * Last task handed to execTask; it is kept after it ends or is stopped, so a later stop() may
     * hit a finished task, where it only sets the flag.
     */
    private Task mRunningTask;

    /**
     * Every message is delivered with dispatchMessage, which calls handleMessage directly on the
     * calling thread, so callbacks run on the task's thread in the exact order the loop sends
     * them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.obj instanceof Session) {
                Session session = (Session) message.obj;
                // Without a listener there is nothing to report, so the message is only logged.
                if (session.listener == null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("mainHandler cancel: listener is null, msg=").append(message.what);
                    StringOptimizer.recycleStringBuilder(builder);
                    ProfileLog.w(TAG, builder.toString());
                    return;
                }
                if (message.what == MessageType.START) {
                    session.listener.onStart();
                } else if (message.what == MessageType.FINISH) {
                    session.listener.onFinish();
                    return;
                }
                // FINISH is also handled before the item check, so a mapping with no non-null
                // items still gets onFinish.
                if (session.item == null) {
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("mainHandler cancel: item is null, msg=").append(message.what);
                    StringOptimizer.recycleStringBuilder(builder);
                    ProfileLog.w(TAG, builder.toString());
                    return;
                }
                // Per-item messages read the url from session.item; for LOAD_FAILED the code is
                // the one set by the task, which is -1 on every failure path.
                if (message.what == MessageType.LOAD_START) {
                    session.listener.onLoadStart(session.item.getUrl());
                } else if (message.what == MessageType.LOAD_FAILED) {
                    session.listener.onLoadFailed(session.item.getUrl(), session.code);
                } else if (message.what == MessageType.LOAD_FINISH) {
                    session.listener.onLoadFinish(session.item.getUrl(), session.result);
                }
            }
        }
    };

    public static synchronized ProfileResourceLoader getInstance() {
        if (mInstance == null) {
            mInstance = new ProfileResourceLoader();
        }
        return mInstance;
    }

    private ProfileResourceLoader() {
    }

    /**
     * The previous task is stopped before the new one is queued; it returns at its next check
     * without sending FINISH, and files it already fetched stay on disk.
     */
    public void loadResource(ProfileMapping mapping, ProfileResourceLoader.ResourceLoadListener listener) {
        if (mRunningTask != null) {
            mRunningTask.stop();
        }
        Task task = new Task(mapping, listener);
        ProfileUtils.execTask(task);
        mRunningTask = task;
        ProfileLog.i(TAG, "loadResource");
    }

    /**
     * Stopping does not interrupt a download in progress; the task notices after fetchToFile
     * returns and drops that result.
     */
    public void abortLoad() {
        ProfileLog.i(TAG, "abortLoad");
        if (mRunningTask != null) {
            mRunningTask.stop();
        }
    }

    /**
     * Does not stop a running task before clearing.
     */
    public void clear() {
        ProfileUtils.clearCacheDir(null);
    }

    public class Task implements Runnable {
        ProfileMapping mapping;
        ProfileResourceLoader.ResourceLoadListener listener;

        /**
         * volatile so the task's thread sees a stop() made from another thread; it is never set
         * back to true, so a stopped Task cannot resume.
         */
        volatile boolean keepRunning = true;

        public Task(ProfileMapping mapping, ProfileResourceLoader.ResourceLoadListener listener) {
            this.mapping = mapping;
            this.listener = listener;
        }

        public synchronized void stop() {
            keepRunning = false;
        }

        @Override
        public void run() {
            // A null mapping or item list returns before START, so the listener gets no callback
            // at all.
            if (this.mapping == null || this.mapping.mappingItems == null) {
                ProfileLog.w(TAG, "task cancel: mapping or items is null");
                return;
            }
            if (keepRunning == false) {
                ProfileLog.w(TAG, "task stop!");
                return;
            }
            // One Session serves every message, so fields set for one item carry over to the next:
            // code stays -1 after a failure and result keeps an earlier file. Each callback reads
            // only the field its type uses.
            Session session = new Session();
            session.listener = listener;
            mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.START, session));
            // Example: for items [a, null, b] where a is cached and b fails, the listener sees
            // START, LOAD_START a, LOAD_FINISH a, LOAD_START b, LOAD_FAILED b, FINISH. Null
            // entries send no messages.
            for (ProfileMappingItem item : mapping.mappingItems) {
                if (keepRunning == false) {
                    ProfileLog.w(TAG, "task stop!");
                    return;
                }
                if (item != null) {
                    session.item = item;
                    mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.LOAD_START, session));
                    File result = fetchToFile(item);
                    // 返回结果后再次确认任务未被停止
                    if (keepRunning == false) {
                        ProfileLog.w(TAG, "task stop! cancel");
                        return;
                    }
                    if (result != null) {
                        //下载成功
                        session.result = result;
                        mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.LOAD_FINISH, session));
                    } else {
                        //下载失败
                        session.code = -1;
                        mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.LOAD_FAILED, session));
                    }
                }
            }
            mainHandler.dispatchMessage(mainHandler.obtainMessage(MessageType.FINISH, session));
        }

        /**
         * Returns the ready file, or null when the item or url is null, there is no cache file,
         * the download fails or the MD5 does not match. Download and MD5 failures record an error
         * code on the item.
         */
        private File fetchToFile(ProfileMappingItem item) {
            File cacheFile = null;
            if (item != null && item.getUrl() != null) {
                long startTime = System.currentTimeMillis();
                cacheFile = item.getCacheFile();
                if (cacheFile != null) {
                    // An existing file is returned without an MD5 check.
                    if (cacheFile.exists()) {
                        try {
                            ProfileLog.i(TAG, "fetchToFile - cache hit success: " + cacheFile);
                            item.setCost(System.currentTimeMillis() - startTime);
                            return cacheFile;
                        } catch (Exception e) {
                            ProfileLog.e(TAG, e, "fetchToFile - Read cache exception");
                        }
                    }
                    // doRequest returns 0 on success; any other value is stored on the item as its
                    // error.
                    int returnCode = doRequest(item.getUrl(), cacheFile);
                    if (returnCode != 0) {
                        cacheFile = null;
                        item.setError(returnCode);
                        ProfileLog.w(TAG, "fetchToFile - failed, error: " + returnCode);
                    } else if (!TextUtils.isEmpty(item.getMd5())) {
                        String md5 = ProfileUtils.getFileMD5(cacheFile);
                        if (!item.getMd5().equalsIgnoreCase(md5)) {
                            ProfileLog.w(TAG, "fetchToFile - check md5 failed, mapping md5: " + item.getMd5() + " file md5:" + md5);
                            cacheFile.delete();
                            cacheFile = null;
                            item.setError(1003);
                        }
                    }
                    if (cacheFile != null) {
                        item.setCacheFile(cacheFile);
                        item.setCost(System.currentTimeMillis() - startTime);
                        ProfileLog.i(TAG, "fetchToFile - success, load h5 resource to: " + cacheFile);
                    }
                }
            }
            return cacheFile;
        }

        /**
         * Returns 0 when the stream was written to cacheFile, 1004 when fetchUrl gives no stream,
         * 1006 when writing fails (the file is deleted), and 1005 for a null url or any exception.
         */
        private int doRequest(String url, File cacheFile) {
            if (url != null) {
                InputStream byteStream = ProfileUtils.fetchUrl(url);
                if (byteStream == null) {
                    return 1004;
                } else {
                    //下载文件
                    try {
                        // Missing parent directories and the file itself are created here;
                        // failures are only logged, and the write step below decides the result.
                        if (!cacheFile.exists()) {
                            if (cacheFile.getParentFile() != null && !cacheFile.getParentFile().exists()
                                    && !cacheFile.getParentFile().mkdirs()) {
                                ProfileLog.d(TAG, new StringBuilder().append("doJsRequest make parent failed:").append(cacheFile.getAbsolutePath()).toString());
                            }
                            if (!cacheFile.createNewFile()) {
                                ProfileLog.d(TAG, new StringBuilder().append("doJsRequest make new file failed:").append(cacheFile.getAbsolutePath()).toString());
                            }
                        }

                        boolean result = ProfileUtils.cacheInputStreamToFile(byteStream, cacheFile);
                        if (result) {
                            return 0;
                        } else {
                            cacheFile.delete();
                            return 1006;
                        }
                    } catch (Exception ex) {
                        ProfileLog.i(TAG, ex.getMessage());

                        // Removes a partly written file so fetchToFile does not later return it as
                        // a cache hit.
                        if (cacheFile.exists()) {
                            if (!cacheFile.delete()) {
                                ProfileLog.d(TAG, "doJsRequest delete file failed:" + cacheFile.getAbsolutePath());
                            }
                        }
                    }
                }
            }
            return 1005;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {
        // 开始下载资源
        int START = 0;
        // 开始下载某项资源
        int LOAD_START = 1;
        // 某项资源下载失败
        int LOAD_FAILED = 2;
        // 某项资源下载成功
        int LOAD_FINISH = 3;
        // 所有资源下载完成
        int FINISH = 4;
    }

    // 使用Session传递相关数据
    private class Session {
        public ProfileMappingItem item;
        public ResourceLoadListener listener;
        public File result;
        public int code;
    }

}
