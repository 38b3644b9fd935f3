/*
 * Loads images, videos and audio from the device media store through androidx loaders and hands
 * them to coroutines as lists of directories. Each load function suspends, registers a
 * FileLoaderCallbacks with the activity's LoaderManager under the media type's id, and that
 * callback builds the matching loader, receives its cursor, scans it as a Runnable posted to
 * ThreadManager2 and resumes the caller. A scan returns an aggregate directory of all files first,
 * then one directory per containing folder; the aggregate is dropped when it is empty. The caller
 * is resumed at most once, so later cursor deliveries repeat the scan but their results are
 * discarded. getLatestPhoto is a separate synchronous query on the calling thread.
 */
package com.tencent.dorlevel.medialoader

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.tencent.dorlevel.medialoader.entity.AudioFile
import com.tencent.dorlevel.medialoader.entity.BaseFile
import com.tencent.dorlevel.medialoader.entity.Directory
import com.tencent.dorlevel.medialoader.entity.ImageFile
import com.tencent.dorlevel.medialoader.entity.VideoFile
import com.tencent.dorlevel.medialoader.loaders.AudioLoader
import com.tencent.dorlevel.medialoader.loaders.ImageLoader
import com.tencent.dorlevel.medialoader.loaders.VideoLoader
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.LogUtil
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

object MediaLoader {

    private const val KEY_FILTER_DIRS = "key_filter_dirs"
    private const val TAG = "MediaLoader"

    /**
     * Each value is both the LoaderManager id and the type that FileLoaderCallbacks switches on,
     * so an activity has one loader per media type.
     */
    const val TYPE_IMAGE = 0
    const val TYPE_VIDEO = 1
    const val TYPE_AUDIO = 2

