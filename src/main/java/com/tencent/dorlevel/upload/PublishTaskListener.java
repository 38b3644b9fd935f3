package com.tencent.dorlevel.upload;

/**
 * The life of a publish task, told to its listener (UploadManager, or a text publish's caller).
 * onTaskPause/onTaskCancel are the names DubPublishTask calls; they lead to onTaskPaused and
 * onTaskCanceled.
 */
public interface PublishTaskListener {
    void onTaskStart(PublishTask task);

    void onTaskProgress(PublishTask task);

    void onTaskPaused(PublishTask task);

    void onTaskSuccess(PublishTask task);

    void onTaskFailed(PublishTask task, int errCode, String errMsg);

    void onTaskCanceled(PublishTask task);

    default void onTaskPause(PublishTask task) {
        onTaskPaused(task);
    }

    default void onTaskCancel(PublishTask task) {
        onTaskCanceled(task);
    }
}
