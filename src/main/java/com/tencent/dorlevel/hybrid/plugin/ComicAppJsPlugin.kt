/*
 * Connects web-page bridge calls in the "comicApp" namespace to native features: login and
 * cookies, publishing tags and settings, the comment panel, video control, collection and read
 * progress, payment, reporting and feedback. doHandleJsBridgeRequest reads the JS callback name
 * from the "callback" argument and passes the call to one private handler per method name, which
 * answers through callJs. Handlers that start another activity answer later from onActivityResult,
 * matched by request code, using callback names kept in fields or carried in the result intent.
 * Report fields collect in two PageInitReportData objects that handleEvent sends when the duration
 * event arrives. RxBus subscriptions collect in compositeDisposable until onDestroy disposes them.
 */
package com.tencent.dorlevel.hybrid.plugin

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.hybrid.plugin.PluginContext
import com.tencent.hybrid.trace.LogMessage
import com.tencent.hybrid.ui.HybridBaseTitleBar
import com.tencent.dorlevel.hybrid.HybridActivity
import com.tencent.dorlevel.hybrid.jsbridge.BaseJsBridgeUiPlugin
import com.tencent.dorlevel.AppSettings
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.tvk.pay.TVKH5PayHelper
import com.tencent.dorlevel.cio.ShakeUtils
import com.tencent.dorlevel.comment.EmoticonPanelActivity
import com.tencent.dorlevel.comment.EmotionPanelEvent
import com.tencent.dorlevel.data.ExtraInfo
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.dorlevel.data.db.DaoSession
import com.tencent.dorlevel.data.interfaces.DBCallback
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.feedback.FeedbackApi
import com.tencent.dorlevel.request.RequestHelper
import com.tencent.dorlevel.hybrid.PageInitReportData
import com.tencent.dorlevel.hybrid.impl.BDHybridAuthor
import com.tencent.dorlevel.hybrid.errorview.ErrorView
import com.tencent.dorlevel.hybrid.titlebar.BoodoHybirdExtensibleTitlebar
import com.tencent.dorlevel.hybrid.titlebar.extender.VideoExtender
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.login.LoginDialog
import com.tencent.dorlevel.login.RefreshToken
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.navigation.profile.NewMedalCollector
import com.tencent.dorlevel.navigation.recommend.RecommendUtil
import com.tencent.dorlevel.pay.ReChargeManager
import com.tencent.dorlevel.picker.PickerActivity
import com.tencent.dorlevel.publisher.PostType
import com.tencent.dorlevel.publisher.category.MemorySafePublishCategoryTagInfoGetCallback
import com.tencent.dorlevel.publisher.data.PublishCategoryTagHelper
import com.tencent.dorlevel.publisher.uploadapi.UploadCallback
import com.tencent.dorlevel.reader.MangaReaderActionEvent
import com.tencent.dorlevel.danmaku.report.ReportConfig
import com.tencent.dorlevel.pay.MidasBusinessRequestParams
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.reader.data.H5MangaInfo
import com.tencent.dorlevel.reader.data.ReaderSettingInfo
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.upgrade.BoodoUpgradeManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.RetrofitUtils
import com.tencent.dorlevel.utils.TimeUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toJSONString
import com.tencent.dorlevel.widget.DriverDialog
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * @suppress
 */
class ComicAppJsPlugin : BaseJsBridgeUiPlugin() {
    /**
     * Log tag for every message from this class; the reporting paths append "_report_duration" so
     * their lines can be filtered apart from the rest.
     */
    val TAG = "ComicAppJsPlugin"

    /**
     * Kotlin's lazy delegate (synchronized by default) builds the session on the first read only.
     * Later reads return that same instance for the plugin's lifetime.
     */
    internal val daoSession: DaoSession by lazy {
        DaoSessionInitializer()
    }

    /**
     * JS function name taken from the "onAction" argument of the comment call. The RxBus
     * subscriber in openEmoticonPanel reads this field when each event arrives, not when it
     * subscribes, so every open of the panel redirects later events to the newest callback.
     */
    private var onEMOPanelActionCallback: String? = null
    /**
     * JS function name taken from "onSendComment". sendContent reads it when the comment activity
     * returns RESULT_OK under ACTIVITY_REQUEST_CODE_COMMENT. Each open of the panel overwrites it.
     */
    private var sendCommentCallback: String? = null
    /**
     * Set by launchLogin and answered in onActivityResult for ACTIVITY_REQUEST_CODE_LOGIN. Nothing
     * clears it after an answer, so it stays set and any later login result goes to the same
     * function.
     */
    var loginCallback: String? = null

    /**
     * Filled by initReportDataForCommunityDetailPage (five fields only) and sent by reportDuration
     * when the duration event arrives. The same instance is reused, so its values persist between
     * events until another init call overwrites them.
     */
    private val pageInitReportData = PageInitReportData()
    /**
     * Built up field by field by setCloseReportData and sent on every duration event, even when
     * the duration is zero. Keys a later call omits keep their earlier values.
     */
    private val pageCloseReportData = PageInitReportData()

    /**
     * Maps a page URL to the time of its last cookie refresh in epoch milliseconds. refreshCookie
     * uses it to allow one refresh per URL every two hours. Entries are never removed.
     */
    private val refreshMap = HashMap<String, Long>()

    /**
     * Holds the reader-event and emotion-panel subscriptions. After onDestroy disposes it,
     * RxJava's CompositeDisposable disposes anything added later at once instead of keeping it.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Latest emotion-panel subscription, kept so the next openEmoticonPanel can remove it from the
     * composite. CompositeDisposable.remove also disposes it, so at most one panel listener stays
     * live.
     */
    private var emotionPanelSubscription: Disposable? = null

    /** The page's context: its activity and web view. */
    val mRuntime: PluginContext
        get() = engine

    /**
     * Returns the fixed NAMESPACE constant, the name this plugin is identified by.
     */
    override fun getName(): String {
        return NAMESPACE
    }

    /**
     * Lets the base class tear down first, then wipes the emoticon panel preferences and ends
     * every RxBus subscription this plugin started.
     */
    override fun onDestroy() {
        super.onDestroy()
        // clear() removes every key in the "sp_emo_panel_cfg" file of the page's activity. apply()
        // writes asynchronously, so the method does not block on disk.
        mRuntime.activity.getSharedPreferences("sp_emo_panel_cfg", Context.MODE_PRIVATE).edit().clear().apply()
        compositeDisposable.dispose()
    }

    /**
     * Returns true for the two events it consumes (duration report and console log) and false for
     * all others.
     */
    override fun handleEvent(ds: HybridWebView, url: String, event: Int, detail: Map<String, Any>?): Boolean {
        when (event) {
            // The duration counts only when the detail map holds a boxed Long. An Int value fails
            // the as? Long cast, becomes 0, and reportDuration then skips the init report. The
            // close report and the algorithm report go out anyway, and the item id is "1_" plus
            // the close data's ret_id, so ret_id "abc" yields "1_abc".
            EVENT_DURATION_REPORT -> {
                detail?.let {
                    val duration = it["duration"] as? Long
                    reportDuration(duration ?: 0L)
                    // The close-page report goes out whether or not a positive duration arrived;
                    // its fields are whatever setCloseReportData last stored.
                    pageInfoReport(pageCloseReportData)
                    RecommendUtil.algorithmReportWithExtend(
                            actionType = 169,
                            itemId = "1_${pageCloseReportData.ret_id}",
                            pageId = pageCloseReportData.page_id,
                            reportFeedType = pageCloseReportData.reportFeedType)
                }
                // Returns true even when detail is null, so a duration event without details is
                // consumed and nothing is reported.
                return true
            }
            // 控制台日志事件
            21 -> {
                (detail?.get("consoleLog") as? LogMessage)?.let {
                    // Only messages whose level equals the WARNING ordinal reach the web view's
                    // tracer; every other level is dropped.
                    if (it.level == LogMessage.Level.WARNING.ordinal) {
                        // 输出为warning才打印
                        ds.tracer.addMessage(it.text)
                    }
                }
                return true
            }
        }
        // Any event other than 24 or 21 is reported as not handled by this plugin.
        return false
    }

