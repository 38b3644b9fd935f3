/*
 * Serves as the "comicApp" bridge between web pages and native app features: login and cookie
 * refresh, comment and danmaku panels, picture picking, cache cleanup, page reporting and HTTP
 * forwarding. doHandleJsBridgeRequest routes each page call by method name to a private handler,
 * and any name it doesn't know goes to a helper that is created on first use. Many handlers answer
 * at once through runCallback; others start an activity and answer later from onActivityResult, so
 * the fields that store callback names tie the two steps together. Rx subscriptions collect in one
 * CompositeDisposable, which onDestroy clears along with the danmaku sender and the report
 * helpers.
 */
package com.tencent.nijigen.hybrid.jsbridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.hybrid.jsapi.handler.JsBridgeParseResult
import com.tencent.hybrid.trace.LogMessage
import com.tencent.nijigen.R
import com.tencent.nijigen.av.business.VideoBusinessType
import com.tencent.nijigen.comment.CommentEventData
import com.tencent.nijigen.comment.EmoticonPanelActivity
import com.tencent.nijigen.danmaku.DanmakuType
import com.tencent.dorlevel.danmaku.editor.DanmakuSender
import com.tencent.nijigen.danmaku.report.DanmakuController
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.nijigen.data.db.DaoSession
import com.tencent.nijigen.hybrid.jsbridge.DaoSessionProvider
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.nijigen.downloader.Downloader
import com.tencent.nijigen.event.AccountState
import com.tencent.nijigen.event.account.AccountStateEvent
import com.tencent.nijigen.event.account.AccountStateNotifier
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.nijigen.event.registerLoginEvent
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.nijigen.extensions.reportEvent
import com.tencent.nijigen.hybrid.CommentEvent
import com.tencent.nijigen.hybrid.cookie.CookieHelper
import com.tencent.nijigen.hybrid.gdt.ReaderConfig
import com.tencent.dorlevel.hybrid.titlebar.ExtensibleTitleBar
import com.tencent.dorlevel.hybrid.titlebar.extender.AudioExtender
import com.tencent.nijigen.hybrid.titlebar.extender.AudioExtender2
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.nijigen.hybrid.view.ErrorView
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.nijigen.login.LoginDialog
import com.tencent.dorlevel.login.RefreshToken
import com.tencent.dorlevel.navigation.profile.NewMedalCollector
import com.tencent.nijigen.navigation.profile.ShareUserLevelActivity
import com.tencent.nijigen.network.HttpRequestUtils
import com.tencent.nijigen.picker.PickerActivity
import com.tencent.nijigen.publisher.PublisherActivityOpenHelper
import com.tencent.dorlevel.publisher.category.MemorySafePublishCategoryTagInfoGetCallback
import com.tencent.dorlevel.publisher.category.PublishCategoryTagHelper
import com.tencent.nijigen.reader.MangaReaderActionEvent
import com.tencent.nijigen.reader.ReadHelper
import com.tencent.nijigen.reader.decoder.MangaImageLoader
import com.tencent.dorlevel.report.PageDurationReportHelper
import com.tencent.nijigen.report.PageReportHelper
import com.tencent.nijigen.report.ReportManager
import com.tencent.nijigen.report.data.SceneReportHelper
import com.tencent.nijigen.report.duration.VideoReporter
import com.tencent.dorlevel.splash.GuideUtils
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.upgrade.BoodoUpgradeManager
import com.tencent.nijigen.utils.BitmapUtil
import com.tencent.nijigen.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.ToastUtil2
import com.tencent.nijigen.utils.JsonUtils
import com.tencent.nijigen.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.httpagent.SHttpAgentRsp
import com.tencent.nijigen.wns.protocols.toPostData
import com.tencent.smtt.sdk.CookieManager
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.matchParent
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

class ComicAppJsPlugin : BaseJsBridgeUiPlugin() {
    /**
     * Name of the page function that receives sent comment text; openEmoticonPanel sets it and
     * sendContent reads it once the panel returns.
     */
    private var sendCommentCallback: String? = null
    /**
     * Page function that receives panel button and emoji events. The comment-event subscription
     * reads it each time an event arrives, so a later openEmoticonPanel changes where events go
     * without subscribing again.
     */
    private var onActionCallback: String? = null
    /**
     * Set by launchLogin and answered in onActivityResult under request code 10001; it stays null
     * until launchLogin has run, so a result that comes first sends no callback.
     */
    var loginCallback: String? = null
    /**
     * Page ids stored by setContainerInfo; onHiddenChanged uses them to restore the reporting page
     * when this page becomes visible again.
     */
    private var lastPageId: String? = null
    private var currentPageId: String? = null
    private var emotionDisposable: Disposable? = null
    private var comicAppJsPluginHelper: ComicAppJsPluginHelper? = null
    private var danmakuSender: DanmakuSender? = null
    /**
     * Created only the first time clearCache reads it, so a page that never clears its cache never
     * opens this session.
     */
    private val daoSessionLazy: Lazy<DaoSession> = lazy { DaoSessionProvider.createSession() }
    private var pageDurationReportHelper = PageDurationReportHelper()
    /**
     * Maps a page URL to the time in milliseconds of its last cookie refresh, and refreshCookie
     * uses it to throttle refreshes for each URL.
     */
    private val refreshMap = HashMap<String, Long>()
    /**
     * Holds every long-lived subscription this plugin makes; onDestroy clears it so no handler
     * calls into a destroyed view.
     */
    private var compositeDisposable = CompositeDisposable()

    override fun getBusinessName(): String {
        return "comicApp"
    }

