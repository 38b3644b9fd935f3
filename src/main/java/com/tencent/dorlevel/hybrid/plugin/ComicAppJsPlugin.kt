package com.tencent.dorlevel.hybrid.plugin

import com.tencent.dorlevel.account.core.Account
import com.tencent.dorlevel.data.ExtraInfo
import com.tencent.dorlevel.data.db.AppDataBaseHelper
import com.tencent.dorlevel.data.db.DaoMaster
import com.tencent.dorlevel.data.db.DaoSession
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.hybrid.HybridActivity
import com.tencent.dorlevel.hybrid.jsbridge.BaseJsBridgeUiPlugin
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybirdExtensibleTitlebar
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoExtender
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.login.RefreshToken
import com.tencent.dorlevel.pay.MidasBusinessRequestParams
import com.tencent.dorlevel.pay.ReChargeManager
import com.tencent.dorlevel.report.PageDurationReportHelper
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.hybrid.plugin.PluginContext
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import kotlin.jvm.internal.Ref

/**
 * The "comicApp" namespace of the page's bridge: login state (needLogin, launchLogin, logout), cookies
 * (refreshCookie), the app's cache (getCacheSize), recharge (payLaunch), the page's read-time report and the title bar's
 * player (startPlayer, stopPlayer, pausePlayer). Its tasks and
 * consumers (GetCacheSizeTask, LoginEventHandler, RefreshCookie and AccountRefresh consumers) do the work.
 */
class ComicAppJsPlugin : BaseJsBridgeUiPlugin() {
    val TAG = "ComicAppJsPlugin"

    /** The page's context: its activity and web view. */
    val mRuntime: PluginContext
        get() = engine

    val daoSession: DaoSession by lazy {
        DaoMaster(AppDataBaseHelper.getHelper("Laputa_DB").writableDatabase).newSession()
    }

    var loginCallback: String? = null

    private val refreshMap = HashMap<String, Long>()
    private val readTimeReport = PageDurationReportHelper()
    private val compositeDisposable = CompositeDisposable()

