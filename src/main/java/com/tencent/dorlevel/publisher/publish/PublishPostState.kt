/*
 * Final publish step. It sends the "publish" object taken from viewModel.backup(false) and, on
 * success, adds server-returned fields to it. The enriched post is then posted as event 10. A
 * missing post object or a failed request both post event 11 with an empty Bundle.
 */
package com.tencent.dorlevel.publisher.publish

import android.os.Bundle
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.PublisherEvent
import com.tencent.dorlevel.publisher.PublisherViewModel
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.rxbus.RxBus
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

class PublishPostState : PublishState {
    private var call: Call<ResponseBody>? = null

    override fun publish(context: PublishContext, viewModel: PublisherViewModel) {
        val bundle = Bundle()
        bundle.putInt("keyCurrentState", R.string.post_publishing)
        // 9: publishing progress
        RxBus.post(PublisherEvent(9, bundle = bundle))
        // optJSONObject returns null when the key is absent or is not a JSON object, and that case
        // leads to the failure branch.
        val postInfo: JSONObject? = viewModel.backup(false).optJSONObject("publish")
        if (postInfo != null) {
            call = UploadClient.publish(postInfo.toString(), object : UploadClient.PublishCallback {
                override fun onSuccess(resp: JSONObject, uid: Long, timestamp: Long) {
                    val bundle = Bundle()
                    // The fields are added to the same object that was sent. optString yields an
                    // empty string for any absent response field.
                    postInfo.put("id", resp.optString("postId"))
                    postInfo.put("head", resp.optString("avatar"))
                    postInfo.put("nickname", resp.optString("nickname"))
                    postInfo.put("author", uid)
                    postInfo.put("pubTime", timestamp)
                    bundle.putString("keyPostInfo", postInfo.toString())
                    // 10: post published
                    RxBus.post(PublisherEvent(10, bundle))
                }

                override fun onFailure(errCode: Int, msg: String?) {
                    // 11: upload failed
                    RxBus.post(PublisherEvent(11, Bundle()))
                }
            })
        } else {
            RxBus.post(PublisherEvent(11, Bundle()))
        }
    }

    /**
     * Stops only the publish request; it does nothing if the post object was missing and no call
     * started.
     */
    override fun cancel() {
        call?.cancel()
    }

}