    /**
     * The super call runs before any handler. Every handler gets the callback name from args
     * "callback", which is an empty string when the page sends none. "initReadTimeReport" and
     * "initReportData" are two names for the same handler.
     */
    override fun doHandleJsBridgeRequest(view: IHybridView, result: JsBridgeParseResult) {
        super.doHandleJsBridgeRequest(view, result)
        val args = result.args
        val callback = args.optString("callback")
        when (result.methodName) {
            "setReaderEventListener" -> setReaderEventListener(view, args, callback)
            "initReadTimeReport", "initReportData" -> initReportDataForCommunityDetailPage(view, args, callback)
            "fireReadTimeReport" -> pageDurationReportHelper.fireReport()
            "updateReadTimeReportParams" -> updateReadTimeReportParams(args)
            "setContainerInfo" -> setContainerInfo(view, args, callback)
            "reeditPost" -> reeditPost(view, args)
            "selectAndGetUserPicture" -> getUserPicture(view, args, callback)
            "getLoginTipStatus" -> getLoginTipStatus(view, args, callback)
            "setLoginTipStatus" -> setLoginTipStatus(view, args, callback)
            "getReadInfo" -> getReadInfo(view, args, callback)
            "deleteRedPoint" -> deleteRedPoint(view, args, callback)
            "statusChange" -> channelSubscribeStatusChange(args)
            "checkVersion" -> checkVersion(view, args, callback)
            "comment" -> openEmoticonPanel(view, args)
            "clearCache" -> clearCache(view, args)
            "getCacheSize" -> getCacheSize(view, args)
            "logout" -> logout(view, args, callback)
            "launchLogin" -> launchLogin(view, args, callback)
            "needLogin" -> needLogin(view, args, callback)
            "refreshCookie" -> refreshCookie(view, args, callback)
            "joinGroup" -> joinGroup(view, args, callback)
            "getQimei" -> getQimei(view, callback)
            "qimeiNew" -> getQimeiNew(view, callback)
            "getCategoryTagList" -> getCategoryTagList(view, args, callback)
            "handleNetWorkError" -> handleNetWorkError(view, args)
            "sendHttpRequest" -> sendHttpRequest(view, args, callback)
            "initGDTTGJsBridgeProcessor" -> initGDTTGJsBridgeProcessor(view, args, callback)
            "showLevelShareAlertView" -> showShareLevelView(view, args, callback)
            else -> {
                // unknown methods are handled by the helper, created on first use
                if (comicAppJsPluginHelper == null) {
                    // The helper gets this plugin and the runtime, and is kept for all later
                    // unknown methods on this page.
                    comicAppJsPluginHelper = ComicAppJsPluginHelper(this, mRuntime)
                }
                comicAppJsPluginHelper?.handleRequest(view, result)
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun showShareLevelView(view: IHybridView, args: JSONObject?, callback: String?) {
        val activity = mRuntime.activity
        // The whole args object is converted into feed data for the share page; the callback is
        // never called.
        val feedsData = FeedDataConverter.convert(args)
        ShareUserLevelActivity.open(activity, feedsData)
    }

    private fun channelSubscribeStatusChange(args: JSONObject) {
        val channelId = args.optString("id")
        // optInt gives 0 when "status" is missing, so a missing status counts as unsubscribe; any
        // value other than 0, such as 1 or 2, counts as subscribe.
        val status = args.optInt("status")
        val actionName = if (status == 0) "unSubscribe" else "subscribe"
        val param = JSONObject().apply {
            put("tagName", channelId)
        }
        // Only the channel id goes into the event, under "tagName"; other parts of the app receive
        // the change through RxBus.
        RxBus.post(StateSyncEvent("subscribeChannel",
            actionName,
            param))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Runs only when the page is shown again and setContainerInfo has stored both ids;
            // otherwise reporting is left as it is.
            if (!lastPageId.isNullOrEmpty() && !currentPageId.isNullOrEmpty()) {
                PageReportHelper.setPageId(currentPageId ?: "", lastPageId)
            }
        }
    }

    /**
     * Returns true for the two event types it handles, so for any other type the caller sees
     * false.
     */
    override fun handleEvent(view: IHybridView, url: String?, type: Int,
        info: Map<String, Any>?): Boolean {
        return when (type) {
            // Type 21 carries a console message under "consoleLog"; only messages at WARNING level
            // go to the view's tracer, but the event counts as handled either way.
            21 -> {
                (info?.get("consoleLog") as? LogMessage)?.apply {
                    if (level == LogMessage.Level.WARNING.ordinal) {
                        view.tracer.warn(text)
                    }
                }
                true
            }
            1001 -> {
                if (info != null) {
                    // A missing or non-Long "duration" becomes 0, and the same value then goes
                    // both to fireReport, through setDuration, and to reportPageDuration.
                    val duration = info["duration"] as? Long ?: 0L
                    pageDurationReportHelper.setDuration(duration)
                    pageDurationReportHelper.fireReport()
                    pageDurationReportHelper.reportPageDuration(duration, 0)
                }
                true
            }
            else -> false
        }
    }

    private fun updateReadTimeReportParams(args: JSONObject) {
        pageDurationReportHelper.updateReportParams(args)
    }

    /**
     * The callback is called at once to confirm, and every later MangaReaderActionEvent goes to
     * the named handler as its toString text. Each call adds another subscription, so calling it
     * twice sends each event twice.
     */
    private fun setReaderEventListener(view: IHybridView, args: JSONObject, callback: String) {
        val eventHandleName = args.optString("eventHandler")
        view.callJs(callback)
        compositeDisposable.add(RxBus.toFlowable(
            MangaReaderActionEvent::class.java)
            .subscribe { event -> view.callJs(eventHandleName, event.toString()) })
    }

    private fun getCategoryTagList(view: IHybridView, args: JSONObject, callback: String) {
        LogUtil.debug(TAG, "getCategoryTagList")
        val type = args.optInt("type")
        // The callback name is wrapped in an object that is given the view, and
        // PublishCategoryTagHelper answers the page through it.
        val jsCallback = MemorySafePublishCategoryTagInfoGetCallback(callback)
        jsCallback.setHybridView(view)
        PublishCategoryTagHelper.getData(jsCallback, type)
    }

    /**
     * Puts a full-size ErrorView over the web view in its parent layout. The reload action removes
     * the overlay before reloading, so a failed reload can show a new one.
     */
    private fun handleNetWorkError(view: IHybridView, args: JSONObject) {
        LogUtil.debug(TAG, "handleNetWorkError $args")
        val customView = view.customView
        val parent = customView.parent
        val parentLayout = parent as? ViewGroup
        var errorViewExitst = false
        // A missing parent gives a count of 0, so the loop finds nothing; later addView is then
        // skipped because parentLayout is null.
        for (i in 0 until (parentLayout?.childCount ?: 0)) {
            if (parentLayout?.getChildAt(i) is ErrorView) {
                errorViewExitst = true
                break
            }
        }
        // Only one error overlay is kept per parent, so repeated error calls from the page don't
        // stack views.
        if (errorViewExitst) return
        val errorView = ErrorView(view.realContext,
            offset = getTitleBarView()?.titleHeight ?: 0)
        errorView.setDescription(view.realContext.resources.getString(R.string.load_net_error_des))
        errorView.setReloadOperator {
            parentLayout?.removeView(errorView)
            view.reload()
        }
        parentLayout?.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun sendHttpRequest(view: IHybridView, args: JSONObject, callback: String) {
        val request = args.optString("request")
        if (request.isNotBlank()) {
            // The request runs on a cached-thread scheduler and the callback runs on the main
            // thread. Result 0 carries rspdata, and result -1 carries the error message.
            HttpRequestUtils.sendHttpRequest(request)
                .subscribeOn(ThreadManager.SchedulerProvider.cached())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: SHttpAgentRsp ->
                    runCallback(view, callback, JsonUtils.toJSONString(mapOf(
                        "result" to 0,
                        "response" to response.rspdata)))
                }, { error ->
                    runCallback(view, callback, JsonUtils.toJSONString(mapOf(
                        "result" to -1,
                        "message" to error.message)))
                })
        } else {
            // A missing or blank request, such as "   ", is answered at once with result -2 and no
            // network call.
            runCallback(view, callback, JsonUtils.toJSONString(mapOf(
                "result" to -2,
                "message" to "param request can not be empty!")))
        }
    }

    private fun joinGroup(view: IHybridView, args: JSONObject, callback: String) {
        val groupId = args.optString("groupUin")
        val groupKey = args.optString("groupKey")
        if (TextUtils.isEmpty(groupKey) || TextUtils.isEmpty(groupKey)) return
        // Result is 0 when the activity could be started and 1 when startActivity threw, for
        // example when no app handles the link.
        val result = if (joinQQGroup(groupId, groupKey)) 0 else 1
        val response = buildString {
            append("{result: ")
            append(result)
            append(" }")
        }
        runCallback(view, callback, response)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun joinQQGroup(key: String, groupKey: String): Boolean {
        // Only groupKey is appended to the fixed link; the key parameter is not used.
        val url = buildString {
            append("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D")
            append(groupKey)
        }
        // The intent has no action or component, only the data URI, so the system picks the
        // activity from the URI scheme.
        val intent = Intent()
        intent.data = Uri.parse(url)
        var ret = true
        try {
            mRuntime.activity.startActivity(intent)
        } catch (e: Exception) {
            ret = false
        }

        return ret
    }

    /**
     * Both qimei methods build the reply by string concatenation as {result:"value"}, with the
     * value inserted as it is.
     */
    private fun getQimei(view: IHybridView, callback: String) {
        val ret = buildString {
            append("{result:\"")
            append(ImeiUtil.getQimei())
            append("\"}")
        }
        runCallback(view, callback, ret)
    }

    private fun getQimeiNew(view: IHybridView, callback: String) {
        val ret = buildString {
            append("{result:\"")
            append(ImeiUtil.getQimeiNew())
            append("\"}")
        }
        runCallback(view, callback, ret)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun refreshCookie(view: IHybridView, args: JSONObject, callback: String) {
        val lastTime = refreshMap[view.url] ?: -1L
        // Refreshes for the same URL less than 2 × 60 × 60 × 1000 = 7,200,000 ms (two hours) apart
        // are refused with result false. For example, a second call 30 minutes after the first one
        // fails, and a call 3 hours later goes ahead.
        if (lastTime != -1L && System.currentTimeMillis() - lastTime < 2 * 60 * 60 * 1000) {
            LogUtil.warn(TAG, "${view.url} refresh cookie frequently")
            mRuntime.activity.runOnUiThread {
                runCallback(view, callback, "{result: false}")
            }
            return
        }
        // The time is saved before the refresh starts, so a failed refresh also blocks retries for
        // two hours.
        refreshMap[view.url] = System.currentTimeMillis()
        // With no account, nothing runs and the page gets no callback.
        AccountUtil.getAccount()?.also {
            RefreshToken(it)
                .execute().subscribe({ account ->
                    LogUtil.debug(TAG, "refreshCookie success ${account.uid}")
                    // RefreshToken may emit off the main thread, so both outcomes go back through
                    // runOnUiThread before calling the page.
                    mRuntime.activity.runOnUiThread {
                        runCallback(view, callback, "{result: true}")
                    }
                }, { e ->
                    LogUtil.warn(TAG, "account refreshCookie  exception: ${e.message}")
                    mRuntime.activity.runOnUiThread {
                        runCallback(view, callback, "{result: false}")
                    }
                })
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun launchLogin(view: IHybridView, args: JSONObject, callback: String) {
        // The callback is saved before the activity check, so it is kept even when no activity is
        // present. The answer comes later from onActivityResult with request code 10001, not from
        // this method.
        loginCallback = callback
        val loginType = args.optInt("loginType")
        val activity = mRuntime.activity ?: return

        loginEventRegister()
        AccountUtil.showLogin(activity = activity, type = loginType)
    }

    private fun needLogin(view: IHybridView, args: JSONObject, callback: String) {
        val needTouristLogin = args.optBoolean("needTouristLogin", false)
        val loginType = args.optInt("loginType", 0)
        // A login type of 0 accepts any logged-in account. For example, request type 2 with a
        // current type of 2 matches, while request type 2 with a current type of 1 doesn't and
        // leads to showLoginDialog.
        val isSameLogin = AccountUtil.isLogin() && (loginType == 0 || loginType == AccountUtil.getLoginType())

        LogUtil.debug(TAG, buildString {
            append("needTouristLogin=")
            append(needTouristLogin)
            append(", isSameLogin=")
            append(isSameLogin)
            append(", needLoginType]")
            append(AccountUtil.getLoginType())
        })

        // When a tourist login is acceptable or the login matches, the method only checks that the
        // cookie holds the current token; it never shows the login UI.
        if (needTouristLogin || isSameLogin) {
            val token = AccountUtil.getToken()
            val cookie = if (!TextUtils.isEmpty(view.url)) {
                val cookieManager: CookieManager? = CookieHelper.getCookieManager()
                (cookieManager?.getCookie(view.url)) ?: ""
            } else {
                ""
            }
            // Success needs a cookie for the page URL that contains "comic_token=" followed by the
            // current token; an empty cookie or token leads to a token refresh instead.
            if (!TextUtils.isEmpty(cookie) && !TextUtils.isEmpty(token) && cookie.contains(buildString {
                    append("comic_token=")
                    append(token)
                })) {
                LogUtil.debug(TAG, "notify h5 LOGIN_TYPE_SUCCESS (${LogUtil.mask(cookie)})")
                runCallback(view, callback, generateLoginResult(0))
                return
            } else {
                LogUtil.debug(TAG, "refresh current token(${LogUtil.mask(cookie)})")
                reeditTokenRefresh(view, callback)
                return
            }
        } else {
            showLoginDialog(view, callback, loginType)
        }
    }

    /**
     * If the account has not expired, it only posts REFRESH_COOKIE and reports success. An expired
     * account is refreshed first, and a missing account gets no callback at all.
     */
    private fun reeditTokenRefresh(view: IHybridView, callback: String) {
        val account = AccountUtil.getAccount()
        // A null account gives null here, so it does not count as valid and goes to the else
        // branch.
        val isValid = account?.isExpired() == false
        if (isValid) {
            AccountStateNotifier.post(AccountStateEvent(AccountState.REFRESH_COOKIE))
            runCallback(view, callback, generateLoginResult(0))
        } else
            AccountUtil.getAccount()?.also {
                RefreshToken(it)
                    .execute().subscribe({ account ->
                        LogUtil.debug(TAG, "refreshCookie success ${account.uid}")
                        mRuntime.activity.runOnUiThread {
                            runCallback(view, callback, generateLoginResult(0))
                        }

                    }, { e ->
                        LogUtil.warn(TAG, "account refreshCookie  exception: ${e.message}")
                        mRuntime.activity.runOnUiThread {
                            runCallback(view, callback, generateLoginResult(-1, "刷新票据失败"))
                        }
                    })
            }
    }

    /**
     * Shows the login dialog only when logged out, and reports 0, -1 or -2 for success, failure or
     * cancel. If already logged in with another type, it reports success at once without
     * switching.
     */
    private fun showLoginDialog(view: IHybridView, callback: String, loginType: Int) {
        if (!AccountUtil.isLogin()) {
            val activity = mRuntime.activity ?: return

            AccountUtil.showLogin(activity = activity,
                type = loginType,
                listener = object : LoginDialog.LoginCallback {
                    override fun onSuccess() {
                        runCallback(view,
                            callback,
                            generateLoginResult(0))
                    }

                    override fun onFail() {
                        runCallback(view, callback, generateLoginResult(-1, "登录失败"))
                    }

                    override fun onCancel() {
                        runCallback(view, callback, generateLoginResult(-2, "登录取消"))
                    }
                })
        } else {
            runCallback(view, callback, generateLoginResult(0))
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun logout(view: IHybridView, args: JSONObject, callback: String) {
        // The page always gets result 0, whether or not anyone was logged in.
        if (AccountUtil.isLogin()) {
            AccountUtil.logout()
        }
        runCallback(view, callback, "{result: 0}")
    }

    private fun getCacheSize(view: IHybridView, args: JSONObject) {
        // Walks the cache directories on a background thread, then answers on the UI thread with
        // {"size": bytes}.
        ThreadManager.execute {
            //计算所有缓存
            var externalCacheSize = 0L
            try {
                // Failing to read the external cache is logged and counts as 0 bytes, so the total
                // is still reported from the internal cache.
                val externalCache = mRuntime.activity.externalCacheDir
                if (externalCache != null) {
                    externalCacheSize = FileUtils.getSize(externalCache)
                }
            } catch (throwable: Throwable) {
                LogUtil.debug(TAG, "cannot read external cache size.", throwable)
            }
            val cacheSize = FileUtils.getSize(mRuntime.activity.cacheDir) + externalCacheSize
            // The callback name is read from args again here instead of being passed in by the
            // dispatcher.
            val callback = args.optString("callback")
            ThreadManager.runOnUiThread(Runnable {
                runCallback(view,
                    callback,
                    JsonUtils.toJSONString(mapOf("size" to cacheSize)))
            })
        }
    }

    private fun clearCache(view: IHybridView, args: JSONObject) {
        // Everything is deleted on a background thread, in order: the database session and its h5
        // data, the layout cache dir, the URL and image caches, the downloader, then the internal
        // and external cache dirs. The callback, with no payload, runs on the UI thread only after
        // all of it is done.
        ThreadManager.execute {
            //删除数据库
            daoSessionLazy.value.clear()
            daoSessionLazy.value.h5DataDao.deleteAll()
            FileUtils.delete(File(LayoutUtils.getCacheDirPath()))
            UrlHelper.clearCache()
            MangaImageLoader.clearCache()
            Downloader.clear()
            FileUtils.delete(mRuntime.activity.cacheDir)
            mRuntime.activity.externalCacheDir?.apply {
                FileUtils.delete(this)
            }
            val callback = args.optString("callback")
            ThreadManager.runOnUiThread(Runnable {
                runCallback(view, callback)
            })
        }
    }

    override fun onActivityResult(view: IHybridView?, data: Intent?, requestCode: Int,
        resultCode: Int) {
        super.onActivityResult(view, data, requestCode, resultCode)
        when (requestCode) {
            // 10002 is the request code used when the comment panel opens; every result posts a
            // CommentEvent, but only RESULT_OK delivers content.
            1000,
            10002 -> {
                RxBus.post(CommentEvent())

                if (resultCode == Activity.RESULT_OK) {
                    sendContent(view, data)
                }
            }
            10001 -> {
                when (resultCode) {
                    // Result 100 saves the page cookie and reports {result: 0} with the current
                    // login type, and 101 reports {result: -1}. Both go to the callback stored by
                    // launchLogin, and other result codes are ignored.
                    100 -> {
                        if (!TextUtils.isEmpty(mRuntime.hybridView.url)) {
                            CookieHelper.getInstance().save(mRuntime.hybridView.url)
                        }
                        val loginType = AccountUtil.getLoginType()
                        loginCallback?.also { callbackName ->
                            runCallback(mRuntime.hybridView,
                                callbackName,
                                buildString {
                                    append("{result: 0, loginType: ")
                                    append(loginType)
                                    append("}")
                                })
                        }
                    }
                    101 -> {
                        loginCallback?.also { callbackName ->
                            runCallback(mRuntime.hybridView,
                                callbackName,
                                "{result: -1}")
                        }
                    }
                }
            }
            // 10003 is the picker request from getUserPicture.
            10003 -> {
                deliverPictures(resultCode, data)
            }
            // 10004 is the repost-editor request from reeditPost; the page reloads only when the
            // result code is 10.
            10004 -> {
                if (resultCode == 10) {
                    view?.reload()
                }
            }
        }
    }

    private fun deliverPictures(resultCode: Int, data: Intent?) {
        // Paths are used only when the result is OK, data is present and the picker type extra is
        // 0; every other case gives an empty list.
        val imagePaths = if (resultCode == Activity.RESULT_OK && data != null
            && data.getIntExtra("keyPickerType", -1) == 0) {
            data.getStringArrayListExtra("keySelectedFiles") ?: ArrayList()
        } else {
            ArrayList()
        }

        val maxResultWidth = data?.getIntExtra("keyMaxResultWidth", 0)
        val maxResultHeight = data?.getIntExtra("keyMaxResultWidth", 0)

        // No data means no callback, so a cancelled picker with no intent leaves the page
        // unanswered.
        if (data != null) {
            val params = data.getStringExtra("keyPickerParams")
            if (params != null && maxResultWidth != null && maxResultHeight != null) {
                generateBase64edImage(imagePaths, params, maxResultWidth, maxResultHeight)
            }
        }
    }

    private fun generateBase64edImage(imagePathList: List<String>, params: String,
        maxResultWidth: Int, maxResultHeight: Int) {
        // Only the first path is encoded, on the io scheduler. An empty list throws inside create,
        // so it reaches the error branch and the page gets an empty result.
        Single.create<String> { emitter ->
            emitter.onSuccess(BitmapUtil.toBase64(imagePathList[0], maxResultWidth, maxResultHeight))
        }
            .subscribeOn(ThreadManager.SchedulerProvider.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val base64edImage = it
                processPictures(listOf(base64edImage), params)
            }, {
                processPictures(ArrayList(), params)
            })
    }

    private fun processPictures(imageList: List<String>, params: String) {
        // The callback name comes from the JSON text in the keyPickerParams extra, not from the
        // original bridge call. If that text doesn't parse, the result is dropped.
        val callbackName = try {
            val json = JSONObject(params)
            json.optString("callback")
        } catch (e: JSONException) {
            LogUtil.warn(TAG, "selectAndGetUserPicture failed, json parse error.")
            return
        }
        val jsParams = JSONObject().apply {
            // ret 0 means one image came back. With no image, data is null, and org.json's put
            // removes the key, so the reply is {"ret":1} alone.
            put("ret", if (imageList.isNotEmpty()) 0 else 1)
            put("data", imageList.firstOrNull())
        }
        runCallback(mRuntime.hybridView, callbackName, jsParams.toString())
    }

    private fun loginEventRegister() {
        registerLoginEvent { _, _ -> }
    }

    /**
     * With isDanmaku set, the native danmaku panel opens with settings taken from the title bar's
     * AudioExtender2. Otherwise the comment panel activity opens with request code 10002 and its
     * result comes back through onActivityResult.
     */
    private fun openEmoticonPanel(view: IHybridView, args: JSONObject) {
        this.onActionCallback = args.optString("onAction")
        this.sendCommentCallback = args.optString("onSendComment")
        val title = args.optString("title")
        val defaultHint = args.optString("defaultHint")
        val pgcListJson = args.optJSONArray("relatedPGCList")
        val pgcList: ArrayList<String>? = pgcListJson?.let {
            JsonUtils.toTypeArrayList(it) { item -> item.toString() }
        }
        // Lengths default to 0 and fromType to 1 when the page omits them.
        val minLength = args.optInt("minLength", 0)
        val maxLength = args.optInt("maxLength", 0)
        val minLengthTips = args.optString("minLengthTips")
        val maxLengthTips = args.optString("maxLengthTips")
        // panelHeight and maskAlpha are 0 when missing, and an alpha of 0 still counts as a custom
        // mask below.
        val height = args.optInt("panelHeight")
        val alpha = args.optInt("maskAlpha")
        val fromType = args.optInt("fromType", 1)
        val reportParam = args.optJSONObject("reportParams")
        val pageId = reportParam?.optString("pageId") ?: ""
        val retId = reportParam?.optString("retId") ?: ""
        val objType = reportParam?.optString("objType") ?: ""
        val isDanmaku = args.optBoolean("isDanmaku")
        val hideEmoji = args.optBoolean("hideEmoji", false)
        val activity = mRuntime.activity
        if (isDanmaku) {
            var reportConfig = DanmakuController.pgc
            var workId = ""
            var sectionId = ""
            var startPos = 0
            // Without an audio extender, the position range stays 0 to anko's matchParent value,
            // the work and section ids stay empty, and business stays 1.
            var endPos = matchParent
            var isFullScreen = false
            var business = 1
            val titleBarView = getTitleBarView() as? ExtensibleTitleBar
            val audioExtender = titleBarView?.getExtender() as? AudioExtender2
            audioExtender?.also { extender ->
                if (extender.videoView?.isFinished() == true) {
                    ToastUtil2.show(mRuntime.activity, R.string.danmaku_editor_cant_show_when_video_finish)
                    // A finished video shows a toast and returns, so the comment-event
                    // subscription is not set up on this path.
                    return
                }
                workId = extender.getWorkId()
                sectionId = extender.getSectionId()
                startPos = extender.getMinPosition()
                endPos = extender.getMaxPosition()
                isFullScreen = extender.videoView?.isFullscreen() ?: false
                // UGC video uses business 1 and the ugc report config; any other business type
                // uses 2 and pgc.
                business = if (extender.getBusinessType() == VideoBusinessType.UGC_VIDEO) 1 else 2
                reportConfig = if (extender.getBusinessType() == VideoBusinessType.UGC_VIDEO) DanmakuController.ugc else DanmakuController.pgc
                LogUtil.debug(TAG,
                    "setEmotionDisposable workId:$workId, sectionId:$sectionId")
            }
            val extraInfo = EmoticonPanelActivity.ExtraInfo(fromType = fromType, pageId = pageId, retId = retId, objType = objType, workId = workId, sectionId = sectionId, reportConfig = reportConfig as DanmakuController)
            val options = DanmakuSender.Options(extraInfo = extraInfo,
                title = title,
                defaultHint = defaultHint,
                hideEmoji = hideEmoji,
                business = business,
                noDanmaku = isFullScreen,
                startPos = startPos,
                endPos = endPos)

            getDanmakuSender().openDanmakuPanel(mRuntime.activity, options)
        } else {
            // The CommentEvent is posted before the panel opens, and onActivityResult posts a
            // plain CommentEvent when it closes.
            RxBus.post(CommentEvent(logined = true))

            EmoticonPanelActivity.open(activity,
                10002,
                title,
                null,
                defaultHint,
                pgcList,
                minLength,
                maxLength,
                minLengthTips,
                maxLengthTips,
                customMask = alpha != 255,
                panelHeight = height,
                hideEmoji = hideEmoji,
                extraInfo = EmoticonPanelActivity.ExtraInfo(fromType = fromType,
                    pageId = pageId,
                    objType = objType,
                    retId = retId))
        }
        // Runs on both branches after the panel opens.
        setEmotionDisposable(view, objType)
    }

    /**
     * Created on first use and kept, so every danmaku panel on this page shares one sender, which
     * onDestroy releases.
     */
    private fun getDanmakuSender(): DanmakuSender {
        return danmakuSender ?: run {
            DanmakuSender().also { danmakuSender = it }
        }
    }

    /**
     * Subscribes only once per plugin; later calls find the disposable set and do nothing, so
     * objType is written to the report config only the first time.
     */
    private fun setEmotionDisposable(view: IHybridView, objType: String) {
        if (emotionDisposable == null) {
            var reportConfig = DanmakuController.pgc
            val titleBarView = getTitleBarView() as? ExtensibleTitleBar
            val audioExtender = titleBarView?.getExtender() as? AudioExtender2
            audioExtender?.also { extender ->
                val workId = extender.getWorkId()
                val sectionId = extender.getSectionId()

                reportConfig = if (extender.getBusinessType() == VideoBusinessType.UGC_VIDEO) DanmakuController.ugc else DanmakuController.pgc
                LogUtil.debug(TAG,
                    "setEmotionDisposable workId:$workId, sectionId:$sectionId")
            }
            // The pgc or ugc report object chosen here is changed in place, so its danmakuType is
            // the objType given on the first call.
            reportConfig.danmakuType = objType
            emotionDisposable = RxBus.toFlowable(CommentEventData::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { commentEvent ->
                    when (commentEvent.type) {
                        100 -> view.dispatchJsEvent(onActionCallback,
                            JSONObject(mapOf(
                                "event" to "faceTextSwitchClick")))
                        101 -> view.dispatchJsEvent(onActionCallback,
                            JSONObject(mapOf(
                                "event" to "emojiSwitchClick")))
                        200 -> view.dispatchJsEvent(onActionCallback,
                            JSONObject(mapOf("event" to "faceTextClick",
                                "text" to commentEvent.text)))
                        201 -> view.dispatchJsEvent(onActionCallback,
                            JSONObject(mapOf("event" to "emojiClick",
                                "text" to commentEvent.text)))
                    }
                }
            emotionDisposable?.let { compositeDisposable.add(it) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun checkVersion(view: IHybridView, args: JSONObject, callback: String) {
        val activity = mRuntime.activity
        // The callback receives {"hasNewVersion": bool}; when there is no new version, a toast
        // also says the app is up to date.
        BoodoUpgradeManager.checkAppVersionUpgrade(activity, true, "") {
            if (!it) {
                ToastUtil2.show(mRuntime.activity, R.string.upgrade_tips_newest_version_already)
            }
            runCallback(view, callback, JsonUtils.toJSONString(mapOf("hasNewVersion" to it)))
        }
    }

    private fun getReadInfo(view: IHybridView, args: JSONObject, callback: String) {
        LogUtil.debug(TAG, "[animation] get read info from jsapi.")
        val id = args.optString("id")
        args.optInt("type")
        // Only a weak reference is captured, so a pending query doesn't keep the view alive; if
        // the view is gone, runCallback is given null.
        val weakView = WeakReference(view)

        // When the helper returns no source, the page gets no callback.
        MangaProgressHelper.getH5MangaInfo(id)?.also {
            val disposable = it.subscribe({ res ->
                val data = JSONObject().apply {
                    put("id", res.id)
                    put("type", res.type)
                    put("name", res.name)
                    put("sectionId", res.sectionId)
                    put("sectionName", res.sectionName)
                    put("pageId", res.pageId)
                    put("seek", res.seek)
                    put("player", res.player)

                    val dataSections = res.sectionIds
                    val sectionArray = JSONArray()
                    // Each section id becomes an object {"sectionId": id}; a null or empty list
                    // gives an empty array.
                    if (dataSections != null && dataSections.size > 0) {
                        for (i in 0 until dataSections.size) {
                            sectionArray.put(JSONObject().put("sectionId", dataSections[i]))
                        }
                    }
                    put("sectionReadStatus", sectionArray)
                }
                val jsObject = JSONObject().put("result", 0).put("data", data)
                LogUtil.debug(TAG,
                    "[animation] get read info and callback to js.jsObject=$jsObject")
                runCallback(weakView.get(), callback, jsObject.toString())
            }, { e ->
                val errMsg = if (e is WnsBusinessException) {
                    e.code
                } else {
                    e.message
                }
                val data = JSONObject().put("result", 1).put("data", errMsg ?: "")
                LogUtil.debug(TAG, "[animation] get read info failed: $errMsg")
                runCallback(weakView.get(), callback, data.toString())
            })
            disposable?.let { compositeDisposable.add(it) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun getUserPicture(view: IHybridView, args: JSONObject, callback: String) {
        // Scales default to 1:1; a shape of 0 asks for a thumbnail and any other value doesn't.
        // Width 0 is passed through when maxWidth is missing.
        val widthScale = args.optInt("widthScale", 1)
        val heightScale = args.optInt("heightScale", 1)
        val isThumb = args.optInt("shape", 1) == 0
        val maxWidth = args.optInt("maxWidth", 0)
        val pageId = args.optString("pageId", "")

        // The whole args JSON is passed as the title, and the result comes back under request code
        // 10003 to deliverPictures.
        PickerActivity.open(activity = mRuntime.activity,
            requestCode = 10003,
            filterType = 0,
            maxPictureCount = 1,
            canOpenCamera = true,
            title = args.toString(),
            showGif = true,
            widthScale = widthScale,
            heightScale = heightScale,
            isThumb = isThumb,
            trimImage = false,
            maxResultWidth = maxWidth, pageId = pageId)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun getLoginTipStatus(view: IHybridView, args: JSONObject, callback: String) {
        val data = JSONObject()
        // The tip is shown ("0") only when logged out, the guide should show, and the guide
        // version read as an integer differs from the launch count; otherwise "hidden" is "1".
        val showTip = !AccountUtil.isLogin() && GuideUtils.shouldShowGuide() && GuideUtils.getVersion().toInt() != GuideUtils.getLaunchCount()
        data.put("hidden", if (showTip) "0" else "1")
        runCallback(view, callback, data.toString())
    }

    private fun setLoginTipStatus(view: IHybridView, args: JSONObject, callback: String) {
        val hidden = args.optString("hidden")
        // Only "1" increases the launch count, which getLoginTipStatus compares with the guide
        // version; any value still gets result 0.
        if (hidden == "1") {
            GuideUtils.addLaunchCount()
        }
        val data = JSONObject()
        data.put("result", 0)
        runCallback(view, callback, data.toString())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun reeditPost(view: IHybridView, args: JSONObject) {
        val titleBarView = getTitleBarView() as? ExtensibleTitleBar
        val audioExtender = titleBarView?.getExtender() as? AudioExtender
        // The audio ball is turned off for this one time before the editor opens, and the editor
        // result comes back under request code 10004.
        audioExtender?.setNeedShowAudioBallThisTime(false)
        PublisherActivityOpenHelper.reeditRemotePost(mRuntime.activity,
            args.optJSONObject("feedsData").toPostData(),
            10004)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun initReportDataForCommunityDetailPage(view: IHybridView, args: JSONObject,
        callback: String) {
        // The same "reportParam" object goes to both the page-duration helper and the video
        // reporter; onDestroy clears both.
        val reportParams = args.optJSONObject("reportParam")
        pageDurationReportHelper.initReportParams(reportParams)
        VideoReporter.initWebReportData(reportParams)
    }

    private fun deleteRedPoint(view: IHybridView, args: JSONObject, callback: String) {
        val module = args.optString("module")
        // Only the "userCenter_medal" module clears anything, but the callback is always called.
        if (module == "userCenter_medal") {
            LogUtil.debug(TAG, "clear medal readPoint")
            NewMedalCollector.clearRedPoint()
        }
        runCallback(view, callback)
    }

    /**
     * Danmaku results are sent through the video's own danmaku sender. Comment results go to the
     * page through sendCommentCallback.
     */
    private fun sendContent(view: IHybridView?, data: Intent?) {
        val isDanmaku = data?.getBooleanExtra("isDanmaku", false) ?: false
        val content = data?.getStringExtra("content") ?: ""
        if (isDanmaku) {
            // The color defaults to "#ffffff" and the type to right-to-left scrolling when the
            // panel sets no extras; the location may be null.
            val danmakuColor = data?.getStringExtra("front_color") ?: "#ffffff"

            val danmakuType = data?.getSerializableExtra(
                "danmaku_type") as? DanmakuType ?: DanmakuType.TYPE_SCROLL_RL
            val danmakuBorder = data?.getParcelableExtra<PointF>(
                "danmaku_location")
            val titleBarView = getTitleBarView() as? ExtensibleTitleBar

            (titleBarView?.getExtender() as? AudioExtender2)?.also { audioExtender ->
                val isForward = false
                // With no AudioExtender2 or no video view, the danmaku is dropped.
                audioExtender.videoView?.decorators?.danmakuSender?.send(content,
                    isForward,
                    danmakuColor,
                    danmakuType,
                    danmakuBorder)
            }
        } else {
            view?.also {
                val callback = sendCommentCallback
                val params = JSONObject(mapOf("data" to content))
                // Related PGC JSON that doesn't parse is logged and left out, but the comment text
                // is still sent.
                data?.getStringExtra("selectedRelatedPGC")?.also { pgcStr ->
                    try {
                        val pgcObj = JSONObject(pgcStr)
                        params.put("selectedRelatedPGC", pgcObj)
                    } catch (e: Exception) {
                        LogUtil.error(TAG, "invalid pgc content", e)
                    }
                }
                view.dispatchJsEvent(callback, params)
            }
        }
    }

    private fun initGDTTGJsBridgeProcessor(view: IHybridView, args: JSONObject, callback: String) {
        // Setup runs once, guarded by the config's init flag; the page gets -1 if setup has failed
        // and 0 otherwise.
        if (!ReaderConfig.isInit().get()) {
            ReaderConfig.init()
        }
        runCallback(view,
            callback,
            if (ReaderConfig.hasInitFailed()) "{result: -1}" else "{result: 0}")
    }

    @Suppress("UNUSED_PARAMETER")
    private fun setContainerInfo(view: IHybridView, args: JSONObject, callback: String) {
        val reportInfoJsonObj = args.optJSONObject("report")
        if (reportInfoJsonObj != null) {
            val pageId = reportInfoJsonObj.optString("pageId")
            // parentSceneId is always set, and defaults to 0 when missing.
            val parentSceneId = reportInfoJsonObj.optInt("parentSceneId", 0)
            SceneReportHelper.setParentSceneId(parentSceneId)
            if (!pageId.isNullOrEmpty()) {
                PageReportHelper.setPageId(pageId)
                currentPageId = pageId
                // The last page id is read after setPageId, so it is whatever PageReportHelper
                // reports as previous once this page has been recorded.
                lastPageId = PageReportHelper.getLastPageId()
                (getTitleBarView() as? ExtensibleTitleBar)?. also {
                    it.getExtender()?.setCurrentPageId(PageReportHelper.getLastPageId())
                }
                LogUtil.debug(TAG, "setContainerInfo pageId:$currentPageId, lastPageId:$lastPageId, parentSceneId:$parentSceneId")

                // An empty last page id is reported as problem "2"; a report block with no pageId
                // is reported as problem "1" and changes no stored ids.
                if (lastPageId.isNullOrEmpty()) {
                    ReportManager.reportEvent("report_problem", "objpos", "2",
                        currentPageId.toString(), lastPageId.toString())
                }
            } else {
                ReportManager.reportEvent("report_problem", "objpos", "1",
                    currentPageId.toString(), lastPageId.toString())
            }
        }
    }

    override fun onDestroy(view: IHybridView?) {
        super.onDestroy(view)
        // The emoticon panel preferences are wiped on every destroy, so panel settings don't carry
        // over to the next page.
        mRuntime.activity.getSharedPreferences("sp_emo_panel_cfg", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        // clear() disposes the reader, comment-event and read-info subscriptions and keeps the
        // container usable.
        compositeDisposable.clear()
        danmakuSender?.release()
        VideoReporter.clearWebReportData()
        pageDurationReportHelper.destroy()
        view?.also {
            ReadHelper.clearDisposable(view)
        }
    }

    /**
     * Builds the shared login reply with the result code, current login type, uid and message; the
     * message defaults to an empty string.
     */
    private fun generateLoginResult(code: Int, message: String = ""): String {
        val result = JSONObject().apply {
            put("result", code)
            put("loginType", AccountUtil.getLoginType())
            put("uid", AccountUtil.getUid())
            put("message", message)
        }.toString()
        LogUtil.error(TAG, "ComicAppJsPlugin[generateLoginResult]: $result")
        return result
    }
}
