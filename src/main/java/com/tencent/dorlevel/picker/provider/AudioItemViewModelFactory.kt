package com.tencent.dorlevel.picker.provider

import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.medialoader.MediaLoader
import com.tencent.dorlevel.medialoader.entity.AudioFile
import com.tencent.dorlevel.medialoader.entity.Directory
import com.tencent.dorlevel.picker.viewmodel.BaseViewModel

/** The device's audio files by folder, through the app's media loader, for an audio picker's view model. */
class AudioItemViewModelFactory(private val activity: FragmentActivity) : BaseViewModel.MediaProvider<AudioFile> {
    override suspend fun load(): List<Directory<AudioFile>>? = MediaLoader.loadAudios(activity)
}
