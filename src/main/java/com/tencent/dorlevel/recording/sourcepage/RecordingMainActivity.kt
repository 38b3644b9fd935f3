package com.tencent.dorlevel.recording.sourcepage

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.dorlevel.utils.LogUtil

/**
 * The recording (dubbing) home page, opened from the navigation bar, the picker and the publish
 * guide with "recordingPageFrom" (1 navigation, 0 picker, other values the opener's own source).
 * Its material list (RecordingRecordSourceFragment and its presenter) does not build yet, so the
 * page shows its title and where it was opened from.
 */
class RecordingMainActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "RecordingMainActivity"
        const val KEY_PAGE_FROM = "recordingPageFrom"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from = intent.getIntExtra(KEY_PAGE_FROM, -1)
        LogUtil.i(TAG, "open recording page, from = $from")
        title = "配音"
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = "配音 (from $from)"
        })
    }
}
