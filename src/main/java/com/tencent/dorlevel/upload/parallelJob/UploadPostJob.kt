/*
 * Runs the post-publish step as a job. execute and restart each build the post JSON from the
 * publish data, send it through UploadClient, and keep the returned call so that pause and cancel
 * can abort it. The callbacks ignore any result that arrives while the job is not running.
 * Otherwise they report progress 100 and success with a result bundle, or failure with the error
 * code and message. Either way they also send a timing report.
 */
package com.tencent.dorlevel.upload.parallelJob

import android.os.Bundle
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.publisher.PostInfoBuilder
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.utils.LogUtil
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class UploadPostJob(data: PublishData) : SimpleJob() {

    companion object {
        private const val TAG = "upload.UploadPostJob"
    }

    /**
     * Holds the latest publish request. pause and cancel cancel it, and each uploadPost call
     * replaces it.
     */
    private var mCall: Call<ResponseBody>? = null

    private var mData: PublishData = data

    override fun execute(arg: Bundle?) {
        super.execute(arg)
        LogUtil.info(TAG, "execute uploading post job...")
        uploadPost()
    }

    override fun pause() {
        super.pause()
        LogUtil.info(TAG, "pause uploading post...")
        mCall?.cancel()
    }

    override fun restart() {
        super.restart()
        LogUtil.info(TAG, "restart to upload post...")
        uploadPost()
    }

    override fun cancel() {
        super.cancel()
        LogUtil.info(TAG, "cancel uploading post...")
        mCall?.cancel()
    }

    private fun uploadPost() {
        // Captured once per attempt; both callbacks subtract it to get the cost in milliseconds
        // that is logged and reported.
        val startTime = System.currentTimeMillis()
        val postInfo = PostInfoBuilder.build(mData)
        val startBuilder = StringOptimizer.obtainStringBuilder().append("start publish post. data = ").append(postInfo)
        StringOptimizer.recycleStringBuilder(startBuilder)
        LogUtil.info(TAG, startBuilder.toString())
        mCall = UploadClient.publish(postInfo.toString(), object : UploadClient.PublishCallback {
            override fun onSuccess(resp: JSONObject, value1: Long, value2: Long) {
                // state 1 means the job is running
                if (jobState() != 1) {
                    LogUtil.error(TAG, "receive upload post success event when the job is not running.")
                    return
                }
                val cost = System.currentTimeMillis() - startTime
                val successBuilder = StringOptimizer.obtainStringBuilder().append("success to upload post. cost = ").append(cost)
                StringOptimizer.recycleStringBuilder(successBuilder)
                LogUtil.info(TAG, successBuilder.toString())
                notifyProgressChanged(100)
                val bundle = Bundle()
                bundle.putString("keyPostID", resp.optString("postId") ?: "")
                // The flags use "1" for present and "2" for absent, so a missing or zero serialId
                // gives "2".
                bundle.putString("keySerialFlag", if (postInfo.optLong("serialId") == 0L) "2" else "1")
                val tagArray = postInfo.optJSONArray("tagList")
                // A null or empty tagList gives "2".
                bundle.putString("keyTagsFlag", if (tagArray != null && tagArray.length() > 0) "1" else "2")
                // mData.extra must parse as a JSON object; if parsing throws, only the watermark
                // key is left out and the bundle is still delivered.
                try {
                    bundle.putString("keyWaterMark", if (JSONObject(mData.extra).optInt("isWaterMark") == 1) "1" else "2")
                } catch (e: Throwable) {
                    LogUtil.error(TAG, e.toString())
                }
                notifySuccess(bundle)
                // The doReport defaults give success reports error code 0 and the message
                // "success".
                doReport(cost = cost.toString())
            }

            override fun onFailure(errCode: Int, errMsg: String?) {
                if (jobState() != 1) {
                    LogUtil.error(TAG, "receive upload post success event when the job is not running.")
                    return
                }
                val cost = System.currentTimeMillis() - startTime
                val failBuilder = StringOptimizer.obtainStringBuilder().append("fail to upload post. errCode = ").append(errCode).append(", errMsg = ").append(errMsg).append(", cost = ").append(cost)
                StringOptimizer.recycleStringBuilder(failBuilder)
                LogUtil.info(TAG, failBuilder.toString())
                // A null errMsg is passed on, and reported, as an empty string.
                notifyFailed(errCode, errMsg ?: "")
                doReport(errCode, errMsg ?: "", cost.toString())
            }
        })
    }

    /**
     * Sends one publisher/publishcgi event carrying the error code, the publish type, the message
     * and the cost, all as strings.
     */
    private fun doReport(errCode: Int = 0, errMsg: String = "success", cost: String) {
        ReportHelper.report(ReportManager2, "publisher", "publishcgi", errCode.toString(), mData.type.toString(), errMsg, cost)
    }
}
