/*
 * Asks a WNS backend about danmaku on three paths: the user's sending rights, the colour choices
 * for colour danmaku, and complaints about single danmaku. Each request is subscribed on the
 * network scheduler and its result is handled on the Android main thread. The sending-rights reply
 * is not returned to a caller: it is written into BoodoDanmakuConfig, and then a StateSyncEvent
 * tells listeners to read the config again. The colour list is passed to a callback supplied by
 * the caller. Failed colour and rights queries are only logged.
 */
package com.tencent.dorlevel.danmaku.boodo

import android.annotation.SuppressLint
import android.util.SparseIntArray
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.danmaku.model.ReportReason
import com.tencent.dorlevel.danmaku.protocol.ReportDanmakuCallback
import com.tencent.dorlevel.danmaku.protocol.ReportDanmakuErrorCallback
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.ServiceConstant
import com.tencent.dorlevel.wns.WnsRequestSender
import com.tencent.dorlevel.wns.protocols.community.SComplainDanmuReq
import com.tencent.dorlevel.wns.protocols.community.SComplainDanmuRsp
import com.tencent.dorlevel.wns.protocols.community.SUinSession
import com.tencent.dorlevel.wns.protocols.comic_center.SGetBoodoDanmuColorListReq
import com.tencent.dorlevel.wns.protocols.comic_center.SGetBoodoDanmuColorListRsp
import com.tencent.dorlevel.wns.protocols.comic_center.SGetUserDanmuFlagReq
import com.tencent.dorlevel.wns.protocols.comic_center.SGetUserDanmuFlagRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * A singleton, so every caller shares the same handlers and the same BoodoDanmakuConfig state. The
 * requests go out through sendWnsRequest, inherited from WnsRequestSender.
 */
object BoodoDanmakuHandler : WnsRequestSender() {

    private const val TAG = "BoodoDanmakuHandler"

    /** Pages pulled so far per query sequence (the query error handlers end a sequence's paging). */
    val queryCountMap = SparseIntArray()

    // Server error codes mapped to user-facing messages
    private val errorMessages = mapOf(
            198026 to "多次违反弹幕规范，暂无法发射弹幕(´･_･`)",
            198028 to "暂未通过弹幕规范考试，无法发射弹幕ƪ(•̃͡ε•̃͡)∫",
            198029 to "发射太频繁啦，请10秒后再试(・∀・)つ⑩",
            198030 to "今天发射的弹幕太多啦，明天再试吧-//(ǒ.ǒ)//-"
    )

    /**
     * Takes no callback. Callers learn the result by listening for the "event_danmaku_info"
     * StateSyncEvent and then reading BoodoDanmakuConfig. If the request fails or the reply has a
     * non-zero ret, the config keeps its earlier values and no event is posted.
     */
    fun queryDanmakuSendRight() {
        sendWnsRequest("comic_user_config_mt_svr/GetUserDanmuFlag", SGetUserDanmuFlagReq(), SGetUserDanmuFlagRsp::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ThreadManager2.Schedulers.network)
                .subscribe(SendRightResponseHandler, SendRightErrorHandler)
    }

    /**
     * The callback runs only for a reply with ret 0. On a failed request or a non-zero ret it is
     * never called, so a caller must not block waiting for it.
     */
    @SuppressLint("CheckResult")
    fun queryDanmakuSendColorDanmuList(callback: ((ArrayList<String>) -> Unit)) {
        sendWnsRequest("comic_danmu_mt_svr/GetBoodoDanmuColorList", SGetBoodoDanmuColorListReq(), SGetBoodoDanmuColorListRsp::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ThreadManager2.Schedulers.network)
                .subscribe(ColorListResponseHandler(callback), ColorListErrorHandler)
    }

    /**
     * Complains about (reports) a danmaku: the reason goes as the complaint type, the user's own
     * words as its description. The callback gets whether it went through and a message to show
     * (see ReportDanmakuCallback).
     */
    @SuppressLint("CheckResult")
    fun reportDanmaku(danmakuId: String, reason: ReportReason, callback: (Boolean, String?) -> Unit) {
        // Builds a new SUinSession for each complaint. The danmaku id is the complaint target.
        val req = SComplainDanmuReq().apply {
            session = SUinSession()
            targetid = danmakuId
            type = reason.text
            desc = reason.otherReason
        }
        sendWnsRequest(ServiceConstant.CMD_REPORT_DANMAKU, req, SComplainDanmuRsp::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(ThreadManager2.Schedulers.network)
                .subscribe(ReportDanmakuCallback(callback), ReportDanmakuErrorCallback(callback))
    }

    /**
     * Holds the caller's callback, so each colour-list query gets its own handler instance.
     */
    private class ColorListResponseHandler constructor(private val callback: ((ArrayList<String>) -> Unit)) : Consumer<SGetBoodoDanmuColorListRsp> {

        override fun accept(rsp: SGetBoodoDanmuColorListRsp) {
            LogUtil.instance.info(TAG, "[danmaku_color_list] query danmaku color response: ret=${rsp.ret}, msg=${rsp.errmsg}, colorList=${rsp.colorList}")
            if (rsp.ret != 0) {
                return
            }

            // If colorList is null, the callback still runs, with an empty list. For a reply with
            // two entries, the callback gets those two color strings in the order the server sent
            // them.
            callback(ArrayList<String>().apply {
                rsp.colorList?.forEach {
                    add(it.color)
                }
            })
        }
    }
    private object ColorListErrorHandler : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            LogUtil.instance.error(TAG, "[danmaku_color_list] query danmaku color response: error: msg=${e.message} , Throwable=$e")
        }
    }

    private object SendRightErrorHandler : Consumer<Throwable> {

        override fun accept(e: Throwable) {
            LogUtil.instance.error(TAG, "[danmaku] query danmaku send right error: msg=${e.message}")
        }
    }

    /**
     * Copies one reply into the shared config, so the most recent successful reply decides what
     * the UI allows.
     */
    private object SendRightResponseHandler : Consumer<SGetUserDanmuFlagRsp> {

        override fun accept(rsp: SGetUserDanmuFlagRsp) {
            LogUtil.instance.info(TAG, "[danmaku] query danmaku send right response: ret=${rsp.ret}, msg=${rsp.errmsg}, status=${rsp.status}, status_higher=${rsp.status_higher}, hint = ${rsp.color_danmu_text}, url is ${rsp.level_jump_url}, canSendCp=${rsp.position_free_yes}, cpHint=${rsp.position_free_tips}, cpLevel=${rsp.position_free_user_level}")
            if (rsp.ret != 0) {
                return
            }
            // Only a status of exactly 1 grants the right. A 0, or any other value, makes the flag
            // false.
            BoodoDanmakuConfig.canSendDanmaku = rsp.status == 1
            BoodoDanmakuConfig.canSendColorDanmaku = rsp.status_higher == 1
            // A null colour text or jump URL is stored as an empty string. The free-position
            // fields are passed through as they arrive.
            BoodoDanmakuConfig.config.setColorDanmuText(rsp.color_danmu_text ?: "")
            BoodoDanmakuConfig.config.setLevelJumpUrl(rsp.level_jump_url ?: "")
            BoodoDanmakuConfig.config.setCanSendCp(rsp.position_free_yes)
            BoodoDanmakuConfig.config.setCpLevel(rsp.position_free_user_level)
            BoodoDanmakuConfig.config.setCpHint(rsp.position_free_tips)
            // Posted only after every config field has been written, so a listener that reads the
            // config sees the whole new state.
            RxBus.instance.post(StateSyncEvent("event_danmaku_info"))
        }
    }
}
