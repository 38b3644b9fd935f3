package com.tencent.nijigen.upload.parallelJob

import android.os.Bundle

/**
 * Receives each sub-job's success together with its result bundle.
 */
interface IMultiJobListener {

    /**
     * @param subJob the job which completes
     * @param result the result data
     */
    fun onSubJobSuccess(subJob: SimpleJob, result: Bundle)
}
