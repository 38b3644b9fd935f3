/*
 * Serves as the base fragment for a composition preview. It answers panel, music, cutter and
 * controller callbacks, mostly by logging them. Music selections and volume changes are pushed
 * into the view model from getViewModel(), and each push is skipped when that returns null. Panel
 * open and close callbacks toggle a shared animation flag that subclasses can read. The swap,
 * cutter and indicator callbacks only log, so subclasses can override them to add behaviour.
 */
package com.tencent.nijigen.videotool.fragment

import com.tencent.nijigen.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.videotool.preview.data.MusicData
import com.tencent.dorlevel.videotool.preview.music.MusicEditPanel
import com.tencent.nijigen.videotool.preview.music.MusicSettingPanel
import com.tencent.nijigen.videotool.view.ControllerPanelView
import com.tencent.nijigen.videotool.view.VideoCutterPanel
import com.tencent.nijigen.videotool.viewmodel.MusicInfo
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

abstract class PanelFragment : CompositionPreviewFragment(),
        IPanelStateChangeListener,
        MusicEditPanel.Callback,
        MusicSettingPanel.Callback,
        ControllerPanelView.OnControllerStateChangedListener,
        VideoCutterPanel.OnVideoCutListener {

    companion object {
        private const val TAG = "PanelFragment"
    }

    /**
     * Set to true by a will-open or will-close callback and back to false by the matching open or
     * closed callback. Swap callbacks leave it untouched, so it tracks only open and close
     * animations. AtomicBoolean keeps reads and writes visible across threads.
     */
    protected val isAnimationRunning: AtomicBoolean = AtomicBoolean(false)

    //======== IPanelStateChangeListener =======================================================\

    override fun onPanelWillOpen(tag: String) {
        LogUtil.d(TAG, "panel[$tag] will open.")
        isAnimationRunning.set(true)
    }

    override fun onPanelOpen(tag: String) {
        LogUtil.d(TAG, "panel[$tag] is open.")
        isAnimationRunning.set(false)
    }

    override fun onPanelStateChanging(tag: String, isOpening: Boolean, progress: Float) {
        LogUtil.d(TAG, "panel[$tag] is ${if (isOpening) "opening" else "closing"}. progress = $progress")
    }

    override fun onPanelWillClose(tag: String) {
        LogUtil.d(TAG, "panel[$tag] will close.")
        isAnimationRunning.set(true)
    }

    override fun onPanelClosed(tag: String) {
        LogUtil.d(TAG, "panel[$tag] is closed.")
        isAnimationRunning.set(false)
    }

    override fun onPanelWillSwap(oldTag: String, newTag: String) {
        LogUtil.d(TAG, "panel[$oldTag] will swap to panel[$newTag].")
    }

    override fun onPanelSwapped(oldTag: String, newTag: String) {
        LogUtil.d(TAG, "panel[$oldTag] swap to panel[$newTag].")
    }

    override fun onPanelSwapping(oldTag: String, newTag: String
                                 , oldHeight: Int, newHeight: Int
                                 , oldProgress: Float, newProgress: Float) {
        LogUtil.d(TAG, "panel[$oldTag] is swapping to panel[$newTag], $oldHeight($oldProgress) -> $newHeight($newProgress).")
    }

    // end panel state change

    //======== MusicEditPanel.Callback =======================================================\

    override fun onScrollEnd(startTime: Long, endTime: Long) {
        LogUtil.d(TAG, "onStartPositionChanged $startTime")
        // Only the start position reaches the view model; the end of the scrolled range is logged
        // nowhere and not passed on.
        getViewModel()?.updateGlobalBgmStartPosition(startTime)
    }

    override fun onItemSelected(item: MusicData, startPosition: Long) {
        LogUtil.d(TAG, "onItemSelected $item")
        // A type of 1 clears the global background music by passing null. Any other type is copied
        // into a MusicInfo that carries the start position given by the caller, with the cover
        // turned into a string.
        if (item.type == 1){
            getViewModel()?.updateGlobalBgm(null)
        } else {
            getViewModel()?.updateGlobalBgm(
                    MusicInfo(item.id, item.name, item.musicPath, item.singer, item.cover.toString(), item.duration, startPosition)
            )
        }
        // Runs after either branch, so the item becomes the playing music even when the background
        // music was cleared. The WeakReference does not keep the item alive once nothing else
        // holds it.
        MusicData.setPlayingMusic(WeakReference<MusicData>(item))
    }

    override fun onItemReselected(item: MusicData, startPosition: Long) {
        LogUtil.d(TAG, "onItemReselected $item")
    }

    override fun onItemDownloadSuccess(item: MusicData) {
        LogUtil.d(TAG, "onItemDownloadSuccess $item")
        // Reuses the selection path with the item's own stored start position, so a finished
        // download takes effect as if the user had picked the item at that point.
        onItemSelected(item, item.startPosition)
    }

    //======== MusicSettingPanel.Callback =======================================================\

    override fun onVideoVolumeChanged(volume: Float) {
        LogUtil.d(TAG, "onVideoVolumeChanged $volume")
        getViewModel()?.updateAudioVolume(volume)
        // Reported with fixed codes only after the view model call, which runs on every volume
        // change; the music volume callback below follows the same order.
        ReportManager.reportBizData("244", null, null, null, "2", "200383")
    }

    override fun onMusicVolumeChanged(volume: Float) {
        LogUtil.d(TAG, "onMusicVolumeChanged $volume")
        getViewModel()?.updateMusicVolume(volume)
        ReportManager.reportBizData("244", null, null, null, "2", "200384")
    }

    override fun onCloseClick(tag: String) {
        LogUtil.d(TAG, "onCloseClick $tag")
    }

    override fun onConfirmClick(tag: String) {
        LogUtil.d(TAG, "onConfirmClick $tag")
    }

    //======== VideoCutterPanel.OnVideoCutListener =======================================================\

    override fun onSpeedChanged(speedRate: Float, speedScale: Int) {
        LogUtil.d(TAG, "player speed changed to $speedRate(scale=$speedScale)")
    }

    /**
     * @param startOrEnd if true, the start changed; otherwise the end changed
     */
    override fun onRangeChanged(startOrEnd: Boolean, start: Float, end: Float, fromUser: Boolean) {
        // The changed endpoint gets a (*) mark. For example, startOrEnd true, start 1.0, end 5.0
        // and fromUser true log "1.0(*) - 5.0 by user".
        LogUtil.d(TAG, "player range changed to $start${if (startOrEnd) "(*)" else ""} - $end${if (!startOrEnd) "(*)" else ""} by ${if (fromUser) "user" else "setter"}")
    }

    override fun onCutCancel() {
        LogUtil.d(TAG, "player cut cancelled")
    }

    override fun onCutApply(param: VideoCutterPanel.CutParameter) {
        // Only logs the cut range and speed; nothing is applied here, so any real cut handling
        // must come from a subclass override.
        LogUtil.d(TAG, "player cut apply to ${param.start} - ${param.end} by speed ${param.speedRate}x(scale=${param.speedScale})")
    }

    //======== ControllerPanelView.OnControllerStateChangedListener =======================================================\

    override fun onIndicatorPressed() {
        LogUtil.d(TAG, "indicator is pressed.")
    }

    override fun onIndicatorMoved(progress: Float) {
        // Progress is logged as received, with no clamping or seeking here.
        LogUtil.d(TAG, "indicator is moved to $progress.")
    }

    override fun onIndicatorRelease() {
        LogUtil.d(TAG, "indicator is released.")
    }

}
