package com.tencent.dorlevel.picker.provider

import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.medialoader.MediaLoader
import com.tencent.dorlevel.medialoader.entity.Directory
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.picker.viewmodel.BaseViewModel

/** The device's videos by folder, through the app's media loader, for a video picker's view model. */
class VideoItemViewModelFactory(private val activity: FragmentActivity) : BaseViewModel.MediaProvider<VideoFile> {
    override suspend fun load(): List<Directory<VideoFile>>? = MediaLoader.loadVideos(activity)
}
