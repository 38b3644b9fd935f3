/*
 * Uploads the media images one per publish call. Each success posts a new PublishImageState, so
 * the next call handles the next image. Progress is worked out from the sizes of publishData and
 * media. The chain moves to PublishPostState when media is empty, when the two sizes match, or
 * when no media entry is still un-uploaded. Any upload failure stops the chain with event 11.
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

class PublishImageState : PublishState {
    var call: Call<ResponseBody>? = null

    override fun publish(context: PublishContext, viewModel: PublisherViewModel) {
        // Example: with 2 entries in publishData and 5 in media, progress is reported as image 3
        // of 5.
        val preImgSetSize = viewModel.publishData.value?.size ?: 0
        val imgSetSize = viewModel.media.value?.size ?: 0
        // An empty media list, or sizes that already match, skips straight to the post step.
        if ((imgSetSize != 0) && (preImgSetSize != imgSetSize)) {
            updateImageUploadProgress(preImgSetSize + 1, imgSetSize)
            var mediaUri = ""
            // pick the first image that is not uploaded yet
            viewModel.media.value?.let {
                // Scans media in order and takes the first entry not yet marked uploaded, so
                // images go up in list order.
                for (i in 0 until it.size) {
                    if ((viewModel.isMediaUploaded(it[i])).not()) {
                        mediaUri = it[i]
                        break
                    }
                }
            }
            // The sizes differ, but every entry reports as uploaded, so the chain moves on rather
            // than waiting.
            if (CheckUtil.isEmpty(mediaUri)) {
                // 12: switch to the next publish state
                RxBus.post(PublisherEvent(12, bundle = null, publishState = PublishPostState(), publisherViewModel = viewModel))
            } else {
                call = UploadClient.uploadImage(mediaUri, viewModel.needAddWatermark(), object : UploadClient.ImageUploadCallback {
                    override fun onSuccess(path: String, id: String?, url: String) {
                        val bundle = Bundle()
                        bundle.putString("keySource", path)
                        bundle.putString("keyId", id)
                        bundle.putString("keyUrl", url)
                        // 8: image uploaded
                        RxBus.post(PublisherEvent(8, bundle))
                        // A new PublishImageState instance is requested rather than reusing this
                        // one, so each image has its own call for cancel.
                        RxBus.post(PublisherEvent(12, bundle = null, publishState = PublishImageState(), publisherViewModel = viewModel))
                    }

                    override fun onFailure(path: String, code: Int, msg: String?) {
                        // 11: upload failed
                        RxBus.post(PublisherEvent(11, null))
                    }
                })
            }
        } else {
            // image set has uploaded
            RxBus.post(PublisherEvent(12, bundle = null, publishState = PublishPostState(), publisherViewModel = viewModel))
        }
    }

    override fun cancel() {
        call?.cancel()
    }

    /**
     * The state is sent as a string resource id, together with the current and total counts.
     */
    private fun updateImageUploadProgress(current: Int, total: Int) {
        val bundle = Bundle()
        bundle.putInt("keyCurrentImg", current)
        bundle.putInt("keyTotalImg", total)
        bundle.putInt("keyCurrentState", R.string.image_uploading)
        // 9: publishing progress
        RxBus.post(PublisherEvent(9, bundle))
    }

}
