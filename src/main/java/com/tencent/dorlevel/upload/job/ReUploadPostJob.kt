/*
 * Re-sends a stored post's data to the server and reports the outcome through the event bus and
 * the report channel. execute stores the data and calls reUploadPost, which converts the data to
 * JSON, starts the ReUploadPostData request and keeps its subscription in disposable. A zero
 * errCode leads to handleReUploadSucess; a nonzero errCode or a stream error leads to
 * handleReUploadFailed. pause and cancel dispose the subscription and clear disposable, and
 * restart sends again only while disposable is null.
 */
package com.tencent.dorlevel.upload.job

import android.os.Bundle
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.publisher.PublishDataConverter
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.upload.job.wns.ReUploadPostData
import com.tencent.dorlevel.upload.error.UploadErrorMapper
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.json.JSONObject

class ReUploadPostJob : UploadJob {
    companion object {
        private const val TAG = "upload.ReUploadPostJob"
    }

    /**
     * Non-null only while a request started by reUploadPost is held; restart uses null to decide
     * whether to send again.
     */
    private var disposable: Disposable? = null
    /**
     * Set by pause; a failure that arrives while it is set posts event 5 instead of a failure
     * report, and clears the flag.
     */
    private var isManualPause: Boolean = false

    private var data: PublishData? = null
    private var initedPublishData: PublishData? = null

    /**
     * Taken just before the request so both handlers can report elapsed milliseconds.
     */
    private var startPublishTs: Long = 0

    override fun execute(context: UploadContext, data: PublishData) {
        LogUtil.debug(TAG, "execute ReUploadPostJob")
        this.data = data
        initedPublishData = data.parent

        reUploadPost()
    }

    private fun reUploadPost() {
        val data = this.data
        if (data == null) {
            LogUtil.warn(TAG, "reUploadPost, data is null!!")
            return
        }

        startPublishTs = System.currentTimeMillis()

        // The tag must parse as a Long. When it is missing or not numeric, the method returns with
        // no request and no event, and disposable stays null.
        val tag = data.tag?.toLongOrNull() ?: return

        val uploadParams = PublishDataConverter.convert2PublishJson(data).toString()

        LogUtil.info(TAG, "reUploadPost uploadParams is $uploadParams")

        disposable = ReUploadPostData(tag, uploadParams).execute()
                .subscribe(Consumer {
                    if (it.errCode == 0) {
                        LogUtil.info(TAG, "reUploadPost sucess, $it")
                        handleReUploadSucess()
                    } else {
                        LogUtil.error(TAG, "reUploadPost failed, errCode=${it.errCode}, errMsg=${it.errMsg}")

                        handleReUploadFailed(it.errCode, it.errMsg)
                    }
                },
                        Consumer {
                            // Stream errors are reported with code -1. A throwable with no message
                            // yields the text "null", so the error mapper fallback below is not
                            // used.
                            handleReUploadFailed(-1, "${it.message}")
                            LogUtil.error(TAG, "reUploadPost failed, ${it.message}")
                        })
    }

    private fun handleReUploadSucess() {
        val data = this.data ?: return

        val costTime = System.currentTimeMillis() - startPublishTs
        LogUtil.info(TAG, "success to upload text. cost = $costTime")

        // Both stay 0 when extra is not valid JSON, which makes the serial and watermark flags
        // below "2".
        var serialId: Long = 0
        var isWaterMark = 0
        try {
            val extraJson = JSONObject(data.extra)
            serialId = extraJson.optLong("serialId")
            isWaterMark = extraJson.optInt("isWaterMark")
        } catch (e: Exception) {
            LogUtil.warn(TAG, "handleReUploadSucess decode extra json error, ${e.message}")
        }

        val extArgs = Bundle()
        extArgs.putString("keyPostID", data.tag)
        // Flags use "1" or "2". For example, serialId 0 gives "2", labels "abc" gives "1", and
        // isWaterMark 1 gives "1" while any other value gives "2".
        extArgs.putString("keySerialFlag", if (serialId == 0L) "2" else "1")
        extArgs.putString("keyTagsFlag", if ((data.labels?.length ?: 0) > 0) "1" else "2")
        extArgs.putString("keyWaterMark", if (isWaterMark == 1) "1" else "2")

        RxBus.post(UploadEvent(2, data, null, extArgs))
        ReportManager2.report("publisher", "publishwns", "0", "${data.type}", "success", "${costTime}")
    }

    private fun handleReUploadFailed(errCode: Int, errMsg: String) {
        val data = this.data
        if (data == null) {
            LogUtil.warn(TAG, "handleReUploadFailed, data is null!!")
            return
        }

        // state holds an enum ordinal. A canceled upload posts no event and sends no report.
        if (data.state == UploadState.CANCELED.ordinal) {
            LogUtil.info(TAG, "failed to reupload post because user canceled.")
            return
        }

        if (isManualPause) {
            LogUtil.info(TAG, "failed to reupload post because user paused.")
            isManualPause = false

            RxBus.post(UploadEvent(5, data))
            return
        }

        val costTime = (System.currentTimeMillis() - startPublishTs)
        LogUtil.error(TAG, "failed to reupload: errCode = $errCode, errMsg = $errMsg")

        val extArgs = Bundle()
        extArgs.putInt("keyErrorCode", errCode)
        // fall back to a message derived from the error code when the server sent none
        val uiErrMsg = if (errMsg.isEmpty()) UploadErrorMapper.getErrorMessage(errCode,
                data) else errMsg
        extArgs.putString("keyErrorMsg", uiErrMsg)
        // keyErrorMsg may carry mapped text, while keyRealErrorMsg always carries the raw message,
        // which is empty when none was sent.
        extArgs.putString("keyRealErrorMsg", errMsg)

        RxBus.post(UploadEvent(3, data, null, extArgs))
        ReportManager2.report("publisher", "publishwns", "$errCode", "${data.type}", "publish wns failed. caused-by: $uiErrMsg", "$costTime")
    }

    override fun pause() {
        // The guard means repeated pause calls dispose only once.
        if (!isManualPause) {
            isManualPause = true

            cancel()
        }
    }

    /**
     * After pause or cancel, disposable is null, so this sends a fresh request. While a request is
     * held, it does nothing.
     */
    override fun restart() {
        if (disposable == null) {
            reUploadPost()
        }
    }

    override fun cancel() {
        disposable?.dispose()
        disposable = null
    }
}
