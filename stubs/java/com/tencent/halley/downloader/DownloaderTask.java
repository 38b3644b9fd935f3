// Stand-in for the outside Halley download SDK (not served); members written from the app's callers.
// One HTTP(S) GET into saveDir/saveName (through a ".tmp" file unless setNotUseTempFile), resumed
// with a Range request after pause; listeners hear of each step on the main thread.
package com.tencent.halley.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloaderTask {
    static final String TEMP_SUFFIX = ".tmp";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Downloader downloader;
    private final String url;
    private final String savePath;
    private final List<DownloaderTaskListener> listeners = new CopyOnWriteArrayList<>();
    private DownloaderTaskCategory category = DownloaderTaskCategory.Cate_DefaultEase;
    private boolean useTempFile = true;
    private volatile DownloaderTaskStatus status = DownloaderTaskStatus.PENDING;
    private volatile long totalLength = -1;
    private volatile long receivedLength;
    private volatile int speed;
    private volatile long costTime;
    private volatile int errorCode;
    private volatile String failInfo = "";
    private volatile int run;

    DownloaderTask(Downloader downloader, String url, String saveDir, String saveName, DownloaderTaskListener listener) {
        this.downloader = downloader;
        this.url = url;
        this.savePath = new File(saveDir, saveName).getAbsolutePath();
        addListener(listener);
    }

    public String getUrl() {
        return url;
    }

    public String getSavePath() {
        return savePath;
    }

    public DownloaderTaskStatus getStatus() {
        return status;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getReceivedLength() {
        return receivedLength;
    }

    /** 0 to 100. */
    public int getPercentage() {
        return totalLength > 0 ? (int) (receivedLength * 100 / totalLength) : 0;
    }

    public int getProgress() {
        return getPercentage();
    }

    /** Bytes per second over the running download. */
    public int getSpeed() {
        return speed;
    }

    public long getCostTime() {
        return costTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getFailCode() {
        return errorCode;
    }

    public String getFailInfo() {
        return failInfo;
    }

    public boolean isCompleted() {
        return status == DownloaderTaskStatus.COMPLETE;
    }

    public void addListener(DownloaderTaskListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setCategory(DownloaderTaskCategory category) {
        this.category = category;
    }

    public void setNotUseTempFile() {
        useTempFile = false;
    }

    public synchronized void resume() {
        if (status == DownloaderTaskStatus.PENDING || status == DownloaderTaskStatus.PAUSED
                || status == DownloaderTaskStatus.FAILED) {
            status = DownloaderTaskStatus.DOWNLOADING;
            final int id = ++run;
            downloader.execute(category, new Runnable() {
                @Override
                public void run() {
                    download(id);
                }
            });
        }
    }

    public synchronized void pause() {
        if (status == DownloaderTaskStatus.DOWNLOADING) {
            status = DownloaderTaskStatus.PAUSED;
        }
    }

    synchronized void delete() {
        status = DownloaderTaskStatus.DELETED;
    }

    private void download(int myRun) {
        long start = SystemClock.elapsedRealtime();
        File target = new File(useTempFile ? savePath + TEMP_SUFFIX : savePath);
        HttpURLConnection connection = null;
        notify(Step.STARTED);
        try {
            File parent = target.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long offset = target.exists() ? target.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                fail(myRun, code, "http status " + code);
                return;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                offset = 0;
            }
            long length = connection.getContentLengthLong();
            totalLength = length >= 0 ? offset + length : -1;
            receivedLength = offset;
            notify(Step.DETECTED);
            try (InputStream in = connection.getInputStream(); RandomAccessFile out = new RandomAccessFile(target, "rw")) {
                out.setLength(offset);
                out.seek(offset);
                byte[] buffer = new byte[16384];
                long lastNotify = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (status != DownloaderTaskStatus.DOWNLOADING || myRun != run) {
                        if (status == DownloaderTaskStatus.PAUSED && myRun == run) {
                            notify(Step.PAUSED);
                        }
                        return;
                    }
                    out.write(buffer, 0, read);
                    receivedLength += read;
                    long elapsed = SystemClock.elapsedRealtime() - start;
                    speed = elapsed > 0 ? (int) ((receivedLength - offset) * 1000 / elapsed) : 0;
                    if (elapsed - lastNotify >= 200) {
                        lastNotify = elapsed;
                        notify(Step.RECEIVED);
                    }
                }
            }
            if (totalLength < 0) {
                totalLength = receivedLength;
            }
            if (useTempFile) {
                File dest = new File(savePath);
                dest.delete();
                if (!target.renameTo(dest)) {
                    fail(myRun, -2, "rename " + target + " failed");
                    return;
                }
            }
            costTime = SystemClock.elapsedRealtime() - start;
            synchronized (this) {
                if (status != DownloaderTaskStatus.DOWNLOADING || myRun != run) {
                    return;
                }
                status = DownloaderTaskStatus.COMPLETE;
            }
            notify(Step.RECEIVED);
            notify(Step.COMPLETED);
        } catch (Exception e) {
            fail(myRun, -1, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void fail(int myRun, int code, String info) {
        synchronized (this) {
            if (status != DownloaderTaskStatus.DOWNLOADING || myRun != run) {
                return;
            }
            status = DownloaderTaskStatus.FAILED;
        }
        errorCode = code;
        failInfo = info;
        notify(Step.FAILED);
    }

    private enum Step { STARTED, DETECTED, RECEIVED, PAUSED, FAILED, COMPLETED }

    private void notify(final Step step) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloaderTaskListener l : listeners) {
                    switch (step) {
                        case STARTED: l.onTaskStartedMainloop(DownloaderTask.this); break;
                        case DETECTED: l.onTaskDetectedMainloop(DownloaderTask.this); break;
                        case RECEIVED: l.onTaskReceivedMainloop(DownloaderTask.this); break;
                        case PAUSED: l.onTaskPausedMainloop(DownloaderTask.this); break;
                        case FAILED: l.onTaskFailedMainloop(DownloaderTask.this); break;
                        default: l.onTaskCompletedMainloop(DownloaderTask.this); break;
                    }
                }
            }
        });
    }
}
