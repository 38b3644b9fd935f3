package com.tencent.dorlevel.picker

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.camera.CameraActivity
import com.tencent.dorlevel.utils.LogUtil
import java.io.File

/**
 * Picks media files for the app, or previews a list of pictures.
 *
 * Pick mode (launch/open/openPicker with a picker type): lets the user choose up to maxCount images
 * (type 0), a video (1) or an audio file (2) with the system's document picker, copies the chosen
 * files into the app's cache (callers upload or send them as files) and returns RESULT_OK with
 * "keyPickerType" (the type) and "keySelectedFiles" (the local paths, in the order chosen); for audio
 * also [KEY_MEDIA_TITLE], [KEY_MEDIA_ARTIST] and "keyMediaDuration" (ms). Nothing chosen gives
 * RESULT_CANCELED.
 *
 * Preview mode (openGallery/openPreview/open/launch with a list of paths or urls): shows the pictures
 * one per page, starting at the given index.
 */
class PickerActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "PickerActivity"

        const val KEY_MEDIA_TITLE = "keyMediaTitle"
        const val KEY_MEDIA_ARTIST = "keyMediaArtist"
        const val KEY_MEDIA_DURATION = "keyMediaDuration"
        const val KEY_SELECTED_FILES = "keySelectedFiles"
        private const val KEY_PREVIEW_FILES = "keyPreviewFiles"
        private const val KEY_FROM = "keyFrom"
        private const val KEY_MEDIA_TYPE_NAME = "keyMediaTypeName"

        private const val REQUEST_SYSTEM_PICKER = 1
        private const val KEY_PENDING_URIS = "keyPendingUris"

        /** Opens the app's camera for a photo (or a video) saved at file; false when the device has no camera. */
        fun launchCamera(activity: Activity, requestCode: Int, file: File, isVideo: Boolean): Boolean {
            if (!activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                return false
            }
            activity.startActivityForResult(Intent(activity, CameraActivity::class.java)
                    .putExtra("keyCameraType", if (isVideo) 2 else 1)
                    .putExtra("keyPath", file.absolutePath), requestCode)
            return true
        }

        /** Opens the picker for up to maxCount files of type (PickerConfig.PICKER_TYPE_*); isVideo forces the video type. */
        fun launch(activity: Activity, requestCode: Int, type: Int, maxCount: Int, isVideo: Boolean = false) {
            openPicker(activity, requestCode, if (isVideo) PickerConfig.PICKER_TYPE_VIDEO else type, maxCount)
        }

        /** Previews urls (paths or urls) from index; source is the opener's report source. */
        fun launch(activity: Activity, requestCode: Int, urls: List<String>, index: Int, source: String = "") {
            openPreview(activity, requestCode, urls, index, null, source)
        }

        fun openPicker(activity: Activity, requestCode: Int, type: Int, maxCount: Int, mediaTypeName: String = "") {
            val intent = Intent(activity, PickerActivity::class.java).apply {
                putExtra(PickerConfig.KEY_PICKER_TYPE, type)
                putExtra(PickerConfig.KEY_MAX_SELECTED_COUNT, maxCount)
                putExtra(KEY_MEDIA_TYPE_NAME, mediaTypeName)
            }
            activity.startActivityForResult(intent, requestCode)
        }

        /** Opens the picker (as openPicker); from is the opener's report source. */
        fun open(activity: Activity, requestCode: Int, type: Int, maxCount: Int, from: String = "") {
            openPicker(activity, requestCode, type, maxCount)
        }

        /** Previews paths from index; view is the tapped picture. */
        fun open(activity: Activity, requestCode: Int, paths: List<String>, index: Int, view: View? = null) {
            openPreview(activity, requestCode, paths, index, view)
        }

        fun openGallery(activity: Activity, requestCode: Int, urls: List<String>, index: Int) {
            openPreview(activity, requestCode, urls, index)
        }

        fun openPreview(activity: Activity, requestCode: Int, urls: List<String>, index: Int, view: View? = null, from: String = "") {
            if (urls.isEmpty()) {
                LogUtil.w(TAG, "nothing to preview")
                return
            }
            val intent = Intent(activity, PickerActivity::class.java).apply {
                putExtra(PickerConfig.KEY_ONLY_PREVIEW, true)
                putStringArrayListExtra(KEY_PREVIEW_FILES, ArrayList(urls))
                putExtra(PickerConfig.KEY_GALLERY_INIT_POSITION, index.coerceIn(0, urls.size - 1))
                putExtra(KEY_FROM, from)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private var pickerType = PickerConfig.PICKER_TYPE_IMAGE
    private var maxCount = 1
    private var pendingUris: ArrayList<Uri>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra(PickerConfig.KEY_ONLY_PREVIEW, false)) {
            showPreview()
            return
        }
        pickerType = intent.getIntExtra(PickerConfig.KEY_PICKER_TYPE, PickerConfig.PICKER_TYPE_IMAGE)
        maxCount = Math.max(1, intent.getIntExtra(PickerConfig.KEY_MAX_SELECTED_COUNT, 1))
        if (savedInstanceState == null) {
            openSystemPicker()
        } else {
            savedInstanceState.getParcelableArrayList<Uri>(KEY_PENDING_URIS)?.let { copyAndDeliver(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pendingUris?.let { outState.putParcelableArrayList(KEY_PENDING_URIS, it) }
    }

    private fun mimeType(): String = when (pickerType) {
        PickerConfig.PICKER_TYPE_VIDEO -> "video/*"
        PickerConfig.PICKER_TYPE_AUDIO -> "audio/*"
        else -> "image/*"
    }

    private fun openSystemPicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeType()
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        }
        try {
            startActivityForResult(intent, REQUEST_SYSTEM_PICKER)
        } catch (e: Exception) {
            LogUtil.e(TAG, "no document picker: $e")
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SYSTEM_PICKER) {
            return
        }
        val uris = ArrayList<Uri>()
        if (resultCode == Activity.RESULT_OK && data != null) {
            val clip = data.clipData
            if (clip != null) {
                for (i in 0 until clip.itemCount) {
                    clip.getItemAt(i).uri?.let { uris.add(it) }
                }
            } else {
                data.data?.let { uris.add(it) }
            }
        }
        if (uris.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val chosen = uris.take(maxCount)
        copyAndDeliver(ArrayList(chosen))
    }

    private fun copyAndDeliver(chosen: ArrayList<Uri>) {
        pendingUris = chosen
        // Copying may take a while (videos), so it runs off the main thread.
        Thread {
            val paths = ArrayList<String>()
            chosen.forEach { uri -> copyToCache(uri)?.let { paths.add(it) } }
            runOnUiThread { deliver(paths) }
        }.start()
    }

    private fun deliver(paths: ArrayList<String>) {
        if (isFinishing || isDestroyed) {
            return
        }
        if (paths.isEmpty()) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val result = Intent().apply {
            putExtra(PickerConfig.KEY_PICKER_TYPE, pickerType)
            putStringArrayListExtra(KEY_SELECTED_FILES, paths)
        }
        if (pickerType == PickerConfig.PICKER_TYPE_AUDIO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(paths[0])
                result.putExtra(KEY_MEDIA_TITLE, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                        ?: File(paths[0]).nameWithoutExtension)
                result.putExtra(KEY_MEDIA_ARTIST, retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: "")
                result.putExtra(KEY_MEDIA_DURATION,
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L)
            } catch (e: Exception) {
                LogUtil.e(TAG, "read audio info failed: $e")
            } finally {
                retriever.release()
            }
        }
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /** The content of uri as a file in the cache (picker/<its display name>); null if it cannot be read. */
    private fun copyToCache(uri: Uri): String? {
        if (uri.scheme == "file") {
            return uri.path
        }
        return try {
            var name: String? = null
            contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) {
                    name = it.getString(0)
                }
            }
            val dir = File(cacheDir, "picker").apply { mkdirs() }
            val file = File(dir, "${System.currentTimeMillis()}_${name?.replace(File.separatorChar, '_') ?: "media"}")
            contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            LogUtil.e(TAG, "copy $uri failed: $e")
            null
        }
    }

    private fun showPreview() {
        val urls = intent.getStringArrayListExtra(KEY_PREVIEW_FILES) ?: arrayListOf()
        val pager = RecyclerView(this)
        pager.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        pager.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        pager.adapter = PreviewAdapter(urls) { finish() }
        setContentView(pager)
        val position = intent.getIntExtra(PickerConfig.KEY_GALLERY_INIT_POSITION, 0)
        if (position in 1 until urls.size) {
            pager.scrollToPosition(position)
        }
    }

    /** One whole-screen picture per page; a tap closes the preview. */
    private class PreviewAdapter(private val urls: List<String>, private val onTap: () -> Unit) :
            RecyclerView.Adapter<PreviewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
            val view = SimpleDraweeView(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            view.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
            view.setOnClickListener { onTap() }
            return PreviewHolder(view)
        }

        override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
            val url = urls[position]
            holder.photo.setImageURI(if (url.startsWith("/")) Uri.fromFile(File(url)) else Uri.parse(url))
        }

        override fun getItemCount(): Int = urls.size
    }

    private class PreviewHolder(val photo: SimpleDraweeView) : RecyclerView.ViewHolder(photo)
}
