/*
 * Fans each user action on the video controls, such as back, play/pause, seek, volume/brightness
 * gestures, share, section and definition picks, out to every registered VideoUserActionListener.
 * Each overridden callback loops over the shared listener list in registration order and passes
 * its arguments on unchanged. The list is filled by addVideoUserActionListener and emptied by
 * clear. With no listeners, every callback does nothing. An exception thrown by one listener stops
 * delivery to the listeners after it.
 */
package com.tencent.dorlevel.av.listener

import com.tencent.dorlevel.av.controller.data.VideoSection
import com.tencent.dorlevel.av.controller.view.ShareResult
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 用户操作事件分发类
 */
class AVUserActionCombListener : VideoUserActionListener {

    /**
     * A CopyOnWriteArrayList makes each for-loop walk a snapshot. A listener added, or a clear()
     * made, during dispatch therefore throws no ConcurrentModificationException and only takes
     * effect from the next event. Every write copies the backing array.
     */
    private val listeners: MutableList<VideoUserActionListener> = CopyOnWriteArrayList()

    /**
     * 后退按钮被点击
     */
    override fun onBackClick(closeActivity: Boolean) {
        // Listeners are called one after another on the caller's thread, in the order they were
        // added.
        for (listener in listeners) {
            listener.onBackClick(closeActivity)
        }
    }

    /**
     * 下一个分P按钮被点击
     */
    override fun onNextSectionClick() {
        for (listener in listeners) {
            listener.onNextSectionClick()
        }
    }

    /**
     * 暂停按钮被点击
     */
    override fun onPauseClick() {
        for (listener in listeners) {
            listener.onPauseClick()
        }
    }

    /**
     * 暂停按钮被双击
     */
    override fun onPauseDoubleTap() {
        for (listener in listeners) {
            listener.onPauseDoubleTap()
        }
    }

    /**
     * 空白区域被点击
     * @param isVisible 是否可见
     */
    override fun onBlankClick(isVisible: Boolean) {
        for (listener in listeners) {
            listener.onBlankClick(isVisible)
        }
    }

    /**
     * 亮度变化
     * @param isPlaying 是否开始播放
     */
    override fun onBrightnessScroll(isPlaying: Boolean) {
        for (listener in listeners) {
            listener.onBrightnessScroll(isPlaying)
        }
    }

    /**
     * 全屏按钮被点击
     * @param fullscreen 是否全屏
     */
    override fun onFullscreen(fullscreen: Boolean) {
        for (listener in listeners) {
            listener.onFullscreen(fullscreen)
        }
    }

    /**
     * 锁定播放控制按钮被点击
     * @param lockAction 是否锁定
     */
    override fun onLockClick(lockAction: Boolean) {
        for (listener in listeners) {
            listener.onLockClick(lockAction)
        }
    }

    /**
     * 追踪视频播放时间
     * @param duration  当前视频播放时长
     * @param totalDuration 视频总时长
     */
    override fun onTraceDuration(duration: Int, totalDuration: Int) {
        // Two overloads exist. This one forwards only to the two-argument onTraceDuration of each
        // listener and does not route into the three-argument form below.
        for (listener in listeners) {
            listener.onTraceDuration(duration, totalDuration)
        }
    }

    /**
     * 静音状态变化
     * @param isMute 是否开启了静音
     */
    override fun onMuteChanged(isMute: Boolean) {
        for (listener in listeners) {
            listener.onMuteChanged(isMute)
        }
    }

    /**
     * Carries startTs as well and goes only to the matching three-argument overload on each
     * listener.
     */
    override fun onTraceDuration(startTs: Int, duration: Int, totalDuration: Int) {
        for (listener in listeners) {
            listener.onTraceDuration(startTs, duration, totalDuration)
        }
    }

    /**
     * A null item is passed through as null, so each listener must handle it.
     */
    override fun onShareClick(actionsheetItem: ActionSheetItem?) {
        for (listener in listeners) {
            listener.onShareClick(actionsheetItem)
        }
    }

    override fun onStopTrackingTouch(isPlaying: Boolean) {
        for (listener in listeners) {
            listener.onStopTrackingTouch(isPlaying)
        }
    }

    override fun onShareResult(type: ShareType, result: ShareResult) {
        for (listener in listeners) {
            listener.onShareResult(type, result)
        }
    }

    override fun onSectionButtonClick() {
        for (listener in listeners) {
            listener.onSectionButtonClick()
        }
    }

    override fun onSectionSorterClick() {
        for (listener in listeners) {
            listener.onSectionSorterClick()
        }
    }

    override fun onSectionItemClick(section: VideoSection) {
        for (listener in listeners) {
            listener.onSectionItemClick(section)
        }
    }

    /**
     * originalDef may be null and is forwarded as-is; selectedDef is always non-null.
     */
    override fun onDefinitionClick(originalDef: com.tencent.dorlevel.av.controller.data.VideoDefinition?, selectedDef: com.tencent.dorlevel.av.controller.data.VideoDefinition) {
        for (listener in listeners) {
            listener.onDefinitionClick(originalDef, selectedDef)
        }
    }

    /**
     * 播放按钮被双击
     */
    override fun onPlayDoubleTap() {
        for (listener in listeners) {
            listener.onPlayDoubleTap()
        }

    }

    override fun onVolumeScroll(isPlaying: Boolean) {
        for (listener in listeners) {
            listener.onVolumeScroll(isPlaying)
        }
    }

    /**
     * 进度变化
     * @param isPlaying 是否正在播放
     */
    override fun onProgressScroll(isPlaying: Boolean) {
        for (listener in listeners) {
            listener.onProgressScroll(isPlaying)
        }
    }

    /**
     * 播放按钮被点击
     */
    override fun onPlayClick() {
        for (listener in listeners) {
            listener.onPlayClick()
        }
    }

    fun addVideoUserActionListener(l: VideoUserActionListener) {
        // contains() compares with equals(), so registering the same listener twice leaves one
        // entry, and it gets each event once.
        if (!listeners.contains(l)) {
            listeners.add(l)
        }
    }

    fun clear() {
        // Removes all listeners at once; later events reach no one until listeners are added
        // again.
        listeners.clear()
    }

}
