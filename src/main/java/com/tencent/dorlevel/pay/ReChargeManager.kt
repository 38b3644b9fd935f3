/*
 * Wraps the Midas payment SDK so the app can start game-currency top-ups and month-card
 * subscriptions for the logged-in QQ or WeChat account and report the outcome to a
 * ReChargeCallback. Requests are built from the current account plus MidasBusinessRequestParams,
 * then passed to realPurchaseAction, which launches the SDK and turns its response into a
 * ReChargeInfo delivered on the UI thread. The shared flag isInited makes SDK setup happen once,
 * and each request builder also calls initMidasEnv, so a payment started before initMidas still
 * initializes the SDK. The flag isCharge and the timestamp clickTimeSlice together allow only one
 * payment at a time. reset clears isInited so setup can run again.
 */
package com.tencent.dorlevel.pay

import android.app.Activity
import android.content.Context
import android.os.Looper
import com.tencent.caster.lib.StringOptimizer
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.midas.api.APMidasResponse
import com.tencent.midas.api.IAPMidasPayCallBack
import com.tencent.midas.api.request.APMidasBaseRequest
import com.tencent.midas.api.request.APMidasGameRequest
import com.tencent.midas.api.request.APMidasSubscribeRequest
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.ReportHelper
import com.tencent.dorlevel.account.login.QQAccount
import com.tencent.dorlevel.account.login.WXAccount
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.comic_center.CouponList
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

object ReChargeManager {

    const val PAY_ENV_RELEASE = "release"

    const val DEFAULT_PAY_ENV = PAY_ENV_RELEASE

    /**
     * Offer types read by buildMidasRequest; any other value falls back to a game request built
     * without params.
     */
    const val RECHARGE_TYPE_BOBI = 1

    const val RECHARGE_TYPE_XINGYUE_CARD = 2

    private const val TAG = "ReChargeManager"

    // minimum interval between two charge clicks, in ms
    private const val INTERVAL = 3000L

    /**
     * Time in ms of the last click accepted by isFastClick; it is updated only when a click is let
     * through.
     */
    var clickTimeSlice: Long = 0L

    /**
     * Set to true once by initMidasEnv and back to false only by reset.
     */
    private val isInited = AtomicBoolean(false)

    var couponList: ArrayList<CouponList> = ArrayList() // coupons可用列表

    /**
     * True from the moment launchPay is called until either SDK callback fires; it blocks a second
     * concurrent payment.
     */
    val isCharge = AtomicBoolean(false)

    /**
     * Built once, when the object is first initialized, from a fixed prefix plus the channel of
     * AppSettings; the same value is sent as pf in every request.
     */
    var pf: String = run {
        val sb = StringOptimizer.obtainStringBuilder()
        sb.append("qq_m_qq-2001-android-").append(AppSettings.channel)
        StringOptimizer.recycleStringBuilder(sb)
        sb.toString()
    }

    /**
     * Does nothing unless logged in and not yet initialized. The remote config key
     * pay.initInSubThread picks the thread; a missing config or key gives false, so setup is
     * posted to the UI handler.
     */
    fun initMidas() {
        if (AccountUtil.LoginState.isLogin() && !isInited()) {
            val remoteConfig = CommonConfig.RemoteConfig.getConfig()
            val paySetting = remoteConfig?.optJSONObject("pay")
            val initInSubThread = paySetting?.optBoolean("initInSubThread") ?: false
            val app = BaseApplicationLike.gApplicationLike.application
            if (initInSubThread) {
                val sb = StringOptimizer.obtainStringBuilder().append("initMidas in subThread :").append(initInSubThread)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.debug(TAG, sb.toString())
                ThreadManager2.postDelayed3(Runnable {
                    // getMediasRequest already calls initMidasEnv when an account exists, so this
                    // outer call only takes effect when it did not (no account), thanks to the
                    // compareAndSet guard.
                    initMidasEnv(app, getMediasRequest(app, null))
                }, 8)
            } else {
                val sb = StringOptimizer.obtainStringBuilder().append("initMidas in UIThread :").append(initInSubThread)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.debug(TAG, sb.toString())
                ThreadManager2.getUiHandler().post {
                    initMidasEnv(app, getMediasRequest(app, null))
                }
            }
        } else {
            LogUtil.debug(TAG, "not login or has init")
        }
    }

