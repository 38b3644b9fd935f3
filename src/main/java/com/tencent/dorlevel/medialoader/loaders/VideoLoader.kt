/*
 * Configures a CursorLoader for external-storage videos from MediaStore, newest first by
 * date_added, with a fixed column set that includes bucket and duration. On API 24 and above the
 * sort clause ends in LIMIT LoaderConfig.LIMIT_SIZE, so at most 500 rows return; below that every
 * matching row is loaded.
 */
package com.tencent.dorlevel.medialoader.loaders

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

class VideoLoader(context: Context) : CursorLoader(context) {
    init {
        projection = VIDEO_PROJECTION
        uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // Example: on API 24 the clause reads "date_added DESC LIMIT 500".
        sortOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MediaStore.Video.Media.DATE_ADDED + " DESC" + " LIMIT " + LoaderConfig.LIMIT_SIZE
        } else {
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        }
    }

    companion object {
        private val VIDEO_PROJECTION = arrayOf(
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION)
    }
}
