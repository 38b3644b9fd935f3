package com.tencent.dorlevel.picker.media

import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.medialoader.MediaLoader
import com.tencent.dorlevel.medialoader.entity.Directory
import com.tencent.dorlevel.medialoader.entity.ImageFile
import com.tencent.dorlevel.picker.viewmodel.BaseViewModel

/** The device's images by folder, through the app's media loader, for an image picker's view model. */
class ImageItemViewModelFactory(private val activity: FragmentActivity) : BaseViewModel.MediaProvider<ImageFile> {
    override suspend fun load(): List<Directory<ImageFile>>? = MediaLoader.loadImages(activity, null)
}