    /**
     * Only flips the flag; it makes no SDK call, so the next initMidas or request build runs
     * setEnv and init again.
     */
    fun reset() {
        isInited.compareAndSet(true, false)
    }

    fun isInited(): Boolean = isInited.get()


    /**
     * compareAndSet lets only one caller across threads run setEnv, setLogEnable and init until
     * reset is called.
     */
    private fun initMidasEnv(context: Context, request: APMidasBaseRequest) {
        if (isInited.compareAndSet(false, true)) {
            val envType = DEFAULT_PAY_ENV
            val sb = StringOptimizer.obtainStringBuilder().append("initMidasEnv ").append(envType)
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.debug(TAG, sb.toString())
            APMidasPayAPI.setEnv(envType)
            APMidasPayAPI.setLogEnable(false)
            APMidasPayAPI.init(context, request)
        }
    }

    /**
     * Top-ups always use a game request that carries the caller's params.
     */
    private fun charge(activity: Activity, params: MidasBusinessRequestParams, callback: ReChargeCallback? = null) {
        val sb = StringOptimizer.obtainStringBuilder().append("now start charge ").append(params)
        StringOptimizer.recycleStringBuilder(sb)
        LogUtil.debug(TAG, sb.toString())
        realPurchaseAction(activity, getMediasRequest(activity, params), callback)
    }

    /**
     * DSL overload: the lambda configures a fresh ReChargeListenerHelper, which is then passed on
     * as the callback.
     */
    fun charge(activity: Activity, params: MidasBusinessRequestParams, init: ReChargeListenerHelper.() -> Unit) {
        val helper = ReChargeListenerHelper().apply { init() }
        charge(activity, params, helper)
    }

    fun subscribeMonthCard(activity: Activity, params: MidasBusinessRequestParams, callback: ReChargeCallback? = null) {
        realPurchaseAction(activity, buildMidasRequest(activity, RECHARGE_TYPE_XINGYUE_CARD, params), callback)
    }

