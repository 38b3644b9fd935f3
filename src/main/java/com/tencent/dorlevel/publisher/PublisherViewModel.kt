package com.tencent.dorlevel.publisher

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.publisher.data.PublishTagInfo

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
}
