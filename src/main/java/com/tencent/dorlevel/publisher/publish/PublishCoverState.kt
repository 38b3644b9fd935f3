/*
 * Uploads the post's cover image when one is set and not yet uploaded, and then asks for the
 * switch to PublishPostState. All outcomes are reported as PublisherEvents on RxBus. This step
 * never sets context.state itself. The running upload is kept in call, so cancel can stop it.
 */
package com.tencent.dorlevel.publisher.publish

import android.os.Bundle
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.PublisherEvent
import com.tencent.dorlevel.publisher.PublisherViewModel
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.rxbus.RxBus
import com.tencent.dorlevel.utils.CheckUtil
import okhttp3.ResponseBody
import retrofit2.Call

class PublishCoverState : PublishState {
    /**
     * Holds the running upload call; it is null if the upload was skipped or has not started.
     */
    var call: Call<ResponseBody>? = null

    override fun publish(context: PublishContext, viewModel: PublisherViewModel) {

        // A null cover becomes an empty string, so CheckUtil.isEmpty always receives a non-null
        // value.
        val coverUri = (viewModel.cover.value as String?) ?: ""
        if ((CheckUtil.isEmpty(coverUri).not()) && (viewModel.isMediaUploaded(coverUri).not())) {
            val uploadCoverMsg = Bundle()
            uploadCoverMsg.putInt("keyCurrentState", R.string.cover_uploading)
            // 9: publishing progress
            RxBus.post(PublisherEvent(9, bundle = uploadCoverMsg))
            // The watermark choice comes from the view model, and the returned call is stored so
            // cancel can abort it.
            call = UploadClient.uploadImage(coverUri, viewModel.needAddWatermark(), object : UploadClient.ImageUploadCallback {
                // The uploaded url is posted first, and the request for the post step follows it.
                override fun onSuccess(path: String, id: String?, url: String) {
                    val bundle = Bundle()
                    bundle.putString("keyUrl", url)
                    // 7: cover uploaded
                    RxBus.post(PublisherEvent(7, bundle))
                    // 12: switch to the next publish state
                    RxBus.post(PublisherEvent(12, bundle = null, publishState = PublishPostState(), publisherViewModel = viewModel))
                }

                // No switch is posted on failure, so the chain stops here; code and msg are not
                // passed on.
                override fun onFailure(path: String, code: Int, msg: String?) {
                    // 11: upload failed
                    RxBus.post(PublisherEvent(11, null))
                }
            })
        } else {
            // no cover to upload, or it is already uploaded
            RxBus.post(PublisherEvent(12, bundle = null, publishState = PublishPostState(), publisherViewModel = viewModel))
        }
    }

    /**
     * Has no effect if the upload was skipped or never began.
     */
    override fun cancel() {
        call?.cancel()
    }
}
