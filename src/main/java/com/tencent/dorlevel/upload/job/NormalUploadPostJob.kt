/*
 * Publishes a post as a single request: execute stores the data, builds the post JSON and request
 * from it, and subscribes to UploadPostData's result. Success and failure each post an UploadEvent
 * on RxBus with a Bundle of details and send a ReportManager2 report. pause and cancel stop the
 * in-flight Call and subscription; pause also sets isManualPause so a later failure is posted as a
 * pause event rather than an error. restart reuses the stored data, so execute must run first.
 */
package com.tencent.dorlevel.upload.job

import android.os.Bundle
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.publisher.PostInfoBuilder
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.upload.error.UploadErrorMapper
import com.tencent.dorlevel.upload.job.wns.UploadPostData
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.disposables.Disposable
import kotlin.properties.Delegates
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class NormalUploadPostJob : UploadJob {

    /**
     * Set by execute; Delegates.notNull makes any read before that, such as restart called first,
     * throw IllegalStateException.
     */
    private var data: PublishData by Delegates.notNull()
    private var call: Call<ResponseBody>? = null
    private var publishDisposable: Disposable? = null
    /**
     * Set by pause and cleared when handlePublishFailed consumes it; while it is true, further
     * pause calls do nothing.
     */
    private var isManualPause = false

    override fun execute(context: UploadContext, data: PublishData) {
        LogUtil.instance.debug(TAG, "start to execute upload text job...")
        this.data = data
        uploadPost()
    }

    override fun pause() {
        if (!isManualPause) {
            isManualPause = true
            call?.cancel()
            publishDisposable?.dispose()
        }
    }

    override fun restart() {
        uploadPost()
    }

    override fun cancel() {
        call?.cancel()
        publishDisposable?.dispose()
    }

    private fun uploadPost() {
        val startTs = System.currentTimeMillis()
        val postInfo = PostInfoBuilder.build(this.data)

        LogUtil.instance.info(TAG, "publish post by wns")
        // Drops any earlier subscription so a restart doesn't leave two result handlers live.
        publishDisposable?.dispose()
        val publishReq = PostInfoBuilder.toPublishReq(postInfo.toString())
        // When toPublishReq returns null, nothing is sent and no event or report is posted.
        publishReq?.let {
            LogUtil.instance.debug(TAG, "publishReq is $it")
            publishDisposable = UploadPostData(it).execute()
                    .subscribe({
                        // errCode 0 means success; any other code in the response takes the
                        // failure path with viacgi false.
                        if (it.errCode == 0) {
                            handlePublishSuccess(startTs, it.postId, postInfo)
                        } else {
                            handlePublishFailed(false, startTs, it.errCode, it.msg)
                        }
                    }, {
                        // A WnsBusinessException keeps its code and message; any other throwable
                        // becomes -1 with an empty message.
                        handlePublishFailed(false, startTs, getWnsErrorCode(it), getWnsErrorMsg(it))
                    })
        }

    }

    private fun handlePublishFailed(viacgi: Boolean, startPublishTs: Long, errCode: Int, msg: String?) {
        // Checks run in order: a canceled task gets no event, a manual pause wins over the real
        // error and is reset, otherwise the error is reported.
        if (this.data.state == UploadState.CANCELED.ordinal) {
            LogUtil.instance.info(TAG, "failed to upload post because user canceled.")
        } else if (isManualPause) {
            LogUtil.instance.info(TAG, "failed to upload post because user paused.")
            isManualPause = false
            RxBus.instance.post(UploadEvent(5, this.data))
        } else {
            val cost = System.currentTimeMillis() - startPublishTs
            LogUtil.instance.error(TAG, "failed to upload text: errCode = $errCode, errMsg = $msg")
            val arg = Bundle().apply {
                putInt("keyErrorCode", errCode)
                // A null or empty server message falls back to UploadErrorMapper's text for the
                // code, while keyRealErrorMsg keeps the raw one.
                putString("keyErrorMsg", msg?.takeUnless { it.isEmpty() } ?: UploadErrorMapper.getErrorMessage(errCode, this@NormalUploadPostJob.data))
                putString("keyRealErrorMsg", msg)
            }
            RxBus.instance.post(UploadEvent(3, this@NormalUploadPostJob.data, null, arg))
            val errno = errCode.toString()
            val incId = data.type.toString()
            // viacgi is false at both call sites in this class, so this reads "publish wns
            // failed".
            val msg1 = "publish ${if (viacgi) "cgi" else "wns"} failed. caused-by: $msg"
            ReportManager2.report("publisher", "publishcgi", errno, incId, msg1, cost.toString())
        }
    }

    private fun handlePublishSuccess(startPublishTs: Long, postId: String, postInfo: JSONObject) {
        val cost = System.currentTimeMillis() - startPublishTs
        LogUtil.instance.info(TAG, "success to upload text. cost = $cost $postId")
        // Flags in the event bundle: "1" means yes, "2" means no.
        val arg = Bundle().apply {
            putString("keyPostID", postId)
            // optLong returns 0 when serialId is absent, so a missing or zero id gives "2".
            putString("keySerialFlag", if (postInfo.optLong("serialId") == 0L) "2" else "1")
            // Elvis binds before the comparison, so a missing or empty tagList gives "2".
            putString("keyTagsFlag", if (postInfo.optJSONArray("tagList")?.length() ?: 0 > 0) "1" else "2")
            // If parsing extra as a JSON object throws, the error is logged and keyWaterMark is
            // left out of the bundle.
            try {
                putString("keyWaterMark", if (JSONObject(this@NormalUploadPostJob.data.extra).optInt("isWaterMark") == 1) "1" else "2")
            } catch (e: Throwable) {
                LogUtil.instance.error(TAG, e.toString())
            }
        }
        RxBus.instance.post(UploadEvent(2, this@NormalUploadPostJob.data, null, arg))
        data.type.toString().let { incId ->
            ReportManager2.report("publisher", "publishcgi", "0", incId, "success", cost.toString())
        }
    }

    private fun getWnsErrorCode(throwable: Throwable): Int {
        return if (throwable is WnsBusinessException) {
            throwable.errorCode
        } else {
            -1
        }
    }

    private fun getWnsErrorMsg(throwable: Throwable): String {
        return if (throwable is WnsBusinessException) {
            throwable.errorMsg
        } else {
            ""
        }
    }

    companion object {
        private const val TAG = "upload.UploadPostJob"
    }

}
