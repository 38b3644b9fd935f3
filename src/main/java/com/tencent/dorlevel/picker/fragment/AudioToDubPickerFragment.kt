/*
 * Styles an audio picker for a dark screen and turns its empty state into a button that opens the
 * recording screen. It overrides hooks of AudioPickerFragment for the item colors, the background
 * color and the empty view. When the fragment becomes hidden, it stops audio playback after the
 * base handling runs.
 */
package com.tencent.dorlevel.picker.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.picker.adapter.AudioPickerAdapter
import com.tencent.dorlevel.recording.sourcepage.RecordingMainActivity
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.ConvertUtil
import org.jetbrains.anko.backgroundResource

class AudioToDubPickerFragment : AudioPickerFragment() {


    /**
     * Each view!! lookup throws if this runs while the fragment has no view.
     */
    override fun customEmptyView() {
        view!!.findViewById<ImageView>(R.id.icon).setBackgroundResource(R.drawable.empty_default)
        view!!.findViewById<TextView>(R.id.message_below).setText(R.string.no_audio)
        view!!.findViewById<TextView>(R.id.message_below).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.take_photo).setText(R.string.to_dub)
        view!!.findViewById<TextView>(R.id.take_photo).apply {
            backgroundResource = R.drawable.recording_guide_bg
            setTextColor(Color.WHITE)
            layoutParams.width = ConvertUtil.dp2px(172.0f)
            layoutParams.height = ConvertUtil.dp2px(38.0f)
        }
        view!!.findViewById<TextView>(R.id.take_photo).setOnClickListener {
            // If the fragment is detached, activity is null and the click does nothing.
            activity?.let {
                val intent = Intent(it, RecordingMainActivity::class.java)
                intent.putExtra("recordingPageFrom", 0)
                it.startActivity(intent)
                // Arguments are only checked after the screen is launched. A missing key_from
                // reads as 0, so the report is skipped.
                arguments?.let {
                    if (it.getInt("key_from") == 2) {
                        ReportManager.reportBizData("244", null, null, null, "2", "200399")
                    }
                }
            }
        }
    }

    override fun setItemTextColor(adapter: AudioPickerAdapter) {
        adapter.apply {
            durationNormalColor = Color.parseColor("#999999")
            titleNormalColor = Color.WHITE
            titleOverLimitColor = Color.WHITE
            dividerLineColor = Color.parseColor("#313654")
        }
    }

    override fun getBackgroundColor() = Color.TRANSPARENT

    override fun onUnVisible() {
        super.onUnVisible()
        // Runs after super so the base handling completes before playback stops.
        stopAudio()
    }

    companion object {
        fun newInstance(): AudioToDubPickerFragment = AudioToDubPickerFragment()
    }

}
