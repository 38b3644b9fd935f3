package com.tencent.dorlevel.recording.record.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioFormat
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.publisher.RecordingPublisherActivity
import com.tencent.dorlevel.recording.VoiceChangeUtil
import com.tencent.dorlevel.recording.record.audio.AudioRecorder
import com.tencent.dorlevel.recording.record.audio.audio.AudioFileInfo
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.data.VoiceChangeData
import com.tencent.dorlevel.recording.record.data.VoicePreviewData
import com.tencent.dorlevel.recording.record.download.RecordingSourceManager
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment
import com.tencent.dorlevel.utils.ImageLoader
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.ui
import com.tencent.dorlevel.view.FeedDataConverter
import java.io.File

/**
 * The dubbing screen. The material downloaded under uniqueId (RecordingSourceManager) shows its
 * first picture with the line to dub; the record button records the user's voice (one segment per
 * start and stop), a voice change applies to every recorded segment (VoiceChangeUtil), and "next"
 * keeps the recording as configure.json in its audio folder and opens the dub publisher with it.
 */
class RecordActivity : BaseActivity(), AudioRecorder.RecordFileListener {

    private var uniqueId = ""
    private var materialId = ""
    private var recordInfo: VoiceRecordInfo? = null
    private val recorder = AudioRecorder()
    private var voiceChangeId = 0
    private var nextAfterPause = false

