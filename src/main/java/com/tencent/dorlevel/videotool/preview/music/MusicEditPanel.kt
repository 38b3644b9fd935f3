/*
 * Provides a music-trimming panel that inflates its layout, wires the close and confirm buttons,
 * and hosts an AudioTimeBarView whose events it relays to an outside Callback. setMusicInfo seeds
 * the bar with the track path and start position and then starts it. setPerScreenDuration sets the
 * window length used for the end label. Scroll ends update the stored start and the labels before
 * being forwarded, and button clicks and scroll ends are each reported through ReportManager.
 */
package com.tencent.dorlevel.videotool.preview.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.videotool.preview.data.MusicData
import com.tencent.dorlevel.videotool.view.IPanel
import com.tencent.dorlevel.videotool.view.timebar.AudioTimeBarView
import org.jetbrains.anko.dip

class MusicEditPanel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, IPanel, AudioTimeBarView.Callback {

  companion object {
    const val TAG = "MusicEditPanel"
    const val PANEL_TAG = "MusicEdit"
  }

  /**
   * Joins the panel listener with the time bar's callbacks, so one host object receives both
   * close/confirm and scroll/playback events forwarded from this panel.
   */
  interface Callback : IPanelListener, AudioTimeBarView.Callback

  var callback: Callback? = null
  /**
   * Length of the visible window; it stays zero until setPerScreenDuration is called, so until
   * then the end label shows the same time as the start label.
   */
  private var screenDuration = 0L
  private var startPosition = 0L
  private var startTextView: TextView? = null
  private var endTextView: TextView? = null
  private var timeBarView: AudioTimeBarView? = null
  private var closeButton: ImageView? = null
  private var okButton: ImageView? = null

  init {
    orientation = LinearLayout.VERTICAL
    val layoutView = LayoutInflater.from(context)
      .inflate(R.layout.panel_music_edit, this, true)
    startTextView = layoutView.findViewById(R.id.start_time_text)
    endTextView = layoutView.findViewById(R.id.end_time_text)
    timeBarView = layoutView.findViewById(R.id.audio_time_bar)
    closeButton = layoutView.findViewById(R.id.btn_close)
    okButton = layoutView.findViewById(R.id.btn_ok)
    closeButton?.setOnClickListener(this)
    okButton?.setOnClickListener(this)
    timeBarView?.setFillScreen(true)
  }

  fun setMusicInfo(data: MusicData) {
    // Passes this panel as the bar's callback, so scroll and playback events come back through
    // onScrollEnd and onPlayOver.
    timeBarView?.init(data.musicPath, data.startPosition, this, null, null, false, true)
    startPosition = data.startPosition
    // Labels are refreshed from the stored start before playback begins.
    updateTimeText()
    timeBarView?.start()
  }

  fun closePanel() {
    callback?.onCloseClick(PANEL_TAG)
  }

  fun onDestroy() {
    timeBarView?.stop()
  }

  /**
   * Returns null instead of Unit when the time bar view was not found in the layout.
   */
  fun start(): Unit? {
    return timeBarView?.start()
  }

  fun stop(): Unit? {
    return timeBarView?.stop()
  }

  fun setAudioDuration(duration: Long): Unit? {
    return timeBarView?.setAudioDuration(duration)
  }

  fun setPerScreenDuration(duration: Long) {
    screenDuration = duration
    updateTimeText()
    timeBarView?.setPerScreenDuration(duration)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.btn_close -> {
        closePanel()
        ReportManager.reportBizData("244", null, null, null,
          "2", "200391")
      }

      R.id.btn_ok -> {
        callback?.onConfirmClick(PANEL_TAG)
        ReportManager.reportBizData("244", null, null, null,
          "2", "200390")
      }
    }
  }

  override fun getProgress(): Long {
    // Falls back to 0 when no callback is attached.
    return callback?.getProgress() ?: 0L
  }

  override fun onScrollEnd(startTime: Long, endTime: Long) {
    // Stores the new start before refreshing labels; e.g. startTime 5000 with screenDuration 15000
    // makes the end label format 20000.
    startPosition = startTime
    updateTimeText()
    callback?.onScrollEnd(startTime, endTime)
    ReportManager.reportBizData("244", null, null, null,
      "2", "200389")
  }

  override fun onPlayOver(startTime: Long) {
    callback?.onPlayOver(startTime)
  }

  private fun updateTimeText() {
    val startTimeText = ConvertUtil.duration2string(startPosition)
    // The end is the start plus the window length.
    val endTimeText = ConvertUtil.duration2string(startPosition + screenDuration)
    LogUtil.buryPoint(TAG, "[ID64753587] updateTimeText startTimeText=$startTimeText"
      + ";endTimeText=$endTimeText;screenDuration=$screenDuration")
    startTextView?.text = startTimeText + "开始"
    endTextView?.text = endTimeText + "结束"
  }

  override fun getPanelTag(): String {
    return PANEL_TAG
  }

  override fun getPanelView(): View {
    return this
  }

  override fun getPanelHeight(): Int {
    // Fixed height of 200 dp, converted to pixels for the current screen density.
    return context.dip(200)
  }
}
