/*
 * Runs the gift-pack flow as a singleton: it keeps a "came from recommend page" flag and a
 * persisted "gift received" flag, fetches gift info over WNS, and opens GiftDialog depending on
 * the response, while receiveGift hands back a claim request for the caller to subscribe to.
 * getGiftsDetail is the only producer of shared state: it caches giftInfo, consumes showToastFlag,
 * and registers its subscription in disposables. clear, reset and the non-guide branch of
 * dealOldUser cancel those pending fetches, so a dialog never opens once they have run. Network
 * work runs on the wns scheduler and every result callback runs on the main thread.
 */
package com.tencent.dorlevel.gift

import android.app.Activity
import android.content.Context
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.community.SGetGiftInfoReq
import com.tencent.dorlevel.wns.protocols.community.SGetGiftInfoRsp
import com.tencent.dorlevel.wns.protocols.community.SReceiveGiftReq
import com.tencent.dorlevel.wns.protocols.community.SReceiveGiftRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Gift 工具类
 */
object GiftUtils {
    /**
     * Only getGiftsDetail adds to this, and CompositeDisposable.clear() disposes the members but
     * leaves the container usable, so later requests can still be added after a clear.
     */
    private val disposables = CompositeDisposable()
    /**
     * Written only by the getGiftsDetail success callback, including responses with a nonzero ret;
     * neither clear nor reset sets it back to null.
     */
    private var giftInfo: SGetGiftInfoRsp? = null
    /**
     * When true, the next fetched response with ret 140005 or 140001 triggers
     * onReceiveGiftComplete and sets the flag back to false; a failed fetch also sets it to false,
     * so it acts for one request at most.
     */
    var showToastFlag = false
    /**
     * 是否从推荐页跳转过来的标记位
     */
    private var isRecommendGuide = false

    /**
     * 是否从推荐页跳转过来
     */
    fun getFromRecommendGuide(): Boolean {
        return isRecommendGuide
    }

    /**
     * 设置 是否从推荐页跳转过来
     */
    fun setFromRecommendGuide(flag: Boolean, callFrom: String) {
        // callFrom is used only in the log line, to trace which caller changed the flag.
        isRecommendGuide = flag
        LogUtil.debug("GiftUtils", StringOptimizer.obtainStringBuilder()
                .append("GiftUtils.setFromRecommendGuide isRecommendGuide is ")
                .append(isRecommendGuide)
                .append(",call from ")
                .append(callFrom)
                .append('.').let {
            StringOptimizer.recycleStringBuilder(it)
            it.toString()
        })
    }

    /**
     * 检查是否领取过礼包
     */
    fun hasReceiveGift(): Boolean {
        // Reads the flag that handleReceiveGiftSuccess writes; it is false until that method has
        // run once.
        return SpConfigManager.getValue("GiftUtils", "has_receive_gifts", false, true)
    }

    /**
     * 领取礼包成功回调
     */
    fun handleReceiveGiftSuccess() {
        // Nothing in this object ever writes false back, so after this call hasReceiveGift stays
        // true.
        SpConfigManager.setValue("GiftUtils", "has_receive_gifts", true, true)
    }

    /**
     * 检查是否需要展示礼包弹窗
     */
    fun needShowGift(): Boolean {
        LogUtil.debug("GiftUtils", StringOptimizer.obtainStringBuilder()
                .append("needShowGift AccountUtil.getLoginCount() is ")
                .append(AccountUtil.getLoginCount())
                .append(',')
                .append("account ")
                .append(AccountUtil.getAccount()?.uin ?: 0L)
                .append(" hasReceiveGift() is ")
                .append(hasReceiveGift()).let {
            StringOptimizer.recycleStringBuilder(it)
            it.toString()
        })
        // Example: login count 1 with the gift already received still gives true; login count 3
        // without the gift gives true; only login count 3 with the gift received gives false.
        return !hasReceiveGift() || (AccountUtil.getLoginCount() == 1L)
    }

