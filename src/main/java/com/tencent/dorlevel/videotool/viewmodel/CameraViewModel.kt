package com.tencent.dorlevel.videotool.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.dorlevel.AppHolder
import com.tencent.dorlevel.publisher.draft.DraftData
import com.tencent.dorlevel.publisher.draft.DraftManager
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.videotool.preview.data.MusicData
import com.tencent.dorlevel.videotool.transition.Transition
import com.tencent.tavkit.CIImage
import java.io.File
import java.lang.ref.WeakReference

/**
 * What the video tool's screen and its pages share: the segments made so far, the pictures of an
 * album, the background track, the volumes, the draft it works on and the directory its files go to.
 */
class CameraViewModel : ViewModel(), LifecycleObserver {
    var draftData: DraftData? = null
    val recordingData = mutableListOf<RecordingInfo>()
    val photoList = MutableLiveData<ArrayList<String>>()
    /** The transition picked for the album's pictures. */
    val transition = MutableLiveData<Transition>()
    /** The album's pictures as the preview's images, held weakly. */
    var photoImages: ArrayList<WeakReference<CIImage>>? = null
    /** 0 while nothing is recorded, 1 recording, 2 stopped between segments. */
    val state = MutableLiveData<Int>()
    var currentMusic: MusicData? = null
    val bgm = MutableLiveData<MusicInfo>()
    val musicVolume = MutableLiveData<Float>()
    val audioVolume = MutableLiveData<Float>()
    val dirPath: String? by lazy {
        File(AppHolder.get().cacheDir, "videotool" + File.separator + System.currentTimeMillis()).let {
            if (it.isDirectory || it.mkdirs()) it.path else null
        }
    }

    /** A video picked from the device becomes the one segment. */
    fun updateSelectedVideo(path: String?) {
        recordingData.clear()
        recordingData.add(RecordingInfo().apply { videoInfo = VideoInfo().also { it.path = path } })
    }

    fun destroyPhotoImages() {
        photoImages?.forEach { it.get()?.release() }
        photoImages = null
    }

    fun updateBgm(music: MusicInfo?) {
        bgm.value = music
    }

    /** Drops the last segment and its files; with none left the state goes back to 0 (nothing recorded). */
    fun backDelete() {
        recordingData.removeLastOrNull()?.let { info ->
            listOfNotNull(info.videoInfo?.path, info.audioInfo?.path).forEach { FileUtil.deleteFile(it) }
        }
        if (recordingData.isEmpty()) {
            state.value = 0
        }
    }

    /** Drops the segments, their files and the saved draft. */
    fun deleteAll() {
        recordingData.clear()
        dirPath?.let { FileUtil.deleteFile(it) }
        DraftManager.delete(draftData)
        draftData = null
    }
}
