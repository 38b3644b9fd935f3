/*
 * Configures a CursorLoader that reads external-storage audio from MediaStore, newest first by
 * date_added, with a fixed set of columns. On API 24 and above the sort clause also ends in a
 * LIMIT, so at most LoaderConfig.LIMIT_SIZE rows come back; older releases load every row.
 */
package com.tencent.dorlevel.medialoader.loaders

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.loader.content.CursorLoader

class AudioLoader(context: Context) : CursorLoader(context) {
    init {
        projection = AUDIO_PROJECTION
        uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        sortOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            MediaStore.Video.Media.DATE_ADDED + " DESC" + " LIMIT " + LoaderConfig.LIMIT_SIZE
        } else {
            MediaStore.Video.Media.DATE_ADDED + " DESC"
        }
    }

    companion object {
        /**
         * Only these columns are returned; date_added, the sort key, is among them.
         */
        private val AUDIO_PROJECTION = arrayOf(
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.SIZE,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST)
    }
}
