/*
 * Exposes a publish task's upload status to a progress bar item. Every property reads
 * task.taskInfo on each access and caches nothing, so values follow the task as it changes.
 */
package com.tencent.dorlevel.view.data

import com.tencent.dorlevel.upload.PublishTask
import com.tencent.dorlevel.upload.error.UploadErrorMapper
import com.tencent.dorlevel.upload.getReportPostType
import com.tencent.dorlevel.upload.job.UploadState

class UploadProgressBarData(
    val task: PublishTask
) : BaseData(29) {

    val type: Int get() = task.taskInfo.type

    /**
     * The stored int is used as an index into UploadState.values(), so an out-of-range value
     * throws.
     */
    val state: UploadState get() = UploadState.values()[task.taskInfo.state]

    val errCode: Int get() = task.taskInfo.errCode

    /**
     * A stored message (the task's remark) wins. The mapper runs only when it is null.
     */
    val errMsg: String get() = task.taskInfo.remark ?: UploadErrorMapper.mapUploadError(
        errCode,
        task.taskInfo,
        progressNumerator)

    val progressNumerator: Int get() = task.taskInfo.progressNumerator

    val progressDenominator: Int get() = task.taskInfo.progressDenominator

    /**
     * Integer percentage: 3 of 8 gives 300 / 8 = 37, and a zero denominator throws
     * ArithmeticException.
     */
    val progress: Int get() = progressNumerator * 100 / progressDenominator

    override fun getReportObjType(): String = getReportPostType(task.taskInfo)

    override fun getReportRetId(): String = ""

    override fun getReportToUin(): String = ""
}
