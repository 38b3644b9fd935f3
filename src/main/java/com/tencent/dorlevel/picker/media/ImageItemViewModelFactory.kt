package com.tencent.dorlevel.picker.media

import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.medialoader.entity.Directory
import com.tencent.dorlevel.medialoader.entity.ImageFile
import com.tencent.dorlevel.picker.viewmodel.BaseViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The device's images (the media store's, newest first), by folder, for an image picker's view model. */
class ImageItemViewModelFactory(private val activity: FragmentActivity) : BaseViewModel.MediaProvider<ImageFile> {
    override suspend fun load(): List<Directory<ImageFile>>? = withContext(Dispatchers.IO) {
        val folders = LinkedHashMap<String, Directory<ImageFile>>()
        activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            while (cursor.moveToNext()) {
                val file = ImageFile().apply {
                    id = cursor.getLong(0)
                    path = cursor.getString(1)
                    title = cursor.getString(2)
                    mimeType = cursor.getString(3)
                    size = cursor.getLong(4)
                }
                val folder = File(file.path ?: continue).parent ?: continue
                folders.getOrPut(folder) { Directory<ImageFile>().apply { dirPath = folder; name = File(folder).name } }.addFile(file)
            }
        }
        folders.values.toList()
    }
}
