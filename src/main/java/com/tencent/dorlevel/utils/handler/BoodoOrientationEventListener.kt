/*
 * Turns raw sensor angles into three coarse bands (portrait, landscape, reverse landscape) and
 * reports a change only after it has held for 500 ms. Each sensor callback updates
 * currentOrientation immediately and queues a Handler message that carries the previous band. When
 * the message fires, both bands are mapped to ActivityInfo screen orientations and passed to a
 * replaceable listener, whose default applies them to the activity.
 */
package com.tencent.dorlevel.utils.handler

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.OrientationEventListener

/**
 * 根据感应器来监听方向，并调整 Activity 的屏幕方向
 */
class BoodoOrientationEventListener(
    val activity: Activity?,
    rate: Int
) : OrientationEventListener(activity, rate), Handler.Callback {

    /**
     * 是否忽略系统设置
     */
    var ignoreSysSetting = false

    /**
     * 是否只允许横屏（正向、反向都允许）
     */
    var allowLandscapeOnly = false

    /**
     * 回传转换后的方向，取值为 [ActivityInfo] 的屏幕方向。
     * @param fromOrientation from orientation
     * @param toOrientation to orientation
     */
    var onOrientationChangedListener: (fromOrientation: Int, toOrientation: Int) -> Unit = { _, newOrientation ->
        when (newOrientation) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                activity?.requestedOrientation = newOrientation
            }
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                // With allowLandscapeOnly set, portrait reports are dropped, so the activity keeps
                // whichever landscape it last received.
                if (!allowLandscapeOnly) {
                    activity?.requestedOrientation = newOrientation
                }
            }
        }
    }

    /**
     * Starts undefined, so the first angle that falls in a band counts as a change and schedules a
     * report.
     */
    private var currentOrientation = ORIENTATION_UNDEF

    /**
     * Handler(Callback) binds to the constructing thread's Looper, so construction needs a thread
     * with one, and handleMessage runs on that thread.
     */
    private val handler = Handler(this)

    override fun onOrientationChanged(orientation: Int) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return
        }

        // 如果不忽略系统设置，且系统有锁定方向，则不需要进行回调
        if (!ignoreSysSetting && Settings.System.getInt(activity?.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
            return
        }

        // 算出换算后的方向
        val newOrientation = when {
            (orientation > 315 || orientation < 45) -> ORIENTATION_PORT

            (226 <= orientation && 314 >= orientation) -> ORIENTATION_LAND

            (46 <= orientation && 224 >= orientation) -> ORIENTATION_LAND_REVERSE

            else -> ORIENTATION_UNDEF
        }

        // 方向变化后通过 Handler 延迟 500ms 处理，期间新的变化会替换旧的消息
        if (newOrientation != currentOrientation) {
            // arg1 holds the band just before this change, not the last reported one; for example,
            // PORT to LAND and back to PORT within 500 ms reports LAND to PORT.
            val old = currentOrientation
            currentOrientation = newOrientation

            // Removing the pending message debounces changes, so only a band held 500 ms without
            // another change is delivered.
            handler.removeMessages(MSG_SWITCH_ORIENTATION)
            val msg = handler.obtainMessage(MSG_SWITCH_ORIENTATION)
            msg.arg1 = old
            handler.sendMessageDelayed(msg, 500)
        }
    }

    /**
     * The target band is read when the message is delivered rather than from the message itself,
     * and returning true marks it handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        notifyOrientationChange(msg.arg1, currentOrientation)
        return true
    }

    /**
     * 把方向转换成屏幕方向后回调监听
     */
    private fun notifyOrientationChange(from: Int, to: Int) {
        onOrientationChangedListener(mapOrientation(from), mapOrientation(to))
    }

    /**
     * Any value other than the two landscape codes, including ORIENTATION_UNDEF, maps to
     * SCREEN_ORIENTATION_PORTRAIT.
     */
    private fun mapOrientation(orientation: Int): Int {
        // 竖屏
        var newOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        when (orientation) {
            ORIENTATION_LAND -> {
                // 逆时针
                newOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            ORIENTATION_LAND_REVERSE -> {
                // 顺时针
                newOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            }
        }
        return newOrientation
    }

    /**
     * The ORIENTATION_* values are this class's own band codes, separate from ActivityInfo values,
     * and mapOrientation converts between them.
     */
    companion object {
        private const val MSG_SWITCH_ORIENTATION = 1
        const val ORIENTATION_UNDEF = -1
        const val ORIENTATION_LAND = 0
        const val ORIENTATION_PORT = 1
        const val ORIENTATION_LAND_REVERSE = 2
    }
}
