package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.upload.PublishTask
import com.tencent.dorlevel.upload.error.UploadErrorMapper
import com.tencent.dorlevel.upload.getReportPostType
import com.tencent.dorlevel.upload.job.UploadState

class UploadProgressBarData(
    val task: PublishTask
) : BaseData(29) {

    fun getType(): Int = task.uploadInfo.type

    /**
     * The stored state is an ordinal, so a value outside UploadState's range throws.
     */
    fun getState(): UploadState = UploadState.values()[task.uploadInfo.state]

    fun getErrCode(): Int = task.uploadInfo.errCode

    /**
     * A stored message wins. The mapper runs only when errMsg is null.
     */
    fun getErrMsg(): String = task.uploadInfo.errMsg ?: UploadErrorMapper.mapUploadError(
        getErrCode(),
        task.uploadInfo,
        getProgressNumerator())

    fun getProgressNumerator(): Int = task.uploadInfo.currentProgress

    fun getProgressDenominator(): Int = task.uploadInfo.totalProgress

    /**
     * Integer percent, rounded down: 3 of 8 gives 37. A zero total throws ArithmeticException.
     */
    fun getProgress(): Int = getProgressNumerator() * 100 / getProgressDenominator()

    override fun getReportObjType(): String = getReportPostType(task.uploadInfo)

    override fun getReportRetId(): String? = ""

    override fun getReportToUin(): String? = ""
}
