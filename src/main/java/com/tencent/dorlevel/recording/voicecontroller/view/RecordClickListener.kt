/*
 * Handles taps on a segment's record button, toggling one listener instance between idle and
 * recording. A tap passes through guard checks (recording already in progress, permissions,
 * minimum length, overwrite confirmation), then clickInner flips continuousMode and enter runs a
 * ValueAnimator whose update and end listeners receive this listener, the end value and the record
 * flag. The flag continuousMode is shared by every step: it selects which guards apply and which
 * direction the animation runs.
 */
package com.tencent.dorlevel.recording.voicecontroller.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.SystemClock
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.recording.record.audio.audio.AudioConstants
import com.tencent.dorlevel.recording.voicecontroller.data.BaseVoiceItem
import com.tencent.dorlevel.utils.DialogUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.widget.AvoidRepeatClickListener
import java.util.Timer

internal class RecordClickListener(private val voiceAdapter: VoiceControllerV2.VoiceAdapterV2, private val holder: RecyclerView.ViewHolder, private val item: BaseVoiceItem, private val position: Int) : AvoidRepeatClickListener() {
    private val timer = Timer()
    private var continuousMode = false
    private var recordStartTime: Long = 0
    private var lastAnimator: Animator? = null
    /**
     * Read once at construction, so this value is not refreshed by later recordings within this
     * class.
     */
    private var totalDuration = voiceAdapter.data.totalRecordDuration
    private var animDuration: Long = 300
    private var tiktok = false
    private var lastClickStartTime: Long = 0

    private val timerTask = RecordTimerTask(this)

    override fun onViewClick(view: View?) {
        // A tag that is missing or not a Long falls back to 300 ms.
        animDuration = ((holder as VoiceControllerV2.DaxiSegmentViewHolder).recordBtn.tag as?
                Long) ?: 300
        // Resetting the tag means a custom duration set on the button applies to this one click
        // only.
        holder.recordBtn.tag = 300L
        // a 10 ms animation duration set on the button tag marks the quick mode
        tiktok = animDuration == 10L

        val segmentClickListener = voiceAdapter.segmentClickListener
        if (segmentClickListener?.isRecording() == true) {
            return
        }
        if (!continuousMode && voiceAdapter.segmentClickListener?.hasRecordPermission() != true) {
            LogUtil.warn("VoiceControllerV2", "NO RECORD PERMISSION")
            return
        }
        if (!continuousMode && voiceAdapter.segmentClickListener?.hasStorageAccess() != true) {
            return
        }

        // When continuousMode is true a recording is running and this tap would stop it, so a stop
        // less than 1000 ms after the start is refused with a toast.
        if (continuousMode &&
                (SystemClock.elapsedRealtime() - recordStartTime < 1000 || SystemClock.elapsedRealtime() - lastClickStartTime < 1000)) {
            ToastUtil2.showWithOffset(BaseApplicationLike.gApplicationLike.application, "录音时长不能少于1秒哦")
            return
        }
        // Starting over a button that is not new asks for confirmation first; the dialog's cancel
        // and confirm listeners get this listener and the view, and this method returns without
        // calling clickInner.
        if (!continuousMode && holder.recordBtnDrawable?.isNewButton != true) {
            val activity = GlobalEventManager.topActivityReference()?.get() ?: return
            DialogUtils.createTwoButtonDialog(activity, null, voiceAdapter.voiceController.resources.getString(R.string.confirm_delete_voice_segment_record_new_Segment),
                    voiceAdapter.voiceController.resources.getString(R.string.cancel),
                    voiceAdapter.voiceController.resources.getString(R.string.confirm),
                    CancelClickListener(this, view),
                    ConfirmClickListener(this, view)).show()
            return
        }
        clickInner(view)
    }

    private fun clickInner(view: View?) {
        // The limit is only checked when starting, because continuousMode is false then; stopping
        // always goes through.
        if (!continuousMode && totalDuration >= AudioConstants.maxTotalDuration - 1) {
            ToastUtil2.showWithOffset(BaseApplicationLike.getBaseApplication().application, "配音总时长不能超过15分钟哟~")
        } else {
            // The toggle happens before the user-facing flag is set and the animation starts, so
            // both see the new state.
            continuousMode = !continuousMode
            VoiceControllerV2.setRecordingForUser(voiceAdapter.voiceController, continuousMode)
            enter(continuousMode, view)
        }
    }

    private fun enter(record: Boolean, view: View?) {
        // A running animator is cancelled first so two animations never drive the button at once.
        if (lastAnimator != null && lastAnimator!!.isRunning) {
            lastAnimator?.cancel()
        }
        if (record) {
            recordStartTime = SystemClock.elapsedRealtime()
            // Starting a recording cancels and clears the adapter's current timer.
            voiceAdapter.currentTimer?.cancel()
            voiceAdapter.currentTimer = null
        }
        // Starting animates 0 to 1 and stopping animates 1 to 0, for example over 300 ms by
        // default or 10 ms in quick mode.
        val endValue = if (record) 1f else 0f
        val animator = ValueAnimator.ofFloat(if (record) 0f else 1f, endValue)

        animator.duration = animDuration
        val builder = StringOptimizer.obtainStringBuilder().append("durationduration = ").append(animator.duration)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug("VoiceControllerV2", builder.toString())
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(DurationUpdateListener(this, endValue, record, view))
        animator.addListener(DurationAnimatorListener(this, endValue, record, view))
        animator.start()
        // Kept so the next call to enter can cancel it if it is still running.
        lastAnimator = animator
    }
}
