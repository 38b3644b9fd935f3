package com.tencent.dorlevel.upload.parallelJob;

import android.os.Bundle;

/**
 * Events of a {@link SimpleJob}. The job calls onJobProgressChanged/onJobSuccess/onJobFailed;
 * listeners override those or the onSubJob* names they lead to.
 */
public interface IJobListener {
    default void onJobProgressChanged(SimpleJob job, int progress) {
        onSubJobProgress(job, progress);
    }

    default void onJobSuccess(SimpleJob job, Bundle result) {
        onSubJobSuccess(job, result);
    }

    default void onJobFailed(SimpleJob job, int errCode, String errMsg) {
        onSubJobError(job, errCode, errMsg);
    }

    default void onSubJobProgress(SimpleJob job, int progress) {
    }

    default void onSubJobSuccess(SimpleJob job, Bundle result) {
    }

    default void onSubJobError(SimpleJob job, int errCode, String errMsg) {
    }
}
