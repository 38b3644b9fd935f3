/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent pass the intent to the shared WeChat API
 * object, which calls back onReq or onResp on this activity. Responses are handed to
 * WXAccountManager, then the activity finishes. A show-message request from WeChat goes to
 * handlerWXLaunchApp, which opens the link in messageExt, or the index route when there is none.
 * It also subscribes to RxBus ActivityEvents to open the link again once a type 1 event arrives.
 * That subscription lives in compositeDisposable, which is cleared when the event is handled or in
 * onDestroy.
 */
package com.tencent.dorlevel.wxapi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.dorlevel.BaseActivity
import com.tencent.dorlevel.account.login.WXAccountManager
import com.tencent.dorlevel.event.ActivityEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.report.ReportSession
import com.tencent.dorlevel.router.Router
import com.tencent.dorlevel.router.open
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import kotlin.properties.Delegates

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {

    /**
     * Holds the RxBus subscription made in handlerWXLaunchApp.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Reading this before onCreate assigns it throws IllegalStateException, which the catch in
     * onNewIntent would log.
     */
    private var weixinApi: IWXAPI by Delegates.notNull<IWXAPI>()

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Kept in a field so onNewIntent reuses the same instance; if this or handleIntent
            // throws, the error is only logged and the activity is not finished.
            weixinApi = WXAccountManager.getInstance(this).weixinAPI
            // handleIntent parses the intent and calls back onReq or onResp with this activity as
            // the handler.
            weixinApi.handleIntent(intent, this)
        } catch (e: Throwable) {
            LogUtil.instance.error("WXEntryActivity", "onCreate error", e)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            // Without setIntent, getIntent would keep returning the intent that first launched the
            // activity.
            setIntent(intent)
            if (weixinApi != null) {
                weixinApi.handleIntent(intent, this)
            }
        } catch (e: Throwable) {
            LogUtil.instance.error("WXEntryActivity", "onNewIntent error", e)
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    override fun onResp(resp: BaseResp?) {
        try {
            // If WXAccountManager.onResp throws, finish is skipped and the activity stays open.
            WXAccountManager.getInstance(this).onResp(resp)
            finish()
        } catch (e: Throwable) {
            LogUtil.instance.error("WXEntryActivity", "onResp error", e)
        }
    }

    //支持微信主动拉起我
    override fun onReq(req: BaseReq?) {
        try {
            req?.let {
                // The request is serialized into a bundle only for the debug log below.
                val bundle = Bundle()
                it.toBundle(bundle)
                LogUtil.instance.debug("WXEntryActivity", "weixin onReq paramType= ${it.type}  ,bundle= $bundle")
                // Only COMMAND_SHOWMESSAGE_FROM_WX is acted on; every other request type just
                // finishes.
                when (it.type) {
                    ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX -> {
                        if (req is ShowMessageFromWX.Req) {
                            handlerWXLaunchApp(req)
                        }
                    }
                }
            }
            // Also runs for a null request.
            finish()
        } catch (e: Throwable) {
            LogUtil.instance.error("WXEntryActivity", "onReq error", e)
        }
    }

    fun handlerWXLaunchApp(req: ShowMessageFromWX.Req?) {
        req?.let {
            // A null message or an empty messageExt takes the index route in the else branch.
            if (!TextUtils.isEmpty(req.message?.messageExt)) {
                try {
                    val url = req.message.messageExt
                    LogUtil.instance.debug("WXEntryActivity", "handlerWXLaunchApp url=$url")
                    val uri = Uri.parse(url)
                    // Records the launch source from the URI before any navigation.
                    ReportSession.parseExternalSource(uri)
                    try {
                        // On a type 1 event the handler posts to the UI thread, clears the
                        // composite so this subscription fires at most once, and then opens the
                        // same URL without flags or extras.
                        compositeDisposable.add(RxBus.instance.toFlowable(ActivityEvent::class.java)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Consumer<ActivityEvent> {
                                    override fun accept(activityEvent: ActivityEvent) {
                                        LogUtil.instance.debug("WXEntryActivity", "receive ActivityEvent, type[${activityEvent.type}]")
                                        if (activityEvent.type == 1) {
                                            ThreadManager2.getUiHandler().post(object : Runnable {
                                                override fun run() {
                                                    compositeDisposable.clear()
                                                    Router.buildRelative(url).open(this@WXEntryActivity)
                                                }
                                            })
                                        }
                                    }
                                })
                        )
                        LogUtil.instance.warn("WXEntryActivity", " now need open Navigation Activity!")
                        // Opens the link right away in a new task with route_switch_account set,
                        // clearing activities above an existing instance and reusing it when it is
                        // already on top.
                        Router.buildRelative(url).with("route_switch_account", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).open(this)
                    } catch (e: Throwable) {
                        LogUtil.instance.error("WXEntryActivity", "parse url error", e)
                    }

                } catch (e: Exception) {
                    LogUtil.instance.error("WXEntryActivity", "handlerWXLaunchApp launchReq exception:${e.message}", e)
                }
            } else {
                LogUtil.instance.debug("WXEntryActivity", "now go to NavigationActivity")
                // Uses the same extra and flags as the link case, but targets the index route.
                Router.build("index").with("route_switch_account", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).open(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes any pending RxBus subscription, so an ActivityEvent that arrives after destroy
        // opens nothing.
        compositeDisposable.clear()
    }
}