    /**
     * Acknowledges the page at once, then subscribes to MangaReaderActionEvent on RxBus, passing
     * each event to ReaderActionConsumer together with the page-supplied "eventHandler" name. Each
     * call adds one more subscription, and all of them stay active until onDestroy.
     */
    private fun setReaderEventListener(ds: HybridWebView, json: JSONObject, callback: String) {
        val eventHandler = json.optString("eventHandler")
        // The callback fires before any reader event exists, with no payload; it only confirms
        // that the listener was registered.
        callJs(ds, callback)

        val eventListener: Disposable = RxBus.toFlowable(MangaReaderActionEvent::class.java)
                .subscribe(ReaderActionConsumer(ds, eventHandler))
        compositeDisposable.add(eventListener)
    }

    /**
     *  获取已选择话题列表
     */
    private fun getSelectedTags(ds: HybridWebView, callback: String) {
        // The answer always has result 0. tagList is added only when
        // PublishCategoryTagHelper.publishTags is non-empty and parses as a JSON array; a parse
        // failure is logged and the page still gets result 0 with no list.
        val res = JSONObject()
        res.put("result", 0)
        if (!TextUtils.isEmpty(PublishCategoryTagHelper.publishTags)) {
            try {
                val tags = JSONArray(PublishCategoryTagHelper.publishTags)
                res.put("tagList", tags)
            } catch (e: Exception) {
                LogUtil.e(TAG, e.toString())
            }
        }
        val params = res.toString()
        LogUtil.d(TAG, "getSelectedTags $params")
        callJs(ds, callback, params)
    }

    /**
     * 设置已选择的话题列表
     */
    private fun setPublishTagsObject(ds: HybridWebView, json: JSONObject, callback: String) {
        LogUtil.d(TAG, "setPublishTagsObject $json")
        // The tag array passes through as a JSON string, so a missing "tagList" leaves array null
        // and stores a null "keyLabels" extra.
        val array = json.optJSONArray("tagList")
        val tagList = array?.toString()
        val i = Intent()
        // The same "keyLabels" key is used by setPublishTags, but there it holds an
        // ArrayList<String>; the reader of the result must expect whichever form the page used.
        i.putExtra("keyLabels", tagList)
        // setResult only records the intent; the caller receives it when the activity finishes,
        // which this method does not trigger.
        mRuntime.activity.setResult(Activity.RESULT_OK, i)
        val res = JSONObject().apply {
            put("result", 0)
        }
        callJs(ds, callback, res.toString())
    }

    /**
     * 获取话题列表
     */
    private fun getCategoryTagList(ds: HybridWebView, json: JSONObject, callback: String) {
        LogUtil.d(TAG, "getCategoryTagList")
        // optInt returns 0 when "type" is missing or not numeric, so such calls fetch type 0.
        val type = json.optInt("type")
        // The callback object carries the JS callback name and the web view, and
        // PublishCategoryTagHelper answers the page through it, so this method itself sends
        // nothing.
        MemorySafePublishCategoryTagInfoGetCallback(callback).let {
            it.setHybridView(ds)
            PublishCategoryTagHelper.getData(it, type)
        }
    }