    /**
     * The SDK callback is built first but is used only if the gate below lets the payment through;
     * every SDK outcome clears isCharge.
     */
    private fun realPurchaseAction(activity: Activity, request: APMidasBaseRequest, callback: ReChargeCallback? = null) {
        val realCallBack = object : IAPMidasPayCallBack {
            // The SDK reports an expired session: the local login is cleared and onFail gets code
            // -1 on the UI thread.
            override fun MidasPayNeedLogin() {
                isCharge.set(false)
                LogUtil.error(TAG, "MidasPayNeedLogin")
                AccountUtil.LoginState.clearLogin()
                val result = ReChargeInfo()
                result.resultCode = -1
                result.resultMsg = "account's token is expired, need login again!"
                ThreadManager2.getUiHandler().post {
                    callback?.onFail(result)
                }
            }

            override fun MidasPayCallBack(response: APMidasResponse?) {
                var sb = StringOptimizer.obtainStringBuilder().append("MidasPayCallBack ").append(response)
                StringOptimizer.recycleStringBuilder(sb)
                LogUtil.debug(TAG, sb.toString())
                // Cleared before any result handling, so a new payment can start even if the
                // callback below throws.
                isCharge.set(false)
                if (response != null) {
                    sb = StringOptimizer.obtainStringBuilder().append("MidasPayCallBack resultCode: ").append(response.resultCode)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.debug(TAG, sb.toString())
                    sb = StringOptimizer.obtainStringBuilder().append("MidasPayCallBack resultMsg: ").append(response.resultMsg)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.debug(TAG, sb.toString())
                    sb = StringOptimizer.obtainStringBuilder().append("MidasPayCallBack realSaveNum: ").append(response.realSaveNum)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.debug(TAG, sb.toString())
                    sb = StringOptimizer.obtainStringBuilder().append("MidasPayCallBack payChannel: ").append(response.payChannel)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.debug(TAG, sb.toString())
                    sb = StringOptimizer.obtainStringBuilder().append("MidasPayCallBack payState: ").append(response.payState)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.debug(TAG, sb.toString())
                    sb = StringOptimizer.obtainStringBuilder().append("MidasPayCallBack provideState: ").append(response.provideState)
                    StringOptimizer.recycleStringBuilder(sb)
                    LogUtil.debug(TAG, sb.toString())
                    val payChannel = response.payChannel
                    val result = ReChargeInfo()
                    result.chargeNum = response.realSaveNum //实际充值金额
                    result.payChannel = response.payChannel //支付渠道
                    result.payState = response.payState //支付状态
                    result.provideState = response.provideState //发货状态
                    // Mapping examples: resultCode 0 and payState 0 give 0; resultCode 0 and
                    // payState 1 give 2; resultCode 2 with any payState gives 2; resultCode 1 and
                    // payState 0 give -1 with the SDK message. originResultCode keeps the raw SDK
                    // code.
                    if (response.resultCode == 0 && response.payState == 0) { //支付成功
                        result.resultCode = 0
                        result.resultMsg = "pay success!"
                    } else if (response.resultCode == 2 || response.payState == 1) { //支付取消
                        result.resultCode = 2
                        result.resultMsg = "pay is cancel!"
                    } else {
                        result.resultCode = -1
                        result.resultMsg = response.resultMsg
                        sb = StringOptimizer.obtainStringBuilder().append("pay error: ").append(response.resultMsg)
                        StringOptimizer.recycleStringBuilder(sb)
                        LogUtil.error(TAG, sb.toString()) //其他错误，发货失败、支付失败等
                    }
                    result.originResultCode = response.resultCode
                    if (result.resultCode == 0) {
                        // Callbacks always run on the main thread, directly when already on it and
                        // otherwise posted to the UI handler.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            callback?.onSuccess(result)
                        } else {
                            ThreadManager2.getUiHandler().post {
                                callback?.onSuccess(result)
                            }
                        }
                    } else {
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            callback?.onFail(result)
                        } else {
                            ThreadManager2.getUiHandler().post {
                                callback?.onFail(result)
                            }
                        }
                    }
                    // Every non-null response is reported with channel, message (empty if null)
                    // and raw result code.
                    ReportHelper.ReportSender.report(ReportManager2, "pay", "recharge",
                            response.payChannel.toString(), response.resultMsg ?: "", response.resultCode.toString())
                }
                // A null response calls no callback at all; it is only reported, with code 100.
                if (response == null) {
                    ReportHelper.ReportSender.report(ReportManager2, "pay", "recharge",
                            "-1", "unknown error", 100.toString())
                }
            }
        }
        // isFastClick runs first, so a click inside the interval is rejected without touching
        // isCharge. A click outside it records its time even if isCharge is already set.
        // Rejections give code 4 through onFail, called directly on the caller's thread, not
        // posted.
        if (isFastClick() || !isCharge.compareAndSet(false, true)) {
            val result = ReChargeInfo()
            result.resultCode = 4
            result.resultMsg = "midas only can recharge once at a time!"
            callback?.onFail(result)
        } else {
            LogUtil.debug(TAG, "is paying ")
            APMidasPayAPI.launchPay(activity, request, realCallBack)
        }
    }


    /**
     * Selects the request kind; only RECHARGE_TYPE_XINGYUE_CARD is passed in by the shown callers.
     */
    private fun buildMidasRequest(context: Context, offerType: Int, params: MidasBusinessRequestParams): APMidasBaseRequest {
        val request = when (offerType) {
            RECHARGE_TYPE_BOBI -> getMediasRequest(context, params)
            RECHARGE_TYPE_XINGYUE_CARD -> getSubscribeMonthCardRequest(context, params)
            else -> getMediasRequest(context, null)
        }
        return request
    }

    /**
     * Unlike the game request, offerId, isCanChange and reserv come from params. Without a
     * logged-in account only offerId is set.
     */
    private fun getSubscribeMonthCardRequest(context: Context, params: MidasBusinessRequestParams): APMidasSubscribeRequest {
        val request = APMidasSubscribeRequest()
        request.offerId = params.offerId
        val account = AccountUtil.LoginState.getAccount()
        if (account != null) {
            // Set for any account type; the QQ branch sets the same value again, and account types
            // other than QQ or WeChat get no session fields.
            request.openId = account.token
            when (account) {
                is QQAccount -> {
                    request.sessionId = "openid"
                    request.sessionType = "kp_actoken"
                    request.openKey = account.sessionKey
                    request.openId = account.token
                }
                is WXAccount -> {
                    request.sessionId = "hy_gameid"
                    request.sessionType = "wc_actoken"
                    request.openKey = account.openId
                }
            }
            request.isCanChange = params.isCanChange
            // zoneId and pfKey are fixed literals, the same as in the game request.
            request.zoneId = "1"
            request.pf = pf
            request.pfKey = "pfkey"
            request.serviceCode = params.serviceCode
            request.serviceName = params.serviceName
            request.productId = params.productId
            request.autoPay = params.autoPay
            request.saveValue = params.saveValue
            request.resId = params.resId
            request.h5Url = params.h5Url
            request.reserv = params.reserv
            val mpInfo = request.mpInfo
            initMidasMPInfo(mpInfo, params)
            val extendInfo = request.extendInfo
            initMidasExtendInfo(extendInfo, params)
            // No-op if the SDK is already initialized; otherwise this subscription request is the
            // one used for SDK init.
            initMidasEnv(context, request)
            // The open key is masked as *** in the log; uid, openId and pf are written as is.
            val sb = StringOptimizer.obtainStringBuilder().append("getMediasRequest: uid: ").append(account.uin).append(", saveValue: ").append(request.saveValue).append(", openId: ").append(account.token).append(", openKey: ").append("***").append(", pf: ").append(request.pf).append(' ')
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.debug(TAG, sb.toString())
        }
        return request
    }


    /**
     * Example with INTERVAL 3000: last accepted at 10000, a click at 12500 is fast (12500 < 13000)
     * and leaves the stamp; a click at 13000 passes and becomes the new stamp.
     */
    private fun isFastClick(): Boolean {
        val time = System.currentTimeMillis()
        if (time < clickTimeSlice + INTERVAL) {
            return true
        } else {
            clickTimeSlice = time
            return false
        }
    }

    /**
     * With null params (the init path) saveValue is the empty string and resId, h5Url, mpInfo and
     * extendInfo are left as the SDK created them. Without an account the request holds only
     * offerId.
     */
    private fun getMediasRequest(context: Context, params: MidasBusinessRequestParams? = null): APMidasGameRequest {
        val request = APMidasGameRequest()
        request.offerId = "YOUR_MIDAS_OFFER_ID"
        val account = AccountUtil.LoginState.getAccount()
        if (account != null) {
            request.openId = account.token
            when (account) {
                is QQAccount -> {
                    request.sessionId = "openid"
                    request.sessionType = "kp_actoken"
                    request.openKey = account.sessionKey
                    request.openId = account.token
                }
                is WXAccount -> {
                    request.sessionId = "hy_gameid"
                    request.sessionType = "wc_actoken"
                    request.openKey = account.openId
                }
            }
            request.isCanChange = false
            request.zoneId = "1"
            request.pf = pf
            request.pfKey = "pfkey"
            request.acctType = "common"
            // reserv is always the fixed WeChat signature marker here; params.reserv is not used
            // for game requests.
            request.saveValue = params?.saveValue ?: ""
            // reserv==wechatSignVersion=v2表示使用微信签名规则 v2
            request.reserv = "wechatSignVersion=v2"
            if (params != null) {
                request.resId = params.resId
                request.h5Url = params.h5Url
                val mpInfo = request.mpInfo
                initMidasMPInfo(mpInfo, params)
                val extendInfo = request.extendInfo
                initMidasExtendInfo(extendInfo, params)
            }
            // As in the subscription builder, this is a no-op once the SDK is initialized.
            initMidasEnv(context, request)
            val sb = StringOptimizer.obtainStringBuilder().append("getMediasRequest: uid: ").append(account.uin).append(", saveValue: ").append(request.saveValue).append(", openId: ").append(account.token).append(", openKey: ").append("***").append(", pf: ").append(request.pf).append(' ')
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.debug(TAG, sb.toString())
        }
        return request
    }


    /**
     * Copies payment-channel and discount fields from params into the request's mpInfo object in
     * place.
     */
    private fun initMidasMPInfo(req: APMidasBaseRequest.APMidasMPInfo, params: MidasBusinessRequestParams) {
        req.payChannel = params.payChannel
        req.discountType = params.discountType
        req.discountUrl = params.discountUrl
        req.drmInfo = params.drmInfo
        req.discoutId = params.discoutId
        req.extras = params.extras
    }

    /**
     * Copies the display options for amounts and units into the request's extendInfo object in
     * place.
     */
    private fun initMidasExtendInfo(req: APMidasBaseRequest.APMidasExtendInfo, params: MidasBusinessRequestParams) {
        req.unit = params.unit
        req.isShowNum = params.isShowNum
        req.isShowListOtherNum = params.isShowListOtherNum
    }
}