    /**
     * 展示礼包弹窗
     */
    fun showGiftsDialog(activity: Activity, isRecommendGuide: Boolean) {
        // Only starts the asynchronous fetch; any dialog opens later on the main thread, and clear
        // or reset before then prevents it.
        getGiftsDetail(activity, isRecommendGuide)
    }

    /**
     * 获取礼包详情
     */
    fun dealOldUser(context: Context, giftInfoRsp: SGetGiftInfoRsp?, isRecommendGuide: Boolean = false) {
        // With the guide flag, a dialog opens only for a non-null response and an Activity
        // context, otherwise nothing happens. Without the flag, pending fetches are cancelled
        // instead.
        if (isRecommendGuide) {
            if (giftInfoRsp != null && context is Activity) {
                GiftDialog.openGiftDialog(context, giftInfoRsp)
            }
        } else {
            clear()
        }
    }

    /** The gift info of the last successful getGiftInfo request, or null. */
    fun getGiftInfo(): SGetGiftInfoRsp? = giftInfo

    /** Drops pending gift requests (their dialogs would open on a finished screen). */
    fun reset() {
        // Clearing the flag as well keeps a later fetch from reporting a claim result that this
        // reset has made stale.
        clear()
        showToastFlag = false
    }

    private fun getGiftsDetail(activity: Activity, isRecommendGuide: Boolean) {
        LogUtil.debug("GiftUtils", StringOptimizer.obtainStringBuilder()
                .append("getGiftsDetail sendWnsRequest activity is ")
                .append(activity)
                .append(",isRecommendGuide is ")
                .append(isRecommendGuide)
                .append(" .").let {
            StringOptimizer.recycleStringBuilder(it)
            it.toString()
        })
        val wnsRequest = ToServiceMsg.build<SGetGiftInfoReq> {
            setCmd("community.GiftInfoServer.GiftInfoObj/getGiftInfo")
            setRequestPacket(SGetGiftInfoReq())
        }
        // Subscribing on the wns scheduler keeps the request off the main thread, and observeOn
        // delivers results to the main thread because GiftDialog is opened from these callbacks;
        // map unwraps the payload from the response wrapper.
        val subscription = WnsClient.INSTANCE.sendWnsRequest(wnsRequest, SGetGiftInfoRsp::class.java).
                subscribeOn(ThreadManager2.Schedulers.wns).
                observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.data
                }
                .subscribe({
                    giftInfo = it
                    LogUtil.debug("GiftUtils", StringOptimizer
                            .obtainStringBuilder()
                            .append("getGiftsDetail success, ")
                            .append("")
                            .append(it.ret).append(", ")
                            .append("userType = ")
                            .append(it.user_type).append(", ")
                            .append("reason = ")
                            .append(it.reason).append(", ")
                            .append("ruleTips = ")
                            .append(it.ruleTips).append(", ")
                            .append("taskJumpUrl = ")
                            .append(it.task_jump_url).append(',')
                            .append("isRecommendGuide = ")
                            .append(isRecommendGuide).append(',')
                            .append("activity is ")
                            .append(activity).append('.').let {
                        StringOptimizer.recycleStringBuilder(it)
                        it.toString()
                    })
                    // For a nonzero ret, the dialog opens only when the guide flag is set, but the
                    // "no_gift_for_old_user" event is posted in every such case. Example: ret
                    // 140001 with showToastFlag true reports, clears the flag, then posts the
                    // event.
                    if (it.ret != 0) {
                        if (showToastFlag && (it.ret == 140005 || it.ret == 140001)) {
                            showToastFlag = false
                            onReceiveGiftComplete(it.ret, true)
                        }
                        // 从推荐页引导过来的，展示弹窗
                        if (isRecommendGuide) {
                            GiftDialog.openGiftDialog(activity, it)
                            ReportManager2.report("", operObjType = "", operObjId = "",
                                    ext1 = when (it.ret) {
                                        140005 -> ""
                                        140001 -> ""
                                        else -> ""
                                    }
                            )
                        }
                        RxBus.post(GiftEvent("no_gift_for_old_user"))
                    } else {
                        // With ret 0, only the NEW_USER and USERBY_QQ user types open the dialog;
                        // other types do nothing and post no event.
                        when (it.user_type) {
                            GiftDialog.NEW_USER -> {
                                GiftDialog.openGiftDialog(activity, it)
                            }
                            GiftDialog.USERBY_QQ -> {
                                GiftDialog.openGiftDialog(activity, it)
                            }
                        }
                    }
                }, {
                    // The code and message come from WnsBusinessException when available;
                    // otherwise the code falls back to ReadHelper.getNullDataErrorCode() and the
                    // message falls back to the exception message or an empty string. Both are
                    // used only for logging.
                    val err_code = if (it is WnsBusinessException) {
                        it.errorCode
                    } else {
                        ReadHelper.getNullDataErrorCode()
                    }
                    val err_msg = (it as? WnsBusinessException)?.errorMsg ?: it.message ?: ""
                    LogUtil.debug("GiftUtils", StringOptimizer
                            .obtainStringBuilder()
                            .append("errorCode=").append(err_code).append("errorMsg=").append(err_msg)
                            .let {
                        StringOptimizer.recycleStringBuilder(it)
                        it.toString()
                    })
                    // Clearing the flag here keeps a failed request from leaving a result report
                    // pending for a later fetch.
                    showToastFlag = false
                })
        // Registering the subscription lets clear() and reset() cancel it before its callbacks
        // run.
        disposables.add(subscription)
    }

    /**
     * 领取礼包成功后的回调
     */
    fun onReceiveGiftComplete(resultCode: Int, report: Boolean) {
        // With report false, nothing happens. Otherwise result 0 sends one report, and every other
        // code sends a report whose ext1 is chosen by the code.
        if (report) {
            if (resultCode == 0) {
                ReportManager2.report("", operObjType = "", operObjId = "")
            } else {
                ReportManager2.report("", operObjType = "", operObjId = "",
                        ext1 = when (resultCode) {
                            140005 -> ""
                            140001 -> ""
                            else -> ""
                        }
                )
            }
        }
    }

    /**
     * 去领取礼包
     * @param gift_id 礼包id
     */
    fun receiveGift(gift_id: Int, medal_lv_id: Int): Observable<SReceiveGiftRsp> {
        // Both ids are copied into the request packet, and they are logged while the request is
        // being built.
        val wnsRequest = ToServiceMsg.build<SReceiveGiftReq> {
            setCmd("community.GiftInfoServer.GiftInfoObj/receiveGift")
            setRequestPacket(SReceiveGiftReq().apply {
                this.gift_id = gift_id
                this.medal_lv_id = medal_lv_id
            })
            LogUtil.debug("community.GiftInfoServer.GiftInfoObj/receiveGift", StringOptimizer.obtainStringBuilder()
                    .append("gift_id = ").append(gift_id).append("   medal_lv_id = ").append(medal_lv_id)
                    .let {
                        StringOptimizer.recycleStringBuilder(it)
                        it.toString()
                    })
        }
        // Unlike getGiftsDetail, this stream is not added to disposables, so clear() and reset()
        // do not cancel it; the caller owns the subscription and its disposal.
        return WnsClient.INSTANCE.sendWnsRequest(wnsRequest, SReceiveGiftRsp::class.java).
                subscribeOn(ThreadManager2.Schedulers.wns).
                observeOn(AndroidSchedulers.mainThread()).
                map {
                    it.data
                }
    }

    /**
     * Called by reset and by dealOldUser when the guide flag is off; it cancels only the fetches
     * started by getGiftsDetail.
     */
    fun clear() {
        disposables.clear()
    }
}