    override fun getName(): String = "comicApp"

    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(view, result)
        val args = result.getArgsJson()
        val callback = args.optString("callback")
        when (result.methodName) {
            "refreshCookie" -> refreshCookie(view, callback)
            "needLogin" -> needLogin(view, args, callback)
            "launchLogin" -> launchLogin(args, callback)
            "logout" -> logout(view, callback)
            "getCacheSize" -> ThreadManager.executeOnFileThread(Runnable { GetCacheSizeTask(this, args, view).invoke() })
            "initReadTimeReport", "initReportData" -> readTimeReport.initPageReportData(args)
            "updateReadTimeReportParams" -> readTimeReport.updateCommonReportParams(args)
            "fireReadTimeReport" -> readTimeReport.reportCommonReportContentDuration()
            "payLaunch" -> payLaunch(view, args)
            "startPlayer" -> startPlayer(view, args, callback)
            "stopPlayer" -> stopPlayer(args)
            "pausePlayer" -> pausePlayer()
        }
    }

    /** A page may refresh its cookies once in two hours; the account's token is refreshed for it. */
    private fun refreshCookie(view: HybridWebView, callback: String) {
        val currentUrl = view.url ?: ""
        val lastRequestTimestamp = refreshMap[currentUrl] ?: -1L
        if (lastRequestTimestamp != -1L && System.currentTimeMillis() - lastRequestTimestamp < 2 * 3600 * 1000L) {
            LogUtil.e(TAG, "$currentUrl refresh cookie frequently")
            callJs(view, callback, "{result: false}")
            return
        }
        refreshMap[currentUrl] = System.currentTimeMillis()
        val account = Ref.ObjectRef<Account?>()
        account.element = AccountUtil.getAccount()
        account.element?.let {
            compositeDisposable.add(RefreshToken(it).execute().subscribe(
                    RefreshCookieSuccessConsumer(this, account, view, callback),
                    RefreshCookieFailureConsumer(this, account, view, callback)))
        }
    }

    /** Answers at once for a signed-in account with a valid token, refreshes an expired one, else asks to log in. */
    private fun needLogin(view: HybridWebView, args: JSONObject, callback: String) {
        val loginType = args.optInt("loginType", 0)
        when {
            args.optBoolean("needTouristLogin", false) -> checkAccountToken(view, callback)
            loginType == 1 && AccountUtil.getLoginType() != 1 -> showLoginDialog(view, callback, loginType)
            AccountUtil.isLogin() -> checkAccountToken(view, callback)
            else -> showLoginDialog(view, callback, loginType)
        }
    }

    private fun checkAccountToken(view: HybridWebView, callback: String) {
        val account = Ref.ObjectRef<Account?>()
        account.element = AccountUtil.getAccount()
        val current = account.element
        if (current != null && !current.isExpired) {
            callJs(view, callback, generateLoginResult(0))
        } else if (current != null) {
            compositeDisposable.add(RefreshToken(current).execute().subscribe(
                    AccountRefreshSuccessConsumer(this, account, view, callback),
                    AccountRefreshErrorConsumer(this, account, view, callback)))
        } else {
            callJs(view, callback, generateLoginResult(-1, "no account"))
        }
    }

    private fun showLoginDialog(view: HybridWebView, callback: String, loginType: Int) {
        val activity = mRuntime.activity ?: return
        AccountUtil.login(activity, type = loginType, loginCallback = object : LoginDialog.LoginCallback {
            override fun onSuccess() {
                callJs(view, callback, generateLoginResult(0))
            }

            override fun onFailure() {
                callJs(view, callback, generateLoginResult(-1, "登录失败"))
            }

            override fun onCancel() {
                callJs(view, callback, generateLoginResult(-2, "登录取消"))
            }
        })
    }

    /** Opens the login; the account change answers the page through LoginEventHandler. */
    private fun launchLogin(args: JSONObject, callback: String) {
        loginCallback = callback
        val activity = mRuntime.activity ?: return
        GlobalEventManager.addAccountListener(this, LoginEventHandler)
        AccountUtil.login(activity, type = args.optInt("loginType"))
    }

    /** Recharges count through the app's pay (ReChargeManager); PayReChargeHandler answers the page's onPay. */
    private fun payLaunch(view: HybridWebView, args: JSONObject) {
        val count = args.optInt("count", 0)
        val onPay = args.optString("onPay")
        val activity = mRuntime.activity
        if (count > 0 && onPay.isNotEmpty() && activity != null) {
            ReChargeManager.charge(activity, MidasBusinessRequestParams(count.toString()), PayReChargeHandler(view, onPay, count))
        }
    }

    private fun logout(view: HybridWebView, callback: String) {
        if (AccountUtil.isLogin()) {
            AccountUtil.logout()
        }
        callJs(view, callback, "{result: 0}")
    }

    /** The page's extensible title bar (the page's default title bar type), whose extender plays videos and anime. */
    private fun extensibleTitleBar() = (mRuntime.activity as? HybridActivity)?.getTitleBar() as? BoodoHybirdExtensibleTitlebar

    /**
     * 开始播放动画: videoType 1 plays a single video, 2 (the default) an anime from its id and sectionId, in the title
     * bar's video extender.
     */
    private fun startPlayer(view: HybridWebView, json: JSONObject, callback: String) {
        LogUtil.d(TAG, "[animation] start player from jsapi: $json")
        val bussinessTitleBar = extensibleTitleBar() ?: return
        val feedId = json.optString("feedId", null)
        val id = json.optString("id", null)
        val sectionId = json.optString("sectionId", null)
        val seek = json.optInt("seek")
        val type = json.optInt("type")
        val isFullScreen = json.optBoolean("isFullScreen")
        val extraInfo = json.optJSONObject("extraInfo")
        val cloudUrl = json.optString("cloudUrl")
        val player = if (json.has("player")) json.optInt("player") else null
        val videoType = json.optInt("videoType", 2)
        val duration = json.optInt("duration")
        val length = json.optInt("length")
        val videoHeight = json.optInt("videoHeight")
        val videoWidth = json.optInt("videoWidth")
        val coverImg = json.optString("coverImg")
        val enableVertical = json.optBoolean("enableVertical", false)
        val reportFeedType = json.optInt("reportFeedType", 0)
        val extra = extraInfo?.let { ExtraInfo().apply { from = it.optString("from"); pos = it.optString("pos") } }
        val extender = bussinessTitleBar.generateExtender<VideoExtender>(1) ?: return
        extender.mReportFeedType = reportFeedType
        when (videoType) {
            1 -> {
                extender.mCurEnableVertical = enableVertical
                extender.setSingleVideoPlayer(feedId, cloudUrl, player ?: 1, seek, duration, length, videoWidth, videoHeight, isFullScreen, coverImg)
            }
            2 -> extender.setAnimationPlayer(id, sectionId, cloudUrl, player, seek, type, isFullScreen, extra)
        }
        callJs(view, callback, JSONObject().apply { put("result", 0) }.toString())
    }

    /** 结束播放动画 */
    private fun stopPlayer(json: JSONObject) {
        (extensibleTitleBar()?.getExtender() as? VideoExtender)?.stopVideoPlayer(json.optInt("isHide") == 1)
    }

    /** 暂停动画播放 */
    private fun pausePlayer() {
        (extensibleTitleBar()?.getExtender() as? VideoExtender)?.pausePlayer()
    }

    fun generateLoginResult(result: Int, message: String = ""): String {
        val params = JSONObject()
        params.put("result", result)
        params.put("loginType", AccountUtil.getLoginType())
        params.put("uid", AccountUtil.getUid())
        params.put("message", message)
        return params.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
