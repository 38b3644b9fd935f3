package com.tencent.dorlevel.upload.job;

/**
 * The state of a publish task; PublishData keeps its ordinal.
 */
public enum UploadState {
    INIT,
    UPLOADING,
    PAUSED,
    UPLOADED,
    ERROR,
    CANCELED
}
