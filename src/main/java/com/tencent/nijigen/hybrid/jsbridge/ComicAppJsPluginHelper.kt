/*
 * Holds callbacks that turn the results of native work into replies for a hybrid web page or into
 * app-wide RxBus events. The work covered is a log-file upload followed by a feedback post, comic
 * collect updates and recharges. FeedbackLogCallback chains the log upload into a feedback post
 * and answers the page once per path through getPlugin().callJs, sending failureArg on every
 * failure branch. The recharge handlers answer the page through sendJsonEvent and post a
 * coin-change StateSyncEvent on success. The collect callback only posts an event or logs.
 */
package com.tencent.nijigen.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.nijigen.zip.ShakeUtils
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.nijigen.manga.info.BaseMangaInfo
import com.tencent.nijigen.pay.ReChargeCallback
import com.tencent.dorlevel.pay.ReChargeInfo
import com.tencent.nijigen.pay.ReChargeListenerHelper
import com.tencent.dorlevel.publisher.uploadapi.UploadCallback
import com.tencent.nijigen.publisher.uploadapi.UploadClient
import com.tencent.nijigen.reader.ReaderCallback
import com.tencent.dorlevel.reader.pay.VipOpenEvent
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.stat.sendReport
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.nijigen.utils.view.ClassNameUtils
import com.tencent.dorlevel.wns.protocols.comic_center.SBatchCollectComicRspParam
import java.io.File
import java.lang.ref.WeakReference
import org.json.JSONObject

class ComicAppJsPluginHelper {
    /**
     * Holds the page only through a WeakReference, so once the view is collected callJs receives
     * null. As an inner class it can reach the outer helper's getPlugin() and postFeedBack().
     */
    inner class FeedbackLogCallback(private val jsonParams: JSONObject, private val webViewRef: WeakReference<HybridWebView>,
                                    private val eventName: String,
                                    private val failureArg: String) : ShakeUtils.LogFileCallback {
        override fun onLogFileReady(file: File?) {
            // A null file and a file that does not exist both fall through to the else branch and
            // report failureArg.
            if (file?.exists() == true) {
                UploadClient.uploadPicture(file.path, object : UploadCallback() {
                    override fun onSuccess(result: String) {
                        // The upload response carries its payload as a JSON string under "data",
                        // which is parsed a second time to read the picture url.
                        val url = JSONObject(result).optString("data")
                        val picUrl = JSONObject(url).optString("url")
                        postFeedBack(jsonParams.optString("url"), jsonParams.optString("param"), picUrl, object : UploadCallback() {
                            override fun onSuccess(result: String) {
                                try {
                                    // the result code is nested several JSON levels deep inside "data"
                                    val data = JSONObject(result).opt("data").toString()
                                    // The expected shape is {"data": {"0": {"retBody": {"result":
                                    // N}}}}. If a level is missing, opt returns null and calling
                                    // toString on it throws, which the catch turns into
                                    // failureArg.
                                    val itemJson = JSONObject(data).opt("0").toString()
                                    val resultJson = JSONObject(itemJson).opt("retBody").toString()
                                    val resultNo = JSONObject(resultJson).optInt("result")
                                    // The reply is a JS object literal, so resultNo 3 sends
                                    // {result: 3}. A missing "result" key gives 0 through optInt.
                                    getPlugin().callJs(webViewRef.get(), eventName, "{result: ${resultNo}}")
                                } catch (ex: Exception) {
                                    LogUtil.debug(ClassNameUtils.getClassName(this), "uploadFeedBack error $ex")
                                    getPlugin().callJs(webViewRef.get(), eventName, failureArg)
                                }
                            }

                            override fun onFailure(errCode: Int, msg: String) {
                                getPlugin().callJs(webViewRef.get(), eventName, failureArg)
                            }
                        })
                    }

                    // The picture upload failed, so no feedback is posted.
                    override fun onFailure(errCode: Int, msg: String) {
                        getPlugin().callJs(webViewRef.get(), eventName, failureArg)
                    }
                })
            } else {
                getPlugin().callJs(webViewRef.get(), eventName, failureArg)
            }
        }

        /**
         * Log collection failed before any upload started, so the page gets failureArg directly.
         */
        override fun onError(errorMsg: String?) {
            getPlugin().callJs(webViewRef.get(), eventName, failureArg)
        }
    }

    /**
     * Ignores the response payload and broadcasts the requested status together with the manga's
     * animation flag as APP_WORK_COLLECT_EVENT.
     */
    class CollectStatusCallback(private val sourceName: String, private val status: Int, private val mangaInfo: BaseMangaInfo)
        : ReaderCallback<SBatchCollectComicRspParam> {
        override fun onSuccess(rspData: SBatchCollectComicRspParam) {
            LogUtil.debug(ClassNameUtils.getClassName(this), "update collect status success")

            RxBus.post(StateSyncEvent("APP_WORK_COLLECT_EVENT",
                    null, JSONObject().run {
                put("", sourceName)
                put("status", status)
                put("isAnim", mangaInfo.isAnimation)
            }))
        }

        override fun onError(errCode: Int, errMsg: String) {
            LogUtil.debug(ClassNameUtils.getClassName(this),
                    "update collect status failure,errCode $errCode  errMsg  $errMsg")
        }
    }

    /**
     * A function object meant to be applied to a ReChargeListenerHelper receiver. It registers one
     * listener for success and one for the detailed result.
     */
    class ReChargeHandler(private val hybridWebView: HybridWebView, private val eventName: String, private val amount: Int)
        : (ReChargeListenerHelper) -> Unit {
        override fun invoke(receiver: ReChargeListenerHelper) {
            receiver.onRechargeSuccess {
                RxBus.post(StateSyncEvent("EVENT_BOOCOIN_CHANGE_EVENT",
                        "reCharge", JSONObject()))

                hybridWebView.sendJsonEvent(eventName, JSONObject("{result:0}"))

                // Uses integer division: an amount of 650 reports enterSource "650" and
                // changedType "6".
                ReportManager2.sendReport(
                        zoneId = "",
                        currentId = "",
                        contentType = "",
                        enterSource = amount.toString(),
                        changedType = (amount / 100).toString(),
                        objectId = "",
                        objectType = "",
                        extraInfo = "")
            }

            // Copies the recharge info's result fields to the page under the keys the page reads.
            receiver.onRechargeResult {
                hybridWebView.sendJsonEvent(eventName, JSONObject().apply {
                    put("result", it.resultCode)
                    put("payState", it.payChannel)
                    put("channel", it.originResultCode)
                    put("provideState", it.payState)
                })
            }
        }
    }

    /**
     * On success, posts VipOpenEvent after the coin-change event before answering the page with
     * result 0.
     */
    class MonthCardRechargeCallback(private val hybridWebView: HybridWebView, private val eventName: String) : ReChargeCallback {
        override fun onReChargeSuccess(info: ReChargeInfo) {
            RxBus.post(StateSyncEvent("EVENT_BOOCOIN_CHANGE_EVENT",
                    "reCharge", JSONObject()))

            RxBus.post(VipOpenEvent())

            hybridWebView.sendJsonEvent(eventName, JSONObject("{result:0}"))
        }

        override fun onReChargeFailed(info: ReChargeInfo) {
            // Uses the same key mapping as ReChargeHandler's result listener, so the page can
            // parse both replies alike.
            hybridWebView.sendJsonEvent(eventName, JSONObject().apply {
                put("result", info.resultCode)
                put("payState", info.payChannel)
                put("channel", info.originResultCode)
                put("provideState", info.payState)
            })
        }
    }
}
