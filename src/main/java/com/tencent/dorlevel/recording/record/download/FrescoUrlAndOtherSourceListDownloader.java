/*
 * Runs a pair of downloads for one task key, one for a list of image URLs and one for other-source
 * URLs with matching file paths and names, and merges their results into one set of callbacks.
 * Both downloaders report to one shared listener, which drops callbacks for other task keys and
 * passes per-URL results on to the caller's listener. It counts each result until the total equals
 * the number of URLs, then reports the whole task once, as failed if any URL failed. Set the
 * caller's listener before calling start, because start reads it at once.
 */
package com.tencent.dorlevel.recording.record.download;

import com.tencent.dorlevel.utils.LogUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fresco URL和其它来源 DownloadTask manager
 * 图片交给FrescoUrlListDownloader下载，其它来源交给SourceListDownloadTask下载，
 * 只响应taskKey与本task相同的回调，并汇总后回调给listTaskListener
 *
 * @param mTaskKey 任务key
 * @param picUrlList 图片url
 * @param otherSourceUrlList 其它来源 url
 * @param otherSourceFilePathList 其它来源本地File path
 * @param otherSourceFileNameList 其它来源 Name
 */

public final class FrescoUrlAndOtherSourceListDownloader {

    private final String TAG = "recordinLogUtil_FrescoUrlAndOtherSourceListDownloader";

    /**
     * URLs reported done and failed so far; together their sizes are checked against totalSize to
     * detect the end, and a URL reported twice is counted twice.
     */
    private final CopyOnWriteArrayList<String> completeList = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<String> failList = new CopyOnWriteArrayList<>();
    /**
     * Flipped by compareAndSet so the final task callback fires at most once, even if the two
     * downloaders report their last results on different threads at once.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private SourceListDownloadTask.ListTaskListener listTaskListener;
    private String mTaskKey;
    private List<String> picUrlList;
    private int totalSize;
    private List<String> otherSourceUrlList;
    private List<String> otherSourceFilePathList;
    private List<String> otherSourceFileNameList;

    /**
     * Shared by both downloaders. Their own progress, completion and failure callbacks are
     * ignored, since one downloader finishing says nothing about the other; this listener works
     * out progress and the final result from per-URL callbacks only.
     */
    private final SourceListDownloadTask.ListTaskListener downloaderListener = new SourceListDownloadTask.ListTaskListener() {
        @Override
        public void onDownloading(@NotNull String taskKey, int progress) {
            Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
        }

        @Override
        public void onSubTaskComplete(@NotNull String taskKey, @NotNull String url) {
            Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
            LogUtil.INSTANCE.d(TAG, "onSubTaskComplete taskKey = " + taskKey + ", url = " + url);
            // Callbacks for any other task key are ignored, and the key is read on every callback,
            // so setMTaskKey changes which results are counted.
            if (Intrinsics.areEqual(getMTaskKey(), taskKey)) {
                SourceListDownloadTask.ListTaskListener listTaskListener1 = getListTaskListener();
                if (listTaskListener1 != null) {
                    listTaskListener1.onSubTaskComplete(taskKey, url);
                }
                completeList.add(url);
                SourceListDownloadTask.ListTaskListener listTaskListener2 = getListTaskListener();
                if (listTaskListener2 != null) {
                    // Progress counts only completed URLs and uses integer division, e.g. 3 done
                    // of 4 gives 300 / 4 = 75, and 1 of 3 gives 33; failures do not raise it.
                    listTaskListener2.onDownloading(taskKey, (completeList.size() * 100) / getTotalSize());
                }
                // With 4 URLs, 3 done and 1 failed, the sum reaches 4 and onTaskFail is sent; with
                // all 4 done, onTaskComplete is sent.
                if (failList.size() + completeList.size() == getTotalSize() && finished.compareAndSet(false, true)) {
                    if (failList.size() > 0) {
                        SourceListDownloadTask.ListTaskListener listTaskListener = getListTaskListener();
                        if (listTaskListener != null) {
                            listTaskListener.onTaskFail(taskKey);
                        }
                    } else {
                        SourceListDownloadTask.ListTaskListener listTaskListener = getListTaskListener();
                        if (listTaskListener != null) {
                            listTaskListener.onTaskComplete(taskKey);
                        }
                    }
                }
            }
        }

        @Override
        public void onSubTaskFail(@NotNull String taskKey, @NotNull String url) {
            Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
            LogUtil.INSTANCE.d(TAG, "onSubTaskFail taskKey = " + taskKey + ", url = " + url);
            if (Intrinsics.areEqual(getMTaskKey(), taskKey)) {
                SourceListDownloadTask.ListTaskListener listTaskListener = getListTaskListener();
                if (listTaskListener != null) {
                    listTaskListener.onSubTaskFail(taskKey, url);
                }
                failList.add(url);
                // failList has just grown here, so once the total is reached the task can only be
                // reported as failed.
                if (failList.size() + completeList.size() == getTotalSize() && finished.compareAndSet(false, true)) {
                    if (failList.size() > 0) {
                        SourceListDownloadTask.ListTaskListener listTaskListener2 = getListTaskListener();
                        if (listTaskListener2 != null) {
                            listTaskListener2.onTaskFail(taskKey);
                        }
                    }
                }
            }
        }

        // Aggregate results from either downloader are dropped; the final result comes only from
        // the per-URL counting above.
        @Override
        public void onTaskComplete(@NotNull String taskKey) {
            Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
        }

        @Override
        public void onTaskFail(@NotNull String taskKey) {
            Intrinsics.checkParameterIsNotNull(taskKey, "taskKey");
        }
    };

