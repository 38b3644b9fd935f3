/*
 * Opens the emoticon panel set up for danmaku input and remembers the last position type and
 * colour chosen in it. Each openDanmakuPanel call writes those remembered values into the options'
 * extra info. It then returns a shared RxBus subscription that updates them from DanmakuEditEvent
 * on the main thread. The subscription is created on the first open and reused on later opens, and
 * dispose ends it.
 */
package com.tencent.dorlevel.danmaku.editor

import android.app.Activity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.comment.EmoticonPanelActivity
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.DanmakuEditEvent
import com.tencent.dorlevel.hybrid.PositionType
import com.tencent.dorlevel.utils.view.resources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class DanmakuSender(private val config: BoodoDanmakuConfig = BoodoDanmakuConfig()) {

    /**
     * Holds the cached subscription, which is null until the first openDanmakuPanel call.
     */
    private var danmakuSubscriber: Disposable? = null
    /**
     * Stays null until a matching DanmakuEditEvent arrives, so the first open passes null for both
     * the type and the colour.
     */
    private var lastDanmakuType: PositionType? = null
    private var lastDanmakuColor: Int? = null

    private fun obtainDanmakuSubscriber(): Disposable {
        // Returns the cached subscription if one exists. Otherwise it subscribes and stores the
        // new Disposable through also, so repeated opens do not stack extra subscribers.
        return danmakuSubscriber ?: RxBus.toFlowable(DanmakuEditEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    // 1: position type changed, 2: colour changed
                    when (event.type) {
                        // The as? cast turns an extra of another type into null, which clears the
                        // remembered value instead of throwing.
                        1 -> lastDanmakuType = event.extra as? PositionType
                        2 -> lastDanmakuColor = event.extra as? Int
                    }
                }.also { danmakuSubscriber = it }
    }

    fun openDanmakuPanel(activity: Activity, options: Options): Disposable {
        // Changes the caller's ExtraInfo in place so the panel starts with the previous choice.
        // For example, after a type-1 event carrying a PositionType, that type's value is copied
        // into danmakuType here.
        options.extraInfo.defaultColor = lastDanmakuColor
        options.extraInfo.danmakuType = lastDanmakuType?.value
        // Both the length limit and the over-length tip text come from config through the same
        // getMaxLength value, so they always agree.
        EmoticonPanelActivity.open(activity = activity,
                fragmentType = 1000,
                title = options.title,
                defaultHint = options.defaultHint,
                maxLength = config.getMaxLength(),
                maxLengthTip = activity.getString(R.string.danmaku_text_send_over_length, config.getMaxLength()),
                isLengthLimited = config.isLengthLimited(),
                lengthLimitCount = config.getLimitCount(),
                sendButtonAsImage = true,
                sendButtonImageRes = R.drawable.btn_danmaku_sender,
                clearAfterSend = false,
                hideEmoji = options.isHideEmoji,
                extraInfo = options.extraInfo,
                danmukuItemType = options.danmakuType,
                debugDanmakuColorList = options.colorList,
                marginTop = options.marginTop,
                panelHeight = options.danmakuViewHeight,
                isFullscreen = options.isFullscreen)
        // The caller receives the same Disposable that dispose() acts on, so disposing it from
        // either side stops the updates.
        return obtainDanmakuSubscriber()
    }

    fun dispose() {
        // Does nothing if the panel was never opened, because the field is still null.
        danmakuSubscriber?.dispose()
    }

    /**
     * Holds the settings for one panel opening. Only extraInfo is required, and openDanmakuPanel
     * writes into it.
     */
    data class Options(val extraInfo: EmoticonPanelActivity.ExtraInfo,
                       val title: String = resources.getString(R.string.danmaku_editor_title),
                       val defaultHint: String = "",
                       val isHideEmoji: Boolean = true,
                       val danmakuType: Int = 1,
                       val isFullscreen: Boolean = false,
                       val colorList: ArrayList<String>? = null,
                       val marginTop: Int = 0,
                       val danmakuViewHeight: Int = 0)

}
