package com.tencent.dorlevel.publisher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.picker.CropperActivity
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.io.FileOutputStream

/**
 * Picks a video post's cover from the video's own frames: a slider over the video's length shows
 * the frame at that time; "ok" saves it next to the video and hands it to the cropper (cut to the
 * video's size), whose result goes back to the publisher as a one-picture pick ("keyPickerType" 0,
 * "keySelectedFiles"). The frame's time (ms) comes back as "defaultCoverValueKey" and is where the
 * slider starts the next time.
 */
class ChooseVideoCoverActivity : BaseActivity() {

    private var videoPath = ""
    private var videoWidth = VIDEO_WIDTH
    private var videoHeight = VIDEO_HEIGHT
    private var forceCropLandCover = false
    private var frameTimeMs = 0L
    private var currentFrame: Bitmap? = null
    private val retriever = MediaMetadataRetriever()
    private var preview: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pub_choose_video_cover)
        videoPath = intent.getStringExtra("path") ?: ""
        videoWidth = intent.getIntExtra("videoWidth", VIDEO_WIDTH)
        videoHeight = intent.getIntExtra("videoHeight", VIDEO_HEIGHT)
        forceCropLandCover = intent.getBooleanExtra("force_crop_land_cover", false)
        frameTimeMs = intent.getLongExtra("defaultCoverValueKey", 1L)
        preview = findViewById(R.id.pub_cover_preview)
        var durationMs = 0L
        try {
            retriever.setDataSource(videoPath)
            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: Exception) {
            LogUtil.e(TAG, "cannot read video $videoPath: $e")
        }
        val seekBar = findViewById<SeekBar>(R.id.pub_cover_seek)
        seekBar.max = durationMs.toInt()
        seekBar.progress = frameTimeMs.coerceIn(0L, durationMs).toInt()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    showFrame(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        findViewById<TextView>(R.id.pub_cover_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.pub_cover_done).setOnClickListener { saveAndCrop() }
        showFrame(seekBar.progress.toLong())
    }

    private fun showFrame(timeMs: Long) {
        frameTimeMs = timeMs
        val frame = try {
            retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        } catch (e: Exception) {
            LogUtil.e(TAG, "no frame at $timeMs ms of $videoPath: $e")
            null
        }
        if (frame != null) {
            currentFrame = frame
            preview?.setImageBitmap(frame)
        }
    }

    private fun saveAndCrop() {
        val frame = currentFrame
        val parentPath = File(videoPath).parent
        if (frame == null || parentPath.isNullOrEmpty()) {
            LogUtil.i(TAG, "no cover frame to save")
            return
        }
        ThreadManager2.postOnSubThread(Runnable {
            val path = parentPath + File.separator + System.currentTimeMillis() + ".jpg"
            val saved = try {
                FileOutputStream(path).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            } catch (e: Exception) {
                LogUtil.e(TAG, "save cover $path failed: $e")
                false
            }
            if (saved) {
                runOnUiThread {
                    CropperActivity.openCropper(this, videoWidth, videoHeight, path,
                            requestCode = REQUEST_CROP, forceCropLandCover = forceCropLandCover)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CROP && resultCode == Activity.RESULT_OK && data != null) {
            val filePath: String? = data.getStringExtra("keyPath")
            if (filePath != null) {
                val result = Intent()
                result.putExtra("keyPickerType", 0)
                result.putExtra("keySelectedFiles", arrayListOf(filePath))
                result.putExtra("defaultCoverValueKey", frameTimeMs)
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            retriever.release()
        } catch (e: Exception) {
            LogUtil.e(TAG, "release retriever failed: $e")
        }
    }

    companion object {
        const val TAG = "ChooseVideoCoverActivity"
        const val VIDEO_WIDTH = 576
        const val VIDEO_HEIGHT = 1024
        private const val REQUEST_CROP = 103

        fun openCoverPicker(activity: Activity,
                            path: String,
                            videoWidth: Int?,
                            videoHeight: Int?,
                            requestCode: Int,
                            defaultNum: Long,
                            exceedMaxVideoDuration: Boolean? = null,
                            forceCropLandCover: Boolean = false) {
            val intent = Intent(activity, ChooseVideoCoverActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("videoWidth", videoWidth ?: VIDEO_WIDTH)
            intent.putExtra("videoHeight", videoHeight ?: VIDEO_HEIGHT)
            intent.putExtra("defaultCoverValueKey", defaultNum)
            intent.putExtra("exceedMaxVideoDuration", exceedMaxVideoDuration)
            intent.putExtra("force_crop_land_cover", forceCropLandCover)
            activity.startActivityForResult(intent, requestCode)
            LogUtil.d(TAG, "ChooseVideo path is $path .")
        }
    }
}