    /**
     * totalSize counts the image URLs and the other-source URLs only; the path and name lists are
     * passed along to SourceListDownloadTask and are not counted.
     */
    public FrescoUrlAndOtherSourceListDownloader(@NotNull String mTaskKey, @NotNull List<String> picUrlList, @NotNull List<String> otherSourceUrlList, @NotNull List<String> otherSourceFilePathList, @NotNull List<String> otherSourceFileNameList) {
        Intrinsics.checkParameterIsNotNull(mTaskKey, "mTaskKey");
        Intrinsics.checkParameterIsNotNull(picUrlList, "picUrlList");
        Intrinsics.checkParameterIsNotNull(otherSourceUrlList, "otherSourceUrlList");
        Intrinsics.checkParameterIsNotNull(otherSourceFilePathList, "otherSourceFilePathList");
        Intrinsics.checkParameterIsNotNull(otherSourceFileNameList, "otherSourceFileNameList");
        this.mTaskKey = mTaskKey;
        this.picUrlList = picUrlList;
        this.otherSourceUrlList = otherSourceUrlList;
        this.otherSourceFilePathList = otherSourceFilePathList;
        this.otherSourceFileNameList = otherSourceFileNameList;
        totalSize = this.picUrlList.size() + this.otherSourceUrlList.size();
    }

    /**
     * Starts both downloads one after the other on the calling thread; with no URLs at all it
     * reports completion at once, since no per-URL callback would ever arrive to reach the total.
     */
    public final void start() {
        if (getTotalSize() == 0) {
            if (listTaskListener != null) {
                listTaskListener.onTaskComplete(mTaskKey);
            }
            return;
        }
        // mask 4: the third constructor argument takes its default value
        FrescoUrlListDownloader frescoUrlListDownloader = new FrescoUrlListDownloader(mTaskKey, picUrlList, false, 4, null);
        // The listener is attached before start so that any callbacks the downloader makes from
        // inside start reach the counters.
        frescoUrlListDownloader.setListTaskListener(downloaderListener);
        frescoUrlListDownloader.start();

        // Both downloaders get the same task key, which the shared listener needs in order to
        // accept their callbacks.
        SourceListDownloadTask sourceListDownloadTask = new SourceListDownloadTask(mTaskKey, otherSourceUrlList, otherSourceFilePathList, otherSourceFileNameList);
        sourceListDownloadTask.setListTaskListener(downloaderListener);
        sourceListDownloadTask.realStart$app_release();

    }

    public final String getMTaskKey() {
        return mTaskKey;
    }

    public final List<String> getPicUrlList() {
        return picUrlList;
    }

    public final void setMTaskKey(@NotNull String mTaskKey) {
        Intrinsics.checkParameterIsNotNull(mTaskKey, "<set-?>");
        this.mTaskKey = mTaskKey;
    }

    public final void setPicUrlList(@NotNull List<String> picUrlList) {
        Intrinsics.checkParameterIsNotNull(picUrlList, "<set-?>");
        this.picUrlList = picUrlList;
    }

    @Nullable
    public final SourceListDownloadTask.ListTaskListener getListTaskListener() {
        return listTaskListener;
    }

    public final void setListTaskListener(@Nullable SourceListDownloadTask.ListTaskListener listTaskListener) {
        this.listTaskListener = listTaskListener;
    }

    public final int getTotalSize() {
        return totalSize;
    }

    /**
     * Changes the count that the end-of-task check and the progress percentage compare against;
     * the constructor sets it from the two URL lists.
     */
    public final void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}
