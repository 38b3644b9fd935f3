/*
 * Message posted on RxBus by upload jobs: a type code, the publish record, an optional next job to
 * run, and an optional Bundle of error details keyed by these constants.
 */
package com.tencent.nijigen.upload.job

import android.os.Bundle
import com.tencent.dorlevel.upload.PublishData

class UploadEvent(val type: Int,
                  val data: PublishData,
                  val nextJob: UploadJob? = null,
                  val arg: Bundle? = null) {

    companion object {

        const val KEY_ERROR_CODE = "keyErrorCode"

        const val KEY_ERROR_MSG = "keyErrorMsg"

        const val KEY_REAL_ERROR_MSG = "keyRealErrorMsg"

        const val EVENT_PUBLISH_FAILED = 3

        const val EVENT_ON_PAUSE = 5
    }
}
