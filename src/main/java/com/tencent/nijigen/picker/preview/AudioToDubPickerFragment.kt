/*
 * Adapts the audio picker for a dubbing flow drawn over a transparent background with white
 * titles. It also turns the empty state into a button that opens the recording screen. Each time
 * the page becomes invisible it reruns the parent's initViewModel.
 */
package com.tencent.nijigen.picker.preview

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tencent.nijigen.R
import com.tencent.nijigen.picker.adapter.AudioPickerAdapter
import com.tencent.nijigen.recording.sourcepage.RecordingMainActivity
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.utils.ConvertUtil

class AudioToDubPickerFragment : AudioPickerFragment() {
    override fun getBackgroundColor(): Int {
        return Color.TRANSPARENT
    }

    override fun setItemTextColor(adapter: AudioPickerAdapter) {
        adapter.durationNormalColor = Color.parseColor("")
        // Titles are white both normally and when over the limit, so the over-limit state is not
        // set apart by color.
        adapter.titleNormalColor = Color.WHITE
        adapter.titleOverLimitColor = Color.WHITE
        adapter.dividerLineColor = Color.parseColor("")
    }

    override fun onUnVisible() {
        super.onUnVisible()
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): AudioToDubPickerFragment = AudioToDubPickerFragment()
    }

    /**
     * Needs a live view, because each view!! throws before onCreateView or after onDestroyView. It
     * reuses the empty layout's icon, message and take_photo ids and resizes the button to 172 by
     * 38 dp.
     */
    override fun customEmptyView() {
        view!!.findViewById<ImageView>(R.id.icon).setBackgroundResource(R.drawable.content_empty)
        view!!.findViewById<TextView>(R.id.message_below).setText(R.string.no_audio)
        view!!.findViewById<TextView>(R.id.message_below).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.take_photo).setText(R.string.to_dub)
        view!!.findViewById<TextView>(R.id.take_photo).setBackgroundResource(R.drawable.recording_guide_bg)
        view!!.findViewById<TextView>(R.id.take_photo).setTextColor(Color.WHITE)
        view!!.findViewById<TextView>(R.id.take_photo).layoutParams.width = ConvertUtil.dp2px(172F)
        view!!.findViewById<TextView>(R.id.take_photo).layoutParams.height = ConvertUtil.dp2px(38F)
        // Does nothing while detached. Otherwise it starts RecordingMainActivity with
        // recordingPageFrom set to 0.
        view!!.findViewById<TextView>(R.id.take_photo).setOnClickListener {
            activity?.let {
                val intent = Intent(it, RecordingMainActivity::class.java)
                intent.putExtra("recordingPageFrom", 0)
                it.startActivity(intent)
                arguments?.let {
                    // Reports only when key_from equals 2. A missing key_from reads as 0, so no
                    // report is sent.
                    if (it.getInt("key_from") == 2) {
                        ReportManager2.report("", pageId = "", moduleId = "")
                    }
                }
            }
        }
    }
}