    override fun initNecessaryPermissions(): ArrayList<String> =
        arrayListOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_record)
        uniqueId = intent.getStringExtra(KEY_UNIQUE_ID) ?: ""
        materialId = intent.getStringExtra(KEY_MATERIAL_ID) ?: ""
        recordInfo = RecordingSourceManager.getRecordActivitySource(uniqueId)
        val picture = recordInfo?.record?.firstOrNull()
        if (picture == null) {
            LogUtil.e(TAG, "no material for uniqueId=$uniqueId")
            finish()
            return
        }
        picture.picfile = RecordingSourceManager.getLocalPicPath(uniqueId, picture.picurl, picture.fromType)
        ImageLoader.loadImg(findViewById<SimpleDraweeView>(R.id.record_picture), Uri.fromFile(File(picture.picfile)))
        findViewById<TextView>(R.id.record_words).text = picture.dataarray.firstOrNull()?.words ?: ""

        recorder.setRecordFileListener(this)
        recorder.createAudio(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_STEREO,
            AudioFormat.ENCODING_PCM_16BIT, uniqueId)
        findViewById<View>(R.id.record_btn).setOnClickListener {
            if (recorder.status == AudioRecorder.STATUS_START) recorder.pauseRecord(false) else recorder.startRecord()
        }
        val changes = findViewById<LinearLayout>(R.id.voice_change_list)
        for (id in intArrayOf(0, 1, 2, 4, 6, 11, 16)) {
            val data = VoiceChangeData.buildVoiceChangeData(id)
            changes.addView(TextView(this).apply {
                text = data.name
                setOnClickListener { applyVoiceChange(data.id) }
            })
        }
        findViewById<View>(R.id.record_next).setOnClickListener { next() }
    }

    /** A segment finished (file thread): it becomes the picture's first segment without audio, or a new one. */
    override fun onFileFinish(audioFileInfo: AudioFileInfo) {
        val name = File(audioFileInfo.path).name
        ui {
            val segments = recordInfo?.record?.firstOrNull()?.dataarray ?: return@ui
            val segment = segments.firstOrNull { it.orginaudiofile.isEmpty() } ?: VoiceSegment().also { segments.add(it) }
            segment.type = 1
            segment.orginaudiofile = name
            segment.audiofile = name
            segment.duration = audioFileInfo.durationMs / 1000.0
            segment.voicechangeid = 0
            if (voiceChangeId != 0) {
                applyVoiceChange(voiceChangeId)
            }
            if (nextAfterPause) {
                nextAfterPause = false
                next()
            }
        }
    }

    private fun recordedSegments(): List<VoiceSegment> =
        recordInfo?.record?.flatMap { it.dataarray }?.filter { it.orginaudiofile.isNotEmpty() } ?: emptyList()

    private fun applyVoiceChange(id: Int) {
        voiceChangeId = id
        val segments = recordedSegments()
        VoiceChangeUtil.changeVoiceToAll(uniqueId, id, segments.map { VoicePreviewData(it, null, null) }) { converted ->
            segments.forEach { segment ->
                val input = FeedDataConverter.toUrl(RecordingSourceManager.getRecordFilePath(segment.orginaudiofile, uniqueId)?.path ?: "")
                converted[input]?.let {
                    segment.audiofile = it.second
                    segment.duration = it.first / 1000.0
                    segment.voicechangeid = id
                }
            }
        }
    }

    private fun next() {
        val info = recordInfo ?: return
        if (recorder.status == AudioRecorder.STATUS_START) {
            nextAfterPause = true
            recorder.pauseRecord(false)
            return
        }
        if (recordedSegments().isEmpty()) {
            return
        }
        File(RecordFileUtils.getAudioDir(uniqueId), "configure.json").writeText(info.toJsString() ?: return)
        RecordingPublisherActivity.openPublisher(this, uniqueId, materialId, info.record.first().picfile,
            RecordingPublisherActivity.RECORDING_POST_TYPE_SINGER,
            intent.getStringExtra(KEY_COMIC_ID), intent.getStringExtra(KEY_SECTION_ID),
            labels = intent.getStringExtra("tags") ?: "", pageFrom = intent.getIntExtra("recordingPageFrom", 0),
            isVoiceChange = voiceChangeId != 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999 && data?.getBooleanExtra("recordingIsNeedFinish", false) == true) {
            finish()
        }
    }

    companion object {
        private const val TAG = "RecordActivity"
        private const val KEY_UNIQUE_ID = "uniqueId"
        private const val KEY_MATERIAL_ID = "materialId"
        private const val KEY_COMIC_ID = "comicId"
        private const val KEY_SECTION_ID = "sectionId"

        /** The folder name of a material's download and recording: its type and id, and for a zip material the zip's name. */
        fun buildUniqueId(materialType: Int, materialId: String, zipPath: String?): String =
            if (zipPath.isNullOrEmpty()) "${materialType}_$materialId" else "${materialType}_${materialId}_${zipPath.hashCode()}"

        /** The dub material list's name of buildUniqueId. */
        fun getMaterialUniqueId(materialType: Int, materialId: String, zipUrl: String?): String =
            buildUniqueId(materialType, materialId, zipUrl)

        /** The dub material list's opening: start, with the material's tags and the page the list was opened from. */
        fun startRecordPage(activity: Activity, title: String, uniqueId: String, materialId: String, from: Int,
                            coverUrl: String?, comicId: String?, sectionId: String?, fromComic: Boolean, pageFrom: Int,
                            tags: String, exampleId: Long) =
            start(activity, coverUrl ?: "", uniqueId, materialId, from, comicId, sectionId, tags, pageFrom)

        fun start(activity: Activity, coverUrl: String, uniqueId: String, materialId: String, from: Int,
                  comicId: String? = null, sectionId: String? = null, tags: String = "", pageFrom: Int = 0) {
            activity.startActivity(Intent(activity, RecordActivity::class.java).apply {
                putExtra("tags", tags)
                putExtra("recordingPageFrom", pageFrom)
                putExtra(KEY_UNIQUE_ID, uniqueId)
                putExtra(KEY_MATERIAL_ID, materialId)
                putExtra("from", from)
                putExtra("coverUrl", coverUrl)
                putExtra(KEY_COMIC_ID, comicId)
                putExtra(KEY_SECTION_ID, sectionId)
            })
        }
    }
}