    /**
     * Returns the path of the newest JPEG or PNG by modification time, or null if the query gives no
     * cursor or nothing matches.
     */
    fun getLatestPhoto(context: Context): String? =
            context.contentResolver?.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_data", "date_modified"),
                    "mime_type=? or mime_type=?", arrayOf("image/jpeg", "image/png"), "date_modified DESC")?.use {
                // On an empty result moveToFirst is false and null is returned; use closes the
                // cursor on both branches.
                if (it.moveToFirst()) it.getString(it.getColumnIndex("_data")) else null
            }

    /**
     * If a loader with id TYPE_IMAGE already exists in this activity, LoaderManager keeps it and
     * the new args are not applied, so the filter takes effect only on first creation.
     */
    suspend fun loadImages(
        activity: FragmentActivity,
        filterDirs: ArrayList<String>?
    ) = suspendCancellableCoroutine<List<Directory<ImageFile>>> { continuation ->
        var args: Bundle? = null
        // A null or empty filter list sends no args, which reaches onCreateLoader as a null
        // filter.
        if (filterDirs?.isNotEmpty() == true) {
            args = Bundle().apply {
                putStringArrayList(KEY_FILTER_DIRS, filterDirs)
            }
        }
        activity.supportLoaderManager.initLoader(
            TYPE_IMAGE,
            args,
            FileLoaderCallbacks<ImageFile>(activity, TYPE_IMAGE, continuation)
        )
    }

    suspend fun loadVideos(
        activity: FragmentActivity
    ) = suspendCancellableCoroutine<List<Directory<VideoFile>>> { continuation ->
        activity.supportLoaderManager.initLoader(
            TYPE_VIDEO,
            null,
            FileLoaderCallbacks<VideoFile>(activity, TYPE_VIDEO, continuation)
        )
    }

    suspend fun loadAudios(
        activity: FragmentActivity
    ) = suspendCancellableCoroutine<List<Directory<AudioFile>>> { continuation ->
        activity.supportLoaderManager.initLoader(
            TYPE_AUDIO,
            null,
            FileLoaderCallbacks<AudioFile>(activity, TYPE_AUDIO, continuation)
        )
    }

    /**
     * Bridges one LoaderManager registration to one suspended caller: the loader is built from
     * type, each delivered cursor is scanned into directories, and the first completed scan
     * resumes continuation. No cancellation handler is installed, so a cancelled caller only makes
     * the scan's result be dropped.
     */
    private class FileLoaderCallbacks<T : BaseFile>(
        context: Context,
        fileType: Int,
        private val continuation: CancellableContinuation<List<Directory<T>>>
    ) : LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * Held weakly so these callbacks, which LoaderManager retains, do not keep the context
         * reachable; once it is collected, every branch below yields null.
         */
        private val contextRef = WeakReference<Context>(context)

        private var loader: CursorLoader? = null

        private val type: Int = fileType

        /**
         * CursorLoader can deliver again after its content changes; each delivery posts a fresh
         * scan, but continuationResumeSafely lets only the first reach the caller.
         */
        override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
            deliverCursor(loader, data)
        }

        override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
            // Null when args is null or lacks the key; only the image loader receives it.
            val filtedDirs = args?.getStringArrayList(KEY_FILTER_DIRS)
            val context = contextRef.get()
            loader = when (type) {
                TYPE_IMAGE -> {
                    context?.run {
                        ImageLoader(context, filtedDirs)
                    }
                }
                TYPE_VIDEO -> {
                    context?.run {
                        VideoLoader(context)
                    }
                }
                TYPE_AUDIO -> {
                    context?.run {
                        AudioLoader(context)
                    }
                }
                else -> {
                    null
                }
            }
            return loader!!
        }

        /**
         * A null cursor posts nothing, so the caller stays suspended until another delivery
         * arrives or it is cancelled.
         */
        fun deliverCursor(loader: Loader<Cursor>, cursor: Cursor?) {
            if (cursor != null) {
                ThreadManager2.postWithListener(
                    Runnable {
                        // Scans of the same cursor run one at a time.
                        synchronized(cursor) {
                            when (type) {
                                TYPE_IMAGE -> {
                                    buildImageList(cursor)
                                }
                                TYPE_VIDEO -> {
                                    buildVideoList(cursor)
                                }
                                TYPE_AUDIO -> {
                                    buildAudioList(cursor)
                                }
                            }
                        }
                    },
                    null,
                    true
                )
            }
        }

        /**
         * Nothing is released here; a scan already posted still holds its cursor and relies on the
         * isClosed check in its catch block.
         */
        override fun onLoaderReset(loader: Loader<Cursor>) {
        }

        /**
         * Groups image rows by bucket. For example, rows in cursor order A, B, A give [all photos
         * with 3 files, A with 2, B with 1]; directories appear in the order their first file is
         * seen. Whether two directories match is decided by Directory's equals, used by contains
         * and indexOf.
         */
        private fun buildImageList(cursor: Cursor) {
            val dirList = ArrayList<Directory<T>>()
            val allPhotoDir = Directory<T>()
            allPhotoDir.name = "所有照片"
            dirList.add(allPhotoDir)
            try {
                // The same cursor can be scanned more than once; after a full scan it sits past
                // the last row, and without rewinding to -1 moveToNext would return false at once
                // and deliver an empty list.
                if (cursor.position != -1) {
                    cursor.moveToPosition(-1)
                }
                while (cursor.moveToNext()) {
                    val imageFile = ImageFile()
                    imageFile.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE))
                    imageFile.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                    imageFile.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE))
                    imageFile.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                    imageFile.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                    imageFile.bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID))
                    imageFile.bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                    // Added time comes from ImageLoader's REAL_ADDED_TIME column, not MediaStore
                    // DATE_ADDED as in the video and audio scans.
                    imageFile.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(ImageLoader.REAL_ADDED_TIME))
                    imageFile.orientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION))

                    val dir = Directory<T>()
                    dir.id = imageFile.bucketId
                    dir.name = imageFile.bucketDisplayName
                    // 没有路径的文件跳过
                    dir.dirPath = AppDirectories.parentDirectory(imageFile.path ?: continue)

                    // Every file that has a path goes into the aggregate and also into exactly one
                    // folder directory.
                    allPhotoDir.addFile(imageFile as T)
                    // The freshly built dir is kept only for a folder's first file; later files
                    // are added to the entry already in the list and the new dir is discarded.
                    if (!dirList.contains(dir)) {
                        dir.addFile(imageFile)
                        dirList.add(dir)
                    } else {
                        dirList[dirList.indexOf(dir)].addFile(imageFile)
                    }
                }
            } catch (t: Throwable) {
                LogUtil.error(TAG, "load image failed.", t)
                // A cursor closed by a newer delivery ends this scan; that delivery resumes the caller.
                if (cursor.isClosed) return
            }
            // Runs after a normal finish and after a caught error on an open cursor, so a partly
            // read cursor still delivers the rows read so far; an empty cursor yields an empty
            // list.
            if (allPhotoDir.files.isEmpty()) {
                dirList.remove(allPhotoDir)
            }
            continuationResumeSafely(continuation, dirList)
        }

        /**
         * Same rewind, grouping, error and aggregate handling as buildImageList, with video
         * columns and duration.
         */
        private fun buildVideoList(cursor: Cursor) {
            val dirList = ArrayList<Directory<T>>()
            val allVideoDir = Directory<T>()
            allVideoDir.name = "所有视频"
            dirList.add(allVideoDir)
            try {
                if (cursor.position != -1) {
                    cursor.moveToPosition(-1)
                }
                while (cursor.moveToNext()) {
                    val videoFile = VideoFile()
                    videoFile.mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE))
                    videoFile.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                    videoFile.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
                    videoFile.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                    videoFile.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                    videoFile.bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID))
                    videoFile.bucketDisplayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME))
                    // Uses MediaStore DATE_ADDED directly, unlike the image scan.
                    videoFile.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED))
                    videoFile.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))

                    val dir = Directory<T>()
                    dir.id = videoFile.bucketId
                    dir.name = videoFile.bucketDisplayName
                    // 没有路径的文件跳过
                    dir.dirPath = AppDirectories.parentDirectory(videoFile.path ?: continue)

                    allVideoDir.addFile(videoFile as T)
                    if (!dirList.contains(dir)) {
                        dir.addFile(videoFile)
                        dirList.add(dir)
                    } else {
                        dirList[dirList.indexOf(dir)].addFile(videoFile)
                    }
                }
            } catch (t: Throwable) {
                LogUtil.error(TAG, "load video failed.", t)
                if (cursor.isClosed) return
            }
            // With no video rows, the aggregate is removed and an empty list is delivered.
            if (allVideoDir.files.isEmpty()) {
                dirList.remove(allVideoDir)
            }
            continuationResumeSafely(continuation, dirList)
        }

        /**
         * Same flow as buildImageList, but folders get no id and are named and keyed from the
         * file's parent directory, because bucket columns are not read for audio.
         */
        private fun buildAudioList(cursor: Cursor) {
            val dirList = ArrayList<Directory<T>>()
            val allPhotoDir = Directory<T>()
            allPhotoDir.name = "所有音频"
            dirList.add(allPhotoDir)
            try {
                if (cursor.position != -1) {
                    cursor.moveToPosition(-1)
                }
                while (cursor.moveToNext()) {
                    val audioFile = AudioFile()
                    // 跳过 flac 和 ape 两种类型
                    val mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE))
                    // These two types are skipped before any other column is read, so they appear
                    // in no directory, including the aggregate.
                    if (
                        mimeType == "audio/ext-flac" ||
                        mimeType == "audio/ext-ape"
                    ) {
                        continue
                    }
                    audioFile.mimeType = mimeType
                    audioFile.id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                    audioFile.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE))
                    audioFile.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                    audioFile.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                    audioFile.dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_ADDED))
                    audioFile.duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    audioFile.artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST))
                    val dir = Directory<T>()
                    // Name is derived from the parent directory path, the same path stored as
                    // dirPath on the next line.
                    dir.name = AppDirectories.directoryName(AppDirectories.parentDirectory(audioFile.path ?: continue))
                    dir.dirPath = AppDirectories.parentDirectory(audioFile.path ?: continue)

                    // The aggregate for audio also holds every kept file, so its count equals rows
                    // minus skipped types and rows without a path.
                    allPhotoDir.addFile(audioFile as T)
                    if (!dirList.contains(dir)) {
                        dir.addFile(audioFile)
                        dirList.add(dir)
                    } else {
                        dirList[dirList.indexOf(dir)].addFile(audioFile)
                    }
                }
            } catch (t: Throwable) {
                LogUtil.error(TAG, "load audio failed.", t)
                // As in the image scan, an open cursor that failed still falls through to deliver
                // the partial list.
                if (cursor.isClosed) return
            }
            if (allPhotoDir.files.isEmpty()) {
                dirList.remove(allPhotoDir)
            }
            continuationResumeSafely(continuation, dirList)
        }

        /**
         * isActive is false once the caller is cancelled or already resumed; resuming a
         * continuation twice throws IllegalStateException, so later scans of redelivered cursors
         * end here without effect.
         */
        private fun continuationResumeSafely(
            continuation: CancellableContinuation<List<Directory<T>>>,
            result: List<Directory<T>>
        ) {
            if (continuation.isActive) {
                continuation.resume(result)
            }
        }
    }
}
