package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.controller.data.VideoDefinition
import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.view.ShareResult
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem

/**
 * What the user does with a video (or audio) view: its buttons, gestures and panels, for the
 * reports. Every callback has an empty default, so implementers override only what they need.
 */
interface VideoUserActionListener {

    fun onBackClick(closeActivity: Boolean) {}

    fun onNextSectionClick() {}

    fun onPauseClick() {}

    fun onPauseDoubleTap() {}

    fun onBlankClick(isVisible: Boolean) {}

    fun onBrightnessScroll(isPlaying: Boolean) {}

    fun onFullscreen(fullscreen: Boolean) {}

    fun onLockClick(lockAction: Boolean) {}

    fun onTraceDuration(duration: Int, totalDuration: Int) {}

    fun onMuteChanged(isMute: Boolean) {}

    fun onTraceDuration(startTs: Int, duration: Int, totalDuration: Int) {}

    fun onShareClick(actionsheetItem: ActionSheetItem?) {}

    fun onStopTrackingTouch(isPlaying: Boolean) {}

    fun onShareResult(type: ShareType, result: ShareResult) {}

    fun onSectionButtonClick() {}

    fun onSectionSorterClick() {}

    fun onSectionItemClick(section: VideoSection) {}

    fun onDefinitionClick(originalDef: VideoDefinition?, selectedDef: VideoDefinition) {}

    fun onPlayDoubleTap() {}

    fun onVolumeScroll(isPlaying: Boolean) {}

    fun onProgressScroll(isPlaying: Boolean) {}

    fun onPlayClick() {}
}
