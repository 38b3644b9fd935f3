package com.tencent.dorlevel.publisher

import android.os.Bundle
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.data.PublishTagInfo
import com.tencent.dorlevel.utils.ResourceUtil
import java.io.File

/**
 * The post being edited in the publisher. The editable parts are LiveData the screen observes;
 * PublishDataConverter turns the whole model into an upload entity, a draft or JSON and back.
 * type uses the view numbering: -1 text, 0 images, 1 video, 2 audio, 5 cover only.
 */
class PublisherViewModel : ViewModel() {

    /** One media item of the post; source is its local path or url. */
    open class BaseData(val source: String)

    class ImageData(source: String, val width: Int, val height: Int) : BaseData(source)

    class VideoData(source: String) : BaseData(source)

    class AudioData(source: String, val durationInSec: Long, val title: String?, val artist: String?) : BaseData(source)

    val type = MutableLiveData<Int>()
    val title = MutableLiveData<String>()
    val content = MutableLiveData<String>()
    val cover = MutableLiveData<String>()
    val genderWant = MutableLiveData<Int>()
    val labels = MutableLiveData<ArrayList<PublishTagInfo>>()
    val relatedOriginals = MutableLiveData<ArrayList<com.tencent.dorlevel.view.data.BaseData>>()
    /** Serial id/name/content, hot-apply and watermark flags (PublishDataConverter.KEY_*). */
    val extra = MutableLiveData<Bundle>()
    val publishData = MutableLiveData<ArrayList<BaseData>>()
    /** The sources of publishData, in order. */
    val media = MutableLiveData<ArrayList<String>>()
    val mediaPatch = MutableLiveData<ArrayList<String>>()

    /** The dubbing material (product) id. */
    var id: String = ""
    var recordingId: String = ""
    var musicId: String = ""
    var recordingPostType: Int = 0
    var comicSectionId: String? = null
    var hasVoiceChange: Boolean = false
    var voiceBeautifyId: Int = -1
    /** A path to delete once the post is published ("" for none). */
    var deletePath: String = ""
    var videoType: Int = 0
    var videoWidth: Int = 0
    var videoHeight: Int = 0

    var mediaTitle: String? = null
    var mediaArtist: String? = null
    var mediaDuration: Long = 0L

    /** The screen's publish type (PublisherActivity.PUBLISH_TYPE_*). */
    val process = MutableLiveData<Int>()
    /** The path a page opened for result (request 103) handed back. */
    val keyPath = MutableLiveData<String>()
    /** The "allow saving the video" switch: 1 on, 0 off. */
    var allowSaveVideo: Int = 1
    /** The id the opening page gave this post (intent extra). */
    var frontEndUniqueId: String = ""
    var videoCoverWidth: Int = 0
    var videoCoverHeight: Int = 0

    /** Posts with media upload in the background; text-only posts are sent while the screen waits. */
    val isBackgroundUpload: Boolean
        get() = !media.value.isNullOrEmpty()

    /** Something worth keeping as a draft: a title, a text, media or a cover. */
    val isDataValid: Boolean
        get() = !title.value.isNullOrBlank() || !content.value.isNullOrBlank() ||
                !media.value.isNullOrEmpty() || !cover.value.isNullOrBlank()

    /** No media cells yet (a fresh start of the screen). */
    fun initPublishCells() {
        publishData.value = ArrayList()
    }

    /** The media at path was removed: drop its item and its pending patch. */
    fun clearSavePath(path: String) {
        publishData.value?.let { items ->
            items.removeAll { it.source == path }
            publishData.value = items
        }
        mediaPatch.value?.remove(path)
    }

    /** True when a local media file of the post no longer exists. */
    fun checkIfContentValid(): Boolean {
        return media.value?.any { !URLUtil.isNetworkUrl(it) && !File(it).exists() } ?: false
    }

    /** "" when the post can be published, else the message saying why not. */
    fun checkPublish(config: PublisherConfig): String {
        val titleText = title.value ?: ""
        val contentText = content.value ?: ""
        return when {
            titleText.isBlank() && contentText.isBlank() && media.value.isNullOrEmpty() ->
                ResourceUtil.getString(R.string.nothing_in_publisher)
            titleText.length > config.maxTitleLength ->
                String.format(ResourceUtil.getString(R.string.title_too_long), config.maxTitleLength)
            contentText.length > config.maxContentLength ->
                ResourceUtil.getString(config.longContentTip)
            contentText.length < config.minContentLength && media.value.isNullOrEmpty() ->
                ResourceUtil.getString(config.shortContentTip)
            else -> ""
        }
    }

    companion object {
        /** A cropped cover's path -> the picture it was cut from (kept by the cropper). */
        val pathMap: MutableMap<String, String> = HashMap()
    }
}