    /**
     * 网络异常处理
     */
    private fun handleNetWorkError(ds: HybridWebView, json: JSONObject) {
        // Puts an ErrorView over the web view inside its parent container. The scan below returns
        // early when one is already present, so repeated error calls never stack views.
        LogUtil.d(TAG, "handleNetWorkError $json")

        val webView = ds.customView
        val container = webView.parent as? ViewGroup
        // When the web view's parent is not a ViewGroup, container is null, the loop runs zero
        // times, and the addView at the end is skipped as well.
        for (i in 0 until (container?.childCount ?: 0)) {
            if (container?.getChildAt(i) is ErrorView) {
                return
            }
        }
        val context = ds.realContext
        // Only a HybridActivity title bar of type HybridBaseTitleBar supplies a height; any other
        // case gives offset 0, so the error view starts at the top edge.
        val titleBar = (mRuntime.activity as? HybridActivity)?.getTitleBar()

        val titleHeight = if (titleBar is HybridBaseTitleBar) {
            titleBar.titleBarHeight
        } else {
            0
        }
        val errorView = ErrorView(context,
                offset = titleHeight)
        errorView.setDescription(context.resources.getString(R.string.load_net_error_des))

        // The retry handler gets the container, the error view and the web view it needs in order
        // to act when the user taps reload.
        errorView.setReloadOperator(RetryClickListener(container, errorView, ds))
        // The error view fills the container in both dimensions, covering the web view below it.
        container?.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * 拉起H5腾讯视频会员活动页
     */
    private fun launchTvkVipOpen(ds: HybridWebView, json: JSONObject) {
        LogUtil.d(TAG, "launchTvkVipOpen $json")
        // A missing "extra" object makes every field empty, and so does a missing key inside it,
        // because optString returns "" for absent keys. The page receives no callback from this
        // call.
        val extra = json.optJSONObject("extra")
        val sourceTag = extra?.optString("sourceTag") ?: ""
        val cid = extra?.optString("cid") ?: ""
        val vid = extra?.optString("vid") ?: ""

        val vidSource = extra?.optString("vidSource")
        TVKH5PayHelper.openPayPage(mRuntime.activity, cid, vid,
                "http://app.example/openTvkVipSuccess?result=notifyVideoViewRechargeSuccess",
                sourceTag, vidSource ?: "")
    }

    @SuppressLint("CheckResult")
    private fun sendHttpRequest(ds: HybridWebView, json: JSONObject, callback: String) {
        // The raw request string is passed to RequestHelper unchanged.
        val request = json.optString("request")
        // isNotBlank treats whitespace-only input as missing. Answer codes: 0 with the response's
        // rspdata on success, -1 with the error message on failure, -2 when the parameter is
        // blank.
        if (request.isNotBlank()) {
            // The request runs on the network scheduler and both outcomes are delivered on the
            // main thread, so callJs always runs on the UI thread.
            RequestHelper.request(request)
                    .subscribeOn(ThreadManager.Schedulers.network)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        callJs(ds, callback, mapOf("result" to 0, "response" to it.rspdata).toJSONString())
                    }, {
                        callJs(ds, callback, mapOf("result" to -1, "message" to it.message).toJSONString())
                    })
        } else {
            callJs(ds, callback, mapOf("result" to -2, "message" to "param request can not be empty!").toJSONString())
        }
    }

    /**
     * 加入QQ群
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun joinGroup(ds: HybridWebView, json: JSONObject, callback: String) {
        // Answers only when groupKey is non-empty: result 0 when the group-joining activity
        // started, 1 when starting it threw. With an empty key the page gets no answer. The
        // payload is written by hand as "{result: 0 }" rather than built with JSONObject.
        val groupUin = json.optString("groupUin")
        val groupKey = json.optString("groupKey")
        if (!TextUtils.isEmpty(groupKey) && !TextUtils.isEmpty(groupKey)) {
            val result = if (joinQQGroup(groupUin, groupKey)) 0 else 1
            callJs(ds, callback, "{result: $result }")
        }
    }

    /****************
     *
     * 发起添加群流程
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    private fun joinQQGroup(groupUin: String, key: String): Boolean {
        // Puts the key at the end of a fixed deep link and lets the system resolve it. Any
        // exception from startActivity, for example ActivityNotFoundException when nothing handles
        // the scheme, turns into false.
        val intent = Intent()
        intent.data = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=" +
                "http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key")
        return try {

            mRuntime.activity.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 进入支付，调用充值界面
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun pay(ds: HybridWebView, json: JSONObject, callback: String) {
        // Starts a recharge only when "count" is positive and "onPay" names a function. Otherwise
        // nothing happens and no callback fires. The result goes to the onPay function through
        // PayReChargeHandler, not to the standard callback.
        val count = json.optInt("count", 0)
        val onPayCallback = json.optString("onPay")
        if (count > 0 && !TextUtils.isEmpty(onPayCallback)) {
            // The amount is passed to the payment request as its decimal string, for example 60
            // becomes "60".
            ReChargeManager.charge(mRuntime.activity!!, MidasBusinessRequestParams(count.toString()), PayReChargeHandler(ds, onPayCallback, count))
        }
    }

    /**
     * 刷新cookie
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun refreshCookie(ds: HybridWebView, json: JSONObject, callback: String) {
        // Throttles by page URL. The first call for a URL records the time and proceeds. A call
        // within 7,200,000 ms (two hours) of the last one answers false and stops. For example, a
        // call 30 minutes later has a difference of 1,800,000, which is below the limit, so it is
        // refused.
        val currentUrl = ds.url
        val lastRequestTimestamp = refreshMap[currentUrl] ?: -1L

        when {
            lastRequestTimestamp == -1L -> refreshMap[currentUrl] = System.currentTimeMillis()
            // 刷新cookie间隔, 2小时
            (System.currentTimeMillis() - lastRequestTimestamp) < 2 * 3600 * 1000L -> {
                LogUtil.e(TAG, "$currentUrl refresh cookie frequently")
                // The refusal is posted to the UI thread, so the answer is delivered there
                // whichever thread made the call.
                mRuntime.activity.runOnUiThread {
                    callJs(ds, callback, "{result: false}")
                }
                return
            }
        }
        // The timestamp is stored before the refresh runs, so a failed refresh still blocks
        // retries for two hours.
        refreshMap[currentUrl] = System.currentTimeMillis()
        // With no account the page receives no answer at all. Otherwise RefreshToken's result maps
        // to {result: true} or {result: false}.
        AccountUtil.getAccount()?.let { account ->
            RefreshToken(account).execute()
                    .subscribe({
                        callJs(ds, callback, "{result: true}")
                    }, {
                        callJs(ds, callback, "{result: false}")
                    })
        }
    }

    /**
     * 拉起登陆
     * @param ds HybridWebView
     * @param json JSONObject
     * @param loginCallback String
     */
    private fun launchLogin(ds: HybridWebView, json: JSONObject, loginCallback: String) {
        // Stores the callback first, because the answer comes later from onActivityResult with
        // ACTIVITY_REQUEST_CODE_LOGIN. When the activity is null the callback is still stored, but
        // no login starts.
        this.loginCallback = loginCallback
        val loginType = json.optInt(PARAM_LOGIN_TYPE)
        val activity = mRuntime.activity
        activity?.let { it ->
            loginEventRegister()
            // The account-change handler is registered before login starts, so it is already in
            // place when the login finishes.
            AccountUtil.login(it, type = loginType)
        }
    }

    /**
     * 需要登陆
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun needLogin(ds: HybridWebView, json: JSONObject, callback: String) {
        // The cases are checked in order. Tourist login wins; then a request for login type 1
        // while the current type differs shows the dialog even if the user is logged in. For
        // example, loginType 1 with current type 2 opens the dialog, while a logged-in user with
        // matching or zero type only has the token checked.
        val isNeedTouristLogin = json.optBoolean(PARAM_NEED_TOURIST_LOGIN, false)
        val loginType = json.optInt(PARAM_LOGIN_TYPE, 0)
        when {
            isNeedTouristLogin -> {     // 需要登陆游客态
                checkAccountToken(ds, callback)
            }
            (loginType == 1 && AccountUtil.getLoginType() != 1) -> {
                showLoginDialog(ds, callback, loginType)
            }
            AccountUtil.isLogin() -> {     // 已经登陆
                checkAccountToken(ds, callback)
            }
            else -> {   // 当前并未登陆
                showLoginDialog(ds, callback, loginType)
            }
        }
    }

    /**
     * 检查账号Token
     * @param ds HybridWebView
     * @param callback String
     */
    private fun checkAccountToken(ds: HybridWebView, callback: String) {
        // A present, unexpired account broadcasts a REFRESH_COOKIE account change and answers
        // success at once. An expired account tries RefreshToken and answers success or failure
        // with the error message. With no account at all nothing is answered.
        val account = AccountUtil.getAccount()
        when {
            account != null && !account.isExpired -> {  // 账号信息OK
                GlobalEventManager.notifyAccountChanged(GlobalEventManager.AccountState(GlobalEventManager.AccountChangeType.REFRESH_COOKIE))
                callJs(ds, callback, generateLoginResult(LOGIN_TYPE_SUCCESS))
            }
            else -> {
                AccountUtil.getAccount()?.let { accountRefreshToken ->
                    RefreshToken(accountRefreshToken).execute()
                            .subscribe({
                                callJs(ds, callback, generateLoginResult(LOGIN_TYPE_SUCCESS))
                            }, {
                                callJs(ds, callback, generateLoginResult(LOGIN_TYPE_FAIL, it.message ?: ""))
                            })
                }
            }
        }
    }

    /**
     * 显示登陆UI
     * @param ds HybridWebView
     * @param callback String
     * @param loginType Int
     */
    private fun showLoginDialog(ds: HybridWebView, callback: String, loginType: Int) {
        // The dialog's three outcomes map to result 0, -1 with "登录失败" and -2 with "登录取消". The
        // callbacks capture ds and callback directly. Nothing happens if the activity is null.
        val activity = mRuntime.activity
        activity?.let {
            AccountUtil.login(it, type = loginType, loginCallback = object : LoginDialog.LoginCallback {
                override fun onSuccess() {
                    callJs(ds, callback, generateLoginResult(LOGIN_TYPE_SUCCESS))
                }

                override fun onFailure() {
                    callJs(ds, callback, generateLoginResult(LOGIN_TYPE_FAIL, "登录失败"))
                }

                override fun onCancel() {
                    callJs(ds, callback, generateLoginResult(LOGIN_TYPE_CANCEL, "登录取消"))
                }
            })
        }
    }

    /**
     * 生成登陆结果回传给H5
     * @param result Int
     * @return String
     */
    fun generateLoginResult(result: Int, message: String = ""): String {
        // Adds the current login type and uid to the result so the page learns who is logged in.
        // These are read at call time, so on failure they describe whatever account state remains.
        val params = JSONObject()
        params.put("result", result)
        params.put("loginType", AccountUtil.getLoginType())
        params.put("uid", AccountUtil.getUid())
        params.put("message", message)
        LogUtil.i(TAG, "ComicAppJsPlugin[generateLoginResult]: $params")
        return params.toString()
    }

    /**
     * 登出
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun logout(ds: HybridWebView, json: JSONObject, callback: String) {
        // Answers result 0 whether or not a user was logged in; logout runs only for a logged-in
        // user.
        if (AccountUtil.isLogin()) {
            AccountUtil.logout()
        }
        callJs(ds, callback, "{result: 0}")
    }

    /**
     * 清除缓存
     * @param ds HybridWebView
     * @param json JSONObject
     */
    private fun clearCache(ds: HybridWebView, json: JSONObject) {
        // the caches are cleared on the file thread, the page answered after them (ClearCacheTask)
        ThreadManager.executeOnFileThread(Runnable { ClearCacheTask(this, json, ds).invoke() })
    }

    /**
     * 获取Cache大小
     * @param ds HybridWebView
     * @param json JSONObject
     */
    private fun getCacheSize(ds: HybridWebView, json: JSONObject) {
        // The size is computed on the file thread by GetCacheSizeTask. No callback name is passed
        // here; the task receives the whole argument JSON.
        ThreadManager.executeOnFileThread(Runnable { GetCacheSizeTask(this, json, ds).invoke() })
    }

    private fun setPublishTags(ds: HybridWebView, json: JSONObject, callback: String) {
        val array = json.optJSONArray("tagList")
        // Unlike setPublishTagsObject, the tags are stored as a string ArrayList under the same
        // "keyLabels" key.
        val tagList: ArrayList<String> = array.toArrayList()
        val i = Intent()
        i.putStringArrayListExtra("keyLabels", tagList)
        mRuntime.activity.setResult(Activity.RESULT_OK, i)
        // The page is acknowledged with no payload right after the result is recorded.
        callJs(ds, callback)
    }

    /**
     * 回传连载设置信息
     */
    private fun setSettingInfo(ds: HybridWebView, json: JSONObject, callback: String) {
        // Missing keys fall back to 0 or "" through the opt getters, so the returned bundle always
        // has all five entries.
        val bundle = Bundle().apply {
            putLong("serialId", json.optLong("serialId"))
            putString("serialName", json.optString("serialName"))
            putString("serialContent", json.optString("serialContent"))
            putInt("isWaterMark", json.optInt("isWaterMark"))
            putInt("applyHot", json.optInt("applyHot"))
        }
        val i = Intent()
        i.putExtra("keyConfig", bundle)
        mRuntime.activity.setResult(Activity.RESULT_OK, i)
        callJs(ds, callback)
    }

    /**
     * Routes results by the request codes this plugin used when it started activities. Unknown
     * request codes and unlisted result codes are ignored, so no callback fires for them.
     */
    public override fun onActivityResult(ds: HybridWebView?, that: Intent?, requestCode: Int, resultCode: Int) {
        super.onActivityResult(ds, that, requestCode, resultCode)
        when (requestCode) {
            ACTIVITY_REQUEST_CODE_LOGIN -> {
                when (resultCode) {
                    // Result code 100 means login succeeded. Cookies for the current page are
                    // reset before the page is told, so its next requests carry the new login.
                    100 -> {
                        val hybridView = mRuntime.hybridView
                        // resetCookieAfterLogin is skipped when the page has no URL yet; the
                        // callback is still answered.
                        if (!hybridView.url.isNullOrEmpty()) {
                            val currentUrl = mRuntime.hybridView.url
                            BDHybridAuthor.INSTANCE.resetCookieAfterLogin(currentUrl)
                        }
                        val loginType = AccountUtil.getLoginType()
                        loginCallback?.let {
                            // The payload reports result 0 and the login type read after login
                            // finished.
                            callJs(mRuntime.hybridView, it, "{result: 0, loginType: $loginType}")
                        }
                    }
                    // Result code 101 answers -1. Any other result code, including a plain cancel,
                    // leaves the callback unanswered.
                    101 -> {
                        loginCallback?.let {
                            callJs(mRuntime.hybridView, it, "{result: -1}")
                        }
                    }
                }
            }
            ACTIVITY_REQUEST_CODE_COMMENT -> {
                when (resultCode) {
                    // Only RESULT_OK forwards the comment; a dismissed panel sends nothing.
                    Activity.RESULT_OK -> {
                        sendContent(ds, that)
                    }
                }
            }
            ACTIVITY_REQUEST_CODE_GET_PICTURE -> {
                // Every result code is passed on, so a cancelled pick can still answer the page
                // with an empty list.
                onGetPictureResult(resultCode, that)
            }
        }
    }

    /**
     * 获取图片回调
     */
    private fun onGetPictureResult(resultCode: Int, data: Intent?) {
        // Files count only when the result is RESULT_OK and the picker type extra is 0; a missing
        // list falls back to empty. Every other case yields an empty list, which processPictures
        // reports as ret 1.
        val pickedFiles = if (resultCode == Activity.RESULT_OK &&
                data?.getIntExtra("keyPickerType", -1) == 0) {
            data.getStringArrayListExtra("keySelectedFiles") ?: ArrayList()
        } else {
            ArrayList<String>()
        }
        // The callback name lives in the "keyPickerParams" extra. When the intent is null or lacks
        // it, the page gets no answer.
        data?.run {
            getStringExtra("keyPickerParams")?.let {
                processPictures(pickedFiles, it)
            }
        }
    }

    /**
     * 处理图片路径数据
     */
    private fun processPictures(pickedFiles: List<String>, callbackParam: String) {
        // The parameter string must be a JSON object. A parse failure is logged and the page
        // receives nothing. ret is 0 when at least one file was picked and 1 when the list is
        // empty, and data carries the list of paths.
        try {
            val json = JSONObject(callbackParam)
            val callback = json.optString(PARAM_CALLBACK)
            val res = JSONObject().apply {
                put("ret", if (pickedFiles.isNotEmpty()) 0 else 1)
                put("data", pickedFiles.toList())
            }
            callJs(mRuntime.hybridView, callback, res.toString())
        } catch (e: JSONException) {
            LogUtil.e(TAG, "selectAndGetUserPicture failed, json parse error.")
        }
    }

    private fun loginEventRegister() {
        // Hands LoginEventHandler to subscribeAccountChange so the login flow started by
        // launchLogin is observed.
        subscribeAccountChange(LoginEventHandler)
    }

    // 打开表情评论面板
    private fun openEmoticonPanel(ds: HybridWebView, json: JSONObject) {
        // Both callback names are replaced on every open, so earlier panels stop receiving
        // answers. maxLength is passed several times, and its being positive turns one flag on.
        onEMOPanelActionCallback = json.optString(PARAM_COMMENT_ONACTION_CALLBACK)
        sendCommentCallback = json.optString(PARAM_COMMENT_OPEN_EMO_PANEL_CALLBACK)
        val title = json.optString(PARAM_COMMENT_OPEN_EMO_PANEL_TITLE)
        val hint = json.optString(PARAM_COMMENT_OPEN_EMO_PANEL_HINT)

        val minLength = json.optInt(PARAM_COMMENT_OPEN_EMO_PANEL_MIN_LENGTH, 0)
        val maxLength = json.optInt(PARAM_COMMENT_OPEN_EMO_PANEL_MAX_LENGTH, 0)
        val minLengthTips = json.optString(PARAM_COMMENT_OPEN_EMO_PANEL_MIN_LENGTH_TIPS)
        val maxLengthTips = json.optString(PARAM_COMMENT_OPEN_EMO_PANEL_MAX_LENGTH_TIPS)
        val panelHeight = json.optInt(PARAM_COMMENT_OPEN_EMO_PANEL_PANEL_HEIGHT)
        val maskAlpha = json.optInt(PARAM_COMMENT_OPEN_EMO_PANEL_MASK_ALPHA)
        // The panel starts with ACTIVITY_REQUEST_CODE_COMMENT, so its send result returns through
        // onActivityResult to sendContent.
        EmoticonPanelActivity.open(mRuntime.activity, ACTIVITY_REQUEST_CODE_COMMENT, title, hint, maxLength,
                maxLengthTips, maxLength > 0, maxLength, false, 0, true, false,
                EmoticonPanelActivity.ExtraInfo(0, 0, 0, title, "", hint, ReportConfig()), 0, null, 0, panelHeight, false)

        // CompositeDisposable.remove also disposes the old subscription, so reopening never leaves
        // two listeners sending events.
        emotionPanelSubscription?.let { compositeDisposable.remove(it) }

        // Events are observed on the main thread. Types 0 and 1 are switch clicks, and 2 and 3 are
        // item clicks that also carry the event's text. Any other type is ignored.
        val emotionPanelDisposable: Disposable = RxBus.toFlowable(EmotionPanelEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    when (event.type) {
                        0 -> {
                            callJs(ds, onEMOPanelActionCallback, JSONObject(mapOf("event" to "faceTextSwitchClick")).toString())
                        }
                        1 -> {
                            callJs(ds, onEMOPanelActionCallback, JSONObject(mapOf("event" to "emojiSwitchClick")).toString())
                        }
                        2 -> {
                            callJs(ds, onEMOPanelActionCallback, JSONObject(mapOf("event" to "faceTextClick", "text" to event.text)).toString())
                        }
                        3 -> {
                            callJs(ds, onEMOPanelActionCallback, JSONObject(mapOf("event" to "emojiClick", "text" to event.text)).toString())
                        }
                        else -> {
                        }
                    }
                }
        // Kept both in the composite, so onDestroy ends it, and in its own field, so the next open
        // can replace it.
        compositeDisposable.add(emotionPanelDisposable)
        emotionPanelSubscription = emotionPanelDisposable
    }

    private fun openPublisher(ds: HybridWebView, json: JSONObject, callback: String) {
        LogUtil.d(TAG, "openPublisher $json")
        // The tag array is passed on as a JSON string; a missing list becomes "".
        val tagList = json.optJSONArray("tagList")?.toString()
        val bundle = Bundle().apply {
            putInt("key_post_type", PostType.HOT_TOPIC.ordinal)
            putString("key_label_list", tagList ?: "")
            putString("key_page_source", json.optString("pageSource") ?: "")
            putString("key_page_name", json.optString("pageName") ?: "")
        }
        // The dialog opens with the hot-topic post type, and the page is acknowledged right away
        // rather than after anything is published.
        DriverDialog(mRuntime.activity, -1, bundle).show()
        callJs(ds, callback)
    }

    /**
     * 版本升级
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun checkVersion(ds: HybridWebView, json: JSONObject, callback: String) {
        val activity = mRuntime.activity
        // The upgrade check runs with the true flag and an empty string. Only a "no new version"
        // answer shows the toast, while the page receives hasNewVersion in both cases.
        BoodoUpgradeManager.checkAppVersionUpgrade(
                activity, true, ""
        ) { hasNewVersion ->
            if (!hasNewVersion) {
                ToastUtil.show(activity, R.string.upgrade_tips_newest_version_already)
            }
            callJs(ds, callback, mapOf("hasNewVersion" to hasNewVersion).toJSONString())
        }
    }

    /**
     * 开始播放动画
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun startPlayer(ds: HybridWebView, json: JSONObject, callback: String) {
        LogUtil.d(TAG, "[animation] start player from jsapi: $json")
        // Playback needs a HybridActivity whose title bar is the extensible type. Otherwise the
        // call is dropped without an answer.
        val bussinessTitleBar = (mRuntime.activity as? HybridActivity)?.getTitleBar()
        if (bussinessTitleBar is BoodoHybirdExtensibleTitlebar) {
            // Passing null as the fallback makes these IDs null, not "", when the key is absent.
            val feedId = json.optString("feedId", null)
            val id = json.optString("id", null)
            val sectionId = json.optString("sectionId", null)
            val seek = json.optInt("seek")
            val type = json.optInt("type")
            val isFullScreen = json.optBoolean("isFullScreen")
            val extraInfo = json.optJSONObject("extraInfo")
            val cloudUrl = json.optString("cloudUrl")
            // player stays null when the key is absent, so the single-video path can fall back to
            // 1 and the animation path receives null.
            val player = if (json.has("player")) {
                json.optInt("player")
            } else {
                null
            }
            // videoType defaults to 2, the animation path. A value other than 1 or 2 plays nothing
            // but is still answered with result 0.
            val videoType = json.optInt("videoType", 2)
            val duration = json.optInt("duration")
            val length = json.optInt("length")
            val videoHeight = json.optInt("videoHeight")
            val videoWidth = json.optInt("videoWidth")
            val coverImg = json.optString("coverImg")
            val enableVertical = json.optBoolean("enableVertical", false)
            val reportFeedType = json.optInt(PARAM_REPORT_FEED_TYPE, 0)
            var extra: ExtraInfo? = null
            // Only "from" and "pos" are copied into ExtraInfo.
            if (extraInfo != null) {
                extra = ExtraInfo().apply {
                    this.from = extraInfo.optString("from")
                    this.pos = extraInfo.optString("pos")
                    extraInfo.optString("algo_id")
                }
            }
            // The `as VideoExtender?` cast accepts null but throws ClassCastException if
            // generateExtender(1) returns some other extender type.
            val extender = bussinessTitleBar.generateExtender(1) as VideoExtender?
            extender?.let {
                it.mReportFeedType = reportFeedType
                when (videoType) {
                    1 -> {
                        it.mCurEnableVertical = enableVertical;
                        LogUtil.d(TAG, "startPlayer enableVertical is " + enableVertical + ", mCurEnableVertical is " + it.mCurEnableVertical + ".");
                        it.setSingleVideoPlayer(feedId, cloudUrl, player ?: 1, seek,
                                duration, length, videoWidth, videoHeight, isFullScreen, coverImg)
                    }
                    2 -> {
                        it.setAnimationPlayer(id, sectionId, cloudUrl, player, seek, type, isFullScreen, extra)
                    }

                }

                // The answer is sent only when an extender exists; with a null extender the page
                // hears nothing.
                callJs(ds, callback, JSONObject().apply { put("result", 0) }.toString())
            }
        }

    }

    /**
     * 结束播放动画
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun stopPlayer(ds: HybridWebView, json: JSONObject, callback: String) {
        val bussinessTitleBar = (mRuntime.activity as? HybridActivity)?.getTitleBar()
        if (bussinessTitleBar is BoodoHybirdExtensibleTitlebar) {
            // Only an "isHide" value of exactly 1 asks the player to hide; missing or other values
            // stop it without hiding. No callback is answered.
            val isHide = json.optInt("isHide")
            val extender = bussinessTitleBar.getExtender()
            if (extender is VideoExtender) {
                extender.stopVideoPlayer(isHide == 1)
            }
        }
    }

    /**
     * 暂停动画播放
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun pausePlayer(ds: HybridWebView, json: JSONObject, callback: String) {
        val businessTitleBar = (mRuntime.activity as? HybridActivity)?.getTitleBar()
        if (businessTitleBar is BoodoHybirdExtensibleTitlebar) {
            // Pauses only when the current extender is a VideoExtender, and never answers the
            // page.
            val extender = businessTitleBar.getExtender()
            if (extender is VideoExtender) {
                extender.pausePlayer()
            }
        }
    }

    /**
     * 启动音频播放
     * 参数说明
     * @param ds HybridWebView 基础ui
     * @param json JSONObject 传参
     * @param callback String js回调
     */
    private fun startAudioPlayer(ds: HybridWebView, json: JSONObject, callback: String) {
        LogUtil.d(TAG, "start audio player. args : $json")
        val bussinessTitleBar = (mRuntime.activity as? HybridActivity)?.getTitleBar()
        if (bussinessTitleBar is BoodoHybirdExtensibleTitlebar) {
            val source = json.optString("source")
            val cover = json.optString("cover")
            val detailUrl = json.optString("detailUrl")
            val postId = json.optString("postId")
            // The page sends seconds, and the player side expects milliseconds, so 30 becomes
            // 30000.
            val duration = json.optInt("duration") * 1000L  // 需要的是ms.
            val extraMap = json.optJSONObject("extraInfo") ?: JSONObject()
            // detailUrl is merged into the extra map, which is created empty when "extraInfo" is
            // absent.
            extraMap.put("detailUrl", detailUrl)

            // An empty source or postId is logged as invalid arguments.
            if (source.isEmpty() || postId.isEmpty()) {
                LogUtil.e(TAG, "start audio player failed because arguments are not legal.")
            }
        }
    }

    private fun getCollectStatus(ds: HybridWebView, json: JSONObject, callback: String) {
        val id = json.optString("id")
        val type = json.optInt("type")
        // The web view is held weakly so a slow database callback does not keep a closed page
        // alive. If it has been collected, get() yields null and that null is what callJs
        // receives.
        val dsRef = WeakReference(ds)
        MangaProgressHelper.getCollectStatus(id, object : DBCallback<Int> {
            // Success answers {"result":0,"data":{"status":n}} with the stored status.
            override fun onSuccess(data: Int) {
                val info = JSONObject()
                info.put("status", data)
                val jsonObject = JSONObject()
                jsonObject.put("result", 0).put("data", info)
                callJs(dsRef.get(), callback, jsonObject.toString())
            }

            // Failure answers result 1 with the message as plain data.
            override fun onFailed(msg: String) {
                val errInfo = JSONObject()
                errInfo.put("result", 1).put("data", msg)
                callJs(dsRef.get(), callback, errInfo.toString())
            }
        })
    }

    private fun setCollectStatus(ds: HybridWebView, json: JSONObject, callback: String) {
        val id = json.optString("id")
        val type = json.optInt("type")
        val status = json.optInt("status")
        val extraJson = json.optJSONObject("extraInfo")
        // from and pos stay "" when "extraInfo" is missing.
        var from = ""
        var pos = ""
        if (extraJson != null) {
            from = extraJson.optString("from")
            pos = extraJson.optString("pos")
        }

        val mangaInfo = BaseMangaInfo(id).apply {
            name = ""
            this.type = type
            this.status = status
        }
        val exInfo = ExtraInfo().apply {
            this.from = from
            this.pos = pos
        }
        // The local record is updated first, before and regardless of the server call below.
        MangaProgressHelper.updateCollectStatus(mangaInfo, status, exInfo)

        // The server update and the page answer both need a top activity. Without one, only the
        // local update happens and the page is never answered.
        GlobalEventManager.topActivity?.get()?.let {
            // The timestamp is in epoch seconds. For example, 1,700,000,000,123 ms becomes
            // 1,700,000,000.
            ReadHelper.getInstance(it).collectComic(id, status.toLong(), System.currentTimeMillis() / 1000, type.toLong(), object : ReaderCallback<SBatchCollectComicRspParam> {
                override fun onSuccess(data: SBatchCollectComicRspParam) {
                    LogUtil.d(TAG, "update collect status success")
                    val stateSyncData = JSONObject()
                    stateSyncData.put("id", id)
                    stateSyncData.put("status", status)
                    stateSyncData.put("isAnim", mangaInfo.isAnimation())
                    // Only a successful server update broadcasts APP_WORK_COLLECT_EVENT with the
                    // id, status and animation flag, so other screens can sync their state. Errors
                    // are only logged.
                    RxBus.post(StateSyncEvent("APP_WORK_COLLECT_EVENT", null, stateSyncData))
                }

                override fun onError(errCode: Int, errMsg: String) {
                    LogUtil.d(TAG, "update collect status failure,errCode $errCode  errMsg  $errMsg")
                }
            })

            // The page is answered with result 0 as soon as the request is issued, not when the
            // server replies.
            val result = JSONObject()
            result.put("result", 0)
            callJs(ds, callback, result.toString())
        }
    }

    private fun getReadInfo(ds: HybridWebView, json: JSONObject, callback: String) {
        LogUtil.d(TAG, "[animation] get read info from jsapi.")
        val id = json.optString("id")
        val type = json.optInt("type")
        val dsRef = WeakReference(ds)
        // Read progress is looked up by id with a null second argument; the web view is again held
        // weakly for the asynchronous reply.
        MangaProgressHelper.getH5MangaInfo(id, null, object : DBCallback<H5MangaInfo> {
            override fun onSuccess(data: H5MangaInfo) {
                LogUtil.d(TAG, "[animation] get read info callback from db.")
                val manga = JSONObject()
                manga.put("id", data.id)
                manga.put("type", data.type)
                manga.put("name", data.name)
                manga.put("sectionId", data.sectionId)
                manga.put("sectionName", data.sectionName)
                manga.put("pageId", data.pageId)
                manga.put("seek", data.seek)
                manga.put("player", data.player)
                val readStatus = data.sectionReadStatus
                val sectionArray = JSONArray()

                // Each read section id becomes its own object, so [5, 7] becomes
                // [{"sectionId":5},{"sectionId":7}]. A null or empty list yields an empty array.
                readStatus?.apply {
                    if (this.size > 0) {
                        for (i in 0 until this.size) {
                            sectionArray.put(JSONObject().put("sectionId", this[i]))
                        }
                    }
                }
                manga.put("sectionReadStatus", sectionArray)

                val result = JSONObject()
                result.put("result", 0).put("data", manga)
                LogUtil.d(TAG, "[animation] get read info and callback to js.")
                callJs(dsRef.get(), callback, result.toString())
            }

            // Failure mirrors getCollectStatus, with result 1 and the message as data.
            override fun onFailed(msg: String) {
                val errMsg = JSONObject()
                errMsg.put("result", 1).put("data", msg)
                LogUtil.d(TAG, "[animation] get read info failed: $msg")
                callJs(dsRef.get(), callback, errMsg.toString())
            }
        })
    }

    /**
     * 拍照或从本地选择图片，并返回图片地址
     * 通过shape字段来裁剪出矩形或者圆形的图片
     * @param ds HybridWebView
     * @param json JSONObject
     * @param callback String
     */
    private fun getUserPicture(ds: HybridWebView, json: JSONObject, callback: String) {
        val widthScale = json.optInt("widthScale", 1)
        val heightScale = json.optInt("heightScale", 1)
        val isCircle = json.optInt("shape", 1) == 0
        val maxSize = json.optInt("maxWidth", 0)
        val pageId = json.optString("pageId", "")
        val activity = mRuntime.activity
        // The picker opens with ACTIVITY_REQUEST_CODE_GET_PICTURE, so the answer arrives through
        // onActivityResult and onGetPictureResult, which takes the callback name from the result's
        // keyPickerParams extra.
        PickerActivity.openPicker(activity, ACTIVITY_REQUEST_CODE_GET_PICTURE, 0, 1)
    }

    private fun getAutoPayStatus(ds: HybridWebView, json: JSONObject, callback: String) {
        val params = JSONObject().apply {
            // The boolean setting maps to status 1 or 0, and result is always 0.
            put("status", if (ReaderSettingInfo.autoPay) 1 else 0)
            put("result", 0)
        }
        callJs(ds, callback, params.toString())
    }

    private fun setAutoPayStatus(ds: HybridWebView, json: JSONObject, callback: String) {
        // opt returns the raw JSON value, so this is true only when "status" is the number 1. A
        // string "1" or a boolean true turns auto-pay off.
        ReaderSettingInfo.autoPay = json.opt("status") == 1

        val params = JSONObject().apply {
            put("result", 0)
        }
        callJs(ds, callback, params.toString())
    }

    /**
     * 缓存社区详情页初始化数据
     * @param view HybridWebView
     * @param json JSONObject
     */
    private fun initReportDataForCommunityDetailPage(view: HybridWebView, json: JSONObject, callback: String) {
        // Copies five report fields into the shared init data. Without "reportParam" the earlier
        // values stay, and no callback is answered either way.
        val reportParams = json.optJSONObject("reportParam")
        reportParams?.let { params ->
            pageInitReportData.apply {
                oper_obj_id = params.optString("oper_obj_id")
                page_id = params.optString("page_id")
                obj_type = params.optString("obj_type")
                ret_id = params.optString("ret_id")
                to_uin = params.optString("to_uin")
            }
        }
        LogUtil.d(TAG + "_report_duration", "init data : ret_id:${pageInitReportData.ret_id} page_id:${pageInitReportData.page_id}")
    }

    /**
     * 直接上报社区详情页
     * @param view HybridWebView
     * @param json JSONObject
     */
    private fun reportCommunityDetailPageData(view: HybridWebView, json: JSONObject, callback: String) {
        // A fresh object is built on each call, so nothing leaks from earlier reports. Without
        // "reportParam" nothing is sent, although the log line still prints.
        val reportData = PageInitReportData()
        val reportParams = json.optJSONObject("reportParam")
        reportParams?.let { params ->
            reportData.apply {
                page_id = params.optString("page_id")
                obj_type = params.optString("obj_type")
                ret_id = params.optString("ret_id")
                to_uin = params.optString("to_uin")
                oper_obj_id = params.optString("oper_obj_id")
                // The duration is read from the top-level arguments, not from reportParam. A
                // non-numeric value becomes 0, so "12s" reports 0.
                pageDuration = json.optString("duration").toLongOrNull() ?: 0
                oper_obj_type = params.optString("oper_obj_type")
                ses_id = params.optString("ses_id")
                ext10 = params.optString("ext10")
                ex_oper = params.optString("ex_oper")
                sec_id = params.optString("sec_id")
                third_id = params.optString("third_id")
                ft = params.optString("ft")
                qt = params.optInt("qt")
                ext1 = params.optString("ext1")
                ext2 = params.optString("ext2")
                ext3 = params.optString("ext3")
                location = params.optString("location")
            }
            pageInfoReport(reportData)
        }
        LogUtil.d(TAG + "_report_duration", "report duration directly : ret_id:${reportData.ret_id} page_id:${reportData.page_id} duration:${reportData.pageDuration}")
    }

    private fun reportDuration(duration: Long) {
        // Reports only when a positive duration arrives and the init data has a non-blank page_id
        // and oper_obj_id, which in practice means initReportData ran first.
        if (duration > 0 && pageInitReportData.page_id.isNotBlank() && pageInitReportData.oper_obj_id.isNotBlank()) {
            LogUtil.d(TAG, "duration report:$duration")
            // The duration is converted through TimeUtil.getSecondDuration starting from 0 and
            // stored on the shared init object before it is sent.
            pageInitReportData.pageDuration = TimeUtil.getSecondDuration(0, duration)
            //进行上报
            pageInfoReport(pageInitReportData)
            LogUtil.d(TAG + "_report_duration", "report duration by mobile : ret_id:${pageInitReportData.ret_id} page_id:${pageInitReportData.page_id} duration:${pageInitReportData.pageDuration}")
        }
    }

    /**
     * Maps a PageInitReportData onto the business report, filling a blank oper_obj_type with "4".
     */
    private fun pageInfoReport(pageReportData: PageInitReportData) {
        ReportManager.reportBizData(
                page_id = pageReportData.page_id,
                oper_obj_id = pageReportData.oper_obj_id,
                oper_obj_type = if (pageReportData.oper_obj_type.isBlank()) "4" else pageReportData.oper_obj_type,
                obj_type = pageReportData.obj_type,
                ret_id = pageReportData.ret_id,
                to_uin = pageReportData.to_uin,
                obj_exp_ftime = pageReportData.pageDuration,
                ses_id = pageReportData.ses_id,
                ex_oper = pageReportData.ex_oper,
                sec_id = pageReportData.sec_id,
                third_id = pageReportData.third_id,
                ext1 = pageReportData.ext1,
                ext2 = pageReportData.ext2,
                ext3 = pageReportData.ext3,
                ext10 = pageReportData.ext10,
                s_location = pageReportData.location)
    }

    private fun setCloseReportData(ds: HybridWebView, json: JSONObject?, callback: String?) {
        // Only keys present in the arguments overwrite close-report fields, so values build up
        // across calls. A null argument object changes nothing.
        json?.apply {
            if (has("page_id")) {
                pageCloseReportData.page_id = optString("page_id")
            }
            if (has("oper_obj_id")) {
                pageCloseReportData.oper_obj_id = optString("oper_obj_id")
            }
            if (has("oper_obj_type")) {
                pageCloseReportData.oper_obj_type = optString("oper_obj_type")
            }
            if (has("obj_type")) {
                pageCloseReportData.obj_type = optString("obj_type")
            }
            if (has("ret_id")) {
                pageCloseReportData.ret_id = optString("ret_id")
            }
            if (has("to_uin")) {
                pageCloseReportData.to_uin = optString("to_uin")
            }
            if (has("ses_id")) {
                pageCloseReportData.ses_id = optString("ses_id")
            }
            if (has("ext10")) {
                pageCloseReportData.ext10 = optString("ext10")
            }
            if (has("ex_oper")) {
                pageCloseReportData.ex_oper = optString("ex_oper")
            }
            if (has("sec_id")) {
                pageCloseReportData.sec_id = optString("sec_id")
            }
            if (has("third_id")) {
                pageCloseReportData.third_id = optString("third_id")
            }
            if (has("ft")) {
                pageCloseReportData.ft = optString("ft")
            }
            if (has("qt")) {
                pageCloseReportData.qt = optInt("qt")
            }
            if (has("ext1")) {
                pageCloseReportData.ext1 = optString("ext1")
            }
            if (has("ext2")) {
                pageCloseReportData.ext2 = optString("ext2")
            }
            if (has("ext3")) {
                pageCloseReportData.ext3 = optString("ext3")
            }
            if (has("location")) {
                pageCloseReportData.location = optString("location")
            }
            if (has(PARAM_REPORT_FEED_TYPE)) {
                pageCloseReportData.reportFeedType = optInt(PARAM_REPORT_FEED_TYPE, 0)
            }
        }
        // The page is acknowledged with no payload in every case, including a null argument
        // object.
        callJs(ds, callback)
    }

    private fun uploadFeedBack(ds: HybridWebView, json: JSONObject, callback: String) {
        // A log file is generated first. UploadFeedBackLogCallback then receives this plugin, the
        // arguments, a weak reference to the web view and the callback name.
        ShakeUtils.generateLogFile(UploadFeedBackLogCallback(this, json, WeakReference(ds), callback))
    }

    fun uploadFeedBack(url: String, feedbackInfg: String, filePath: String, callback: UploadCallback) {
        // Builds the form body before parsing the URL, so malformed feedback JSON throws a
        // JSONException here and nothing is sent.
        val feedbackParam = getParamEncodeString(feedbackInfg, filePath)
        val paramsMap = HashMap<String, String>()
        // Splits the string on "&" and then "=". A piece without "=" is dropped, and only the
        // first two parts are kept, so "g_tk=a=b" maps g_tk to "a". A repeated key keeps the last
        // value.
        val params = url.split("&")
        params.forEach {
            val values = it.split("=")
            if (values.size >= 2)
                paramsMap.put(values[0], values[1])
        }
        val baseUrl = FeedbackApi.UPLOAD_CGI
        val feedBackService = RetrofitUtils.api<FeedbackApi>(baseUrl)
        // Keys absent from the string are passed as null. The call is queued asynchronously, and
        // the given callback receives the outcome.
        feedBackService.uploadFeedback(paramsMap.get("_bdwv"), paramsMap.get("_secondWebView"),
                paramsMap.get("fromWeb"), paramsMap.get("platId"), paramsMap.get("mqqVersion"),
                paramsMap.get("merge"), paramsMap.get("_t"), paramsMap.get("g_tk"), paramsMap.get("p_tk"),
                AppSettings.appVersion, feedbackParam)
                .enqueue(callback)
    }

    private fun deleteRedPoint(ds: HybridWebView, json: JSONObject, callback: String) {
        // Only "userCenter_medal" has an effect, marking new medals as old; any other module is
        // ignored.
        when (json.optString("module")) {
            "userCenter_medal" -> {
                LogUtil.d(TAG, "clear medal readPoint")
                NewMedalCollector.onNewMedalBecomeOld()
            }
            else -> {}
        }
        // The page is answered with no payload whichever module was named.
        callJs(ds, callback)
    }

    private fun getParamEncodeString(feedbackInfg: String, filePath: String): String {
        // feedbackInfg must be a JSON object whose "text" field is itself a JSON object string;
        // otherwise the constructors throw.
        var json = JSONObject(feedbackInfg)
        val text = json.optString("text")
        val textJson = JSONObject(text)
        textJson.put("filePath", filePath)
        // The summary line gathers the reasons, app version, contact and log path, and is
        // URL-encoded with URLEncoder's one-argument form, which uses the platform's default
        // charset.
        json.put("text", URLEncoder.encode(
                "【标题】:${textJson.optString("mainReason")} - ${textJson.optString("secondaryReason")}" +
                        "【app版本】:${AppSettings.appVersion}" +
                        "   【问题描述】:${textJson.optString("detailReason")}" +
                        "   【联系方式】:${textJson.optString("tel")}" +
                        "   【日志地址】:${textJson.optString("filePath")}"))
        json.put("info", URLEncoder.encode(json.optString("info")))
        json.put("fid", "1242")
        val addPostJsonObject = JSONObject().apply {
            put("method", "addpost_api")
            put("module", "comic_feedback")
            put("param", json)
        }
        // The post is wrapped under the key "0", giving
        // {"0":{"method":"addpost_api","module":"comic_feedback","param":{...}}}.
        val dataJsonObject = JSONObject().apply {
            put("0", addPostJsonObject)
        }
        return dataJsonObject.toString()
    }

    private fun sendContent(ds: HybridWebView?, data: Intent?) {
        // Nothing is sent when the web view is null. The "content" extra becomes "data", and
        // "selectedRelatedPGC" is added only when it parses as a JSON object; an invalid one is
        // logged and left out.
        ds?.let {
            callJs(it, sendCommentCallback, JSONObject(mapOf("data" to data?.getStringExtra("content"))).apply {
                data?.getStringExtra("selectedRelatedPGC")?.let {
                    try {
                        put("selectedRelatedPGC", JSONObject(it))
                    } catch (e: Exception) {
                        LogUtil.e(TAG, "invalid pgc content", e)
                    }
                }
            }.toString())
        }
    }

    /**
     * Method-name constants are matched against JsBridgeCall.methodName in
     * doHandleJsBridgeRequest; string parameter names are the keys read from the page's arguments.
     */
    companion object {
        private const val NAMESPACE = "comicApp"
        const val PARAM_CALLBACK = "callback"

        const val PARAM_PLAYER = "player"
        const val PARAM_EXTRA_INFO = "extraInfo"

        /**
         * These three request codes must stay distinct, because onActivityResult picks its branch
         * by them alone.
         */
        private const val ACTIVITY_REQUEST_CODE_COMMENT = 10002
        private const val ACTIVITY_REQUEST_CODE_LOGIN = 10001
        private const val ACTIVITY_REQUEST_CODE_GET_PICTURE = 10003

        const val PARAM_TITLE_SELECT_BOX_SHOW = "onShow"
        const val PARAM_TITLE_SELECT_BOX_DISMISS = "onDismiss"
        const val PARAM_TITLE_SELECT_BOX_CLICK = "onClick"

        private const val METHOD_LOGOUT = "logout"
        private const val METHOD_NEED_LOGIN = "needLogin"
        private const val METHOD_REFRESH_COOKIE = "refreshCookie"
        private const val METHOD_LAUNCH_LOGIN = "launchLogin"
        private const val METHOD_CLEAR_CACHE = "clearCache"
        private const val METHOD_CACHE_SIZE = "getCacheSize"
        private const val METHOD_SET_PUBLISH_TAGS_OBJECT =  "setPublishTagsObject"
        private const val METHOD_GET_SELECTED_TAGS = "getSelectedTags"
        private const val METHOD_SET_PUBLISH_TAGS = "setPublishTags"
        private const val METHOD_GET_CATEGORY_TAG_LIST = "getCategoryTagList"
        private const val METHOD_SET_PUBLISH_SETTING = "setSettingInfo"
        private const val METHOD_LAUNCH_TVK_VIP_PAY = "pushTenVideoPayPage"
        private const val METHOD_COMMENT_OPEN_EMO_PANEL = "comment"
        private const val METHOD_OPEN_PUBLISHER = "openPublish"
        private const val METHOD_CHECK_VERSION = "checkVersion"
        private const val METHOD_FIRE_REPORT = "fireReport"
        private const val GET_DUD_SWITCH = "getDudSwitch"

        private const val METHOD_START_AUDIO_PLAYER = "startAudioPlayer"

        const val EVENT_AUDIO_PLAY_ACTION = "audioPlayAction"
        /**
         * Compared with the event id in handleEvent to trigger the duration and close-page
         * reports.
         */
        const val EVENT_DURATION_REPORT = 24

        // 主tab点击事件回调
        // 普通点击
        const val EVENT_MAIN_TAB_SINGLE_CLICK = "onTabClickWhenSelected"
        // 双击
        const val EVENT_MAIN_TAB_DOUBLE_CLICK = "onTabDoubleClickWhenSelected"

        private const val METHOD_INIT_REPORT_DATA = "initReportData"
        private const val METHOD_SET_CLOSE_REPORT_DATA = "setWebviewCloseReportData"

        private const val METHOD_GET_COLLECT_STATUS = "getCollectStatus"
        private const val METHOD_SET_COLLECT_STATUS = "setCollectStatus"
        const val PARAM_COLLECT_VIDEO = "videoCollect"

        private const val METHOD_GET_READ_INFO = "getReadInfo"

        // 事件名称
        const val EVENT_VIDEO_PLAY_ACTION = "avPlayAction"
        // 事件参数key
        const val PARAM_OPERATION_SECTION_CHANGE = "change"
        // 视频播放完成
        const val PARAM_OPERATION_PLAY_COMPLETE = "videoPlayComplete"
        // 音频播放相关事件
        const val PARAM_OPERATION_AUDIO_PLAY_COMPLETE = 1
        const val PARAM_OPERATION_AUDIO_PLAY_PAUSE = 2
        const val PARAM_OPERATION_AUDIO_PLAY_ERROR = 3

        const val PARAM_MESSAGE = "message"

        private const val METHOD_SELECT_AND_GET_USER_PICTURE = "selectAndGetUserPicture"

        const val EVENT_WEEX_ON_EXCEPTION = "onWeexJsException"

        const val PARAM_POST_ID = "boodo_feed_id"
        /**
         * Read both by startPlayer and by setCloseReportData, defaulting to 0 when missing.
         */
        const val PARAM_REPORT_FEED_TYPE = "report_feed_type"

        private const val METHOD_SET_AUTO_PAY_STATUS = "setAutoPayStatus"
        private const val METHOD_GET_AUTO_PAY_STATUS = "getAutoPayStatus"

        private const val METHOD_HANDLE_NETWORK_ERROR = "handleNetWorkError"

        const val PARAM_COMMENT_ONACTION_CALLBACK = "onAction"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_CALLBACK = "onSendComment"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_TITLE = "title"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_HINT = "defaultHint"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_PGC_LIST = "relatedPGCList"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_MIN_LENGTH = "minLength"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_MAX_LENGTH = "maxLength"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_MIN_LENGTH_TIPS = "minLengthTips"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_MAX_LENGTH_TIPS = "maxLengthTips"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_PANEL_HEIGHT = "panelHeight"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_MASK_ALPHA = "maskAlpha"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_CONTENT_FRONT_COLOR = "front_color"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_CONTENT = "content"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_IME_SEND = "fromImeActionSend"
        const val PARAM_COMMENT_OPEN_EMO_PANEL_SELECTED_RELATED_PGC = "selectedRelatedPGC"

        const val PARAM_RESULT = "result"
        const val PARAM_LOGIN_TYPE = "loginType"
        const val PARAM_NEED_TOURIST_LOGIN = "needTouristLogin"
        /**
         * Values sent as "result" in login answers: 0 success, -1 failure, -2 cancel.
         */
        private const val LOGIN_TYPE_SUCCESS = 0
        private const val LOGIN_TYPE_FAIL = -1
        private const val LOGIN_TYPE_CANCEL = -2

        private const val METHOD_JOIN_GROUP = "joinGroup"

        private const val METHOD_PAY_LAUNCH = "payLaunch"
        private const val METHOD_SEND_HTTP_REQUEST = "sendHttpRequest"

        private const val METHOD_START_PLAYER = "startPlayer"

        private const val METHOD_UPLOAD_FEEDBACK = "uploadFeedBack"

        private const val METHOD_STOP_PLAYER = "stopPlayer"
        private const val METHOD_PAUSE_PLAYER = "pausePlayer"

        private const val METHOD_SET_READER_LISTENER = "setReaderEventListener"

        private const val METHOD_DELETE_REDPOINT = "deleteRedPoint"

    }

    /**
     * The base class handles the call first. The callback name comes from the "callback" argument,
     * or "" when absent, and a method name not listed here falls through without any answer.
     */
    override fun doHandleJsBridgeRequest(ds: HybridWebView, result: JsBridgeCall) {
        super.doHandleJsBridgeRequest(ds, result)
        val json = result.argsJson
        val callback = json.optString(PARAM_CALLBACK)
        when (result.methodName) {
            METHOD_REFRESH_COOKIE -> {
                refreshCookie(ds, json, callback)
            }
            METHOD_LOGOUT -> {
                logout(ds, json, callback)
            }
            METHOD_NEED_LOGIN -> {
                needLogin(ds, json, callback)
            }
            METHOD_LAUNCH_LOGIN -> {
                launchLogin(ds, json, callback)
            }
            METHOD_CLEAR_CACHE -> {
                clearCache(ds, json)
            }
            METHOD_CACHE_SIZE -> {
                getCacheSize(ds, json)
            }
            METHOD_SET_PUBLISH_TAGS -> {
                setPublishTags(ds, json, callback)
            }
            METHOD_SET_PUBLISH_TAGS_OBJECT -> {
                setPublishTagsObject(ds, json, callback)
            }
            METHOD_GET_CATEGORY_TAG_LIST -> {
                getCategoryTagList(ds, json, callback)
            }
            METHOD_SET_PUBLISH_SETTING -> {
                setSettingInfo(ds, json, callback)
            }
            METHOD_LAUNCH_TVK_VIP_PAY -> {
                launchTvkVipOpen(ds, json)
            }
            METHOD_COMMENT_OPEN_EMO_PANEL -> {
                openEmoticonPanel(ds, json)
            }
            METHOD_GET_SELECTED_TAGS -> {
                getSelectedTags(ds, callback)
            }
            METHOD_OPEN_PUBLISHER -> {
                openPublisher(ds, json, callback)
            }
            METHOD_CHECK_VERSION -> {
                checkVersion(ds, json, callback)
            }
            METHOD_START_PLAYER -> {
                startPlayer(ds, json, callback)
            }
            METHOD_STOP_PLAYER -> {
                stopPlayer(ds, json, callback)
            }
            METHOD_PAUSE_PLAYER -> {
                pausePlayer(ds, json, callback)
            }
            METHOD_START_AUDIO_PLAYER -> {
                startAudioPlayer(ds, json, callback)
            }
            METHOD_GET_COLLECT_STATUS -> {
                getCollectStatus(ds, json, callback)
            }
            METHOD_SET_COLLECT_STATUS -> {
                setCollectStatus(ds, json, callback)
            }
            METHOD_GET_READ_INFO -> {
                getReadInfo(ds, json, callback)
            }
            METHOD_SELECT_AND_GET_USER_PICTURE -> {
                getUserPicture(ds, json, callback)
            }
            METHOD_GET_AUTO_PAY_STATUS -> {
                getAutoPayStatus(ds, json, callback)
            }
            METHOD_SET_AUTO_PAY_STATUS -> {
                setAutoPayStatus(ds, json, callback)
            }
            METHOD_HANDLE_NETWORK_ERROR -> {
                handleNetWorkError(ds, json)
            }
            METHOD_JOIN_GROUP -> {
                joinGroup(ds, json, callback)
            }
            METHOD_PAY_LAUNCH -> {
                pay(ds, json, callback)
            }
            METHOD_INIT_REPORT_DATA -> {
                initReportDataForCommunityDetailPage(ds, json, callback)
            }
            METHOD_FIRE_REPORT -> {
                reportCommunityDetailPageData(ds, json, callback)
            }
            METHOD_SET_CLOSE_REPORT_DATA -> {
                setCloseReportData(ds, json, callback)
            }
            GET_DUD_SWITCH -> {
                getDudSwitch(ds, json, callback)
            }
            METHOD_SEND_HTTP_REQUEST -> {
                sendHttpRequest(ds, json, callback)
            }
            METHOD_SET_READER_LISTENER -> {
                setReaderEventListener(ds, json, callback)
            }
            METHOD_UPLOAD_FEEDBACK -> {
                uploadFeedBack(ds, json, callback)
            }
            METHOD_DELETE_REDPOINT -> {
                deleteRedPoint(ds, json, callback)
            }
        }
    }

    /**
     * Always answers result 1 and ignores the arguments.
     */
    private fun getDudSwitch(ds: HybridWebView, json: JSONObject, callback: String) {
        val params = JSONObject().apply {
            put("result", 1)
        }
        callJs(ds, callback, params.toString())
    }
}
