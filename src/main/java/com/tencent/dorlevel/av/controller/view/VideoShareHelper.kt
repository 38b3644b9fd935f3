/*
 * Shows a share action sheet for a video post and sends the chosen item to a QQ, Qzone, WeChat
 * mini-program, WeChat web-page or clipboard share through ShareHelper. Outcomes are logged
 * through report as a pair of codes: ext1 names the channel and ft the result. share is a separate
 * entry point that maps a ShareType and a ShareData to the same ShareHelper web-page shares. It
 * wraps the caller's optional callback in WXShareCallback or QQShareCallback, and both funnel into
 * the private shareOn* helpers, which show a toast and forward a ShareResult. The object keeps no
 * state, so each call builds its own listeners.
 */
package com.tencent.dorlevel.av.controller.view

import android.app.Activity
import android.content.Context
import android.text.ClipboardManager
import android.view.View
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.R
import com.tencent.dorlevel.account.core.WXMessageCallback
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.share.ShareData
import com.tencent.dorlevel.share.ShareDialogHelper
import com.tencent.dorlevel.share.ShareHelper
import com.tencent.dorlevel.share.ShareType
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.utils.view.ClassNameUtils
import com.tencent.dorlevel.utils.view.resources
import com.tencent.dorlevel.utils.view.toStringExt
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.actionsheet.ActionSheetFactory
import com.tencent.dorlevel.widget.actionsheet.ActionSheetItem
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

object VideoShareHelper {

    /**
     * 展示分享弹窗
     */
    fun showShareDialog(activity: Activity, data: PostData) {
        // The builder lambda only configures the sheet; nothing is displayed until the show() call
        // at the end of this method.
        val actionSheet = ShareDialogHelper.build {
            mOutAct = activity as Activity
            mTitle = resources.getString(R.string.share_to_friend)
            mActionSheetItems = arrayOf(ActionSheetFactory.createLocalShareActionSheets(31))
            mItemClickListener = object : ShareDialogHelper.OnItemClickListener {
                override fun onItemClick(item: ActionSheetItem, holder: View?): Boolean {
                    val title = data.getTitle()
                    val shareUrl = data.getShareUrl()
                    val desc = data.getDesc()
                    // firstOrNull keeps a post with an empty video list from throwing, so
                    // videoUrl, and then cover, may be null.
                    val videoUrl = data.getVideoList().firstOrNull()?.getVideoUrl()
                    // ShareHelper's web-page shares carry no ark card and take the image by url, so the
                    // video's cover is shared (the video url when it has none).
                    val cover = data.getVideoList().firstOrNull()?.getCoverUrl() ?: videoUrl
                    val type = item.getType()
                    // Only item types 0 to 4 are handled; any other type does nothing here, yet
                    // the click is still reported as handled by the return below.
                    when (type) {
                        // QQ好友
                        0 -> {
                            ShareHelper.shareWebPageToQQ(activity, title, shareUrl, desc, cover) {
                                onComplete {
                                    // ext1 "1" tags a QQ friend share, and the ft codes used
                                    // throughout are "1" for complete, "2" for error and "3" for
                                    // cancel.
                                    report(data, "1", "1")
                                }
                                onCancel {
                                    report(data, "1", "3")
                                }
                                onError {
                                    report(data, "1", "2")
                                }
                            }
                        }

                        // QQ空间
                        1 -> {
                            ShareHelper.shareWebPageToQzone(activity, title, shareUrl, desc, cover) {
                                onComplete {
                                    // Qzone outcomes use channel code "2" with the same ft result
                                    // codes as the QQ branch.
                                    report(data, "2", "1")
                                }
                                onCancel {
                                    report(data, "2", "3")
                                }
                                onError {
                                    report(data, "2", "2")
                                }
                            }
                        }
                        // 微信好友（小程序）
                        2 -> {
                            // Builds the mini-program page path from the feed id; feedsId 123
                            // gives
                            // "pages/detail/detail?feedsId=123&from=app-wx-session&mod=3006001".
                            val inviteUrl = StringOptimizer.obtainStringBuilder().apply {
                                append("pages/detail/detail?feedsId=")
                                append(data.getFeedsId())
                                append("&from=app-wx-session&mod=3006001")
                            }.also {
                                StringOptimizer.recycleStringBuilder(it)
                            }.toString()
                            ShareHelper.shareMPToWX(
                                activity, 0, title, shareUrl, desc,
                                cover, null, inviteUrl, cover
                            )
                        }
                        // 朋友圈
                        3 -> {
                            val shareType = if (type == 2) {
                                0
                            } else {
                                1
                            }
                            ShareHelper.shareWebPageToWX(activity, shareType, title, shareUrl, desc, videoUrl,
                                object : WXMessageCallback {
                                    override fun onComplete() {
                                        report(data, if (shareType == 0) "3" else "4", "1")
                                    }

                                    override fun onError(errCode: Int, errorString: String) {
                                        report(data, if (shareType == 0) "3" else "4", "2")
                                    }

                                    override fun onCancel() {
                                        report(data, if (shareType == 0) "3" else "4", "3")
                                    }
                                })
                        }
                        // 复制链接
                        4 -> {
                            // copyLink writes to the clipboard, shows its own toast and reports
                            // its own outcome, so nothing else is needed here.
                            copyLink(activity, shareUrl,data)
                        }
                    }
                    return true
                }
            }

        }
        actionSheet.show()

    }

    /**
     * 分享
     */
    fun share(
            activity: Activity,
            type: ShareType,
            data: ShareData,
            arkInfo: JSONObject? = null,
            callback:  ((ShareResult) -> Unit)? = null
    ) {
        val title = data.getTitle()
        val cover = data.getImage().toStringExt()
        val shareUrl = data.getUrl()
        val desc = data.getDesc()
        // The web-page shares of ShareHelper carry no ark card, so arkInfo is not sent.
        when (type) {
            // WECHAT passes scene 0 and TIMELINE passes scene 1. Share types not named in this
            // when do nothing, so for them the callback is never invoked.
            ShareType.SHARE_TYPE_WECHAT, ShareType.SHARE_TYPE_TIMELINE -> {
                ShareHelper.shareWebPageToWX(activity, if (type == ShareType.SHARE_TYPE_WECHAT) 0 else 1, title, shareUrl, desc, cover, WXShareCallback(
                    activity, callback))
            }
            ShareType.SHARE_TYPE_QQ -> {
                ShareHelper.shareWebPageToQQ(activity, title, shareUrl, desc, cover, QQShareCallback(
                    activity, callback))
            }
            ShareType.SHARE_TYPE_QZONE -> {
                ShareHelper.shareWebPageToQzone(activity, title, shareUrl, desc, cover, QQShareCallback(
                    activity, callback))
            }
            else -> {
            }
        }
    }

    /**
     * Copies the share url to the clipboard. On success it toasts and reports ("5", "1"). If the
     * clipboard service is unavailable, it logs, toasts an error, reports ("5", "2") and returns
     * before touching the clipboard.
     */
    fun copyLink(context: Context, shareUrl: String, postData: PostData) {
        // The cast to a nullable type lets a missing service fall into the null branch below
        // instead of throwing, but a non-null service of another type would still throw.
        val clipboardManager = ContextUtil.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboardManager == null) {
            LogUtil.error(ClassNameUtils.getClassName(this), "copy link error ClipboardManager == null")
            ToastUtil2.showResource(context,R.string.copy_error_tip)
            report(postData, "5", "2")
            return
        }
        clipboardManager.text = shareUrl
        ToastUtil2.showResource(context,R.string.copy_success_tip)
        report(postData, "5", "1")
    }

    /**
     * Sends one report event for a post, taking pageId, position, object type and feed id from
     * postData. The caller's channel code goes in ext1 and the result code in ft; the remaining
     * fields are fixed blanks or zeros. It then writes a debug log line.
     */
    fun report(postData: PostData, ext1: String, ft: String) {
        val pageId: String = postData.page_Id
        ReportManager2.report(
                pageId = pageId, resLocation = postData.reportPosition, operObjType = "", operObjId = "",
                bizSubId = "", objType = postData.reportObjType, retId = postData.getFeedsId(),
                duration = 0, ft = ft, qt = 0, ext1 = ext1, ext10 = ""
        )

        val className = ClassNameUtils.getClassName(this)
        val msg2 = StringOptimizer.obtainStringBuilder().apply {
            append("[share_report] page_id = ")
            append(pageId)
            append(", oper_obj_type = ")
            append("2")
            append(" , oper_obj_id = ")
            append("20087")
            append(", obj_type = ")
            append(postData.reportObjType)
            append(",")
            append(postData.getFeedsId())
            append("")
            append(ext1)
            append("")
            append(ft)
        }.also {
            StringOptimizer.recycleStringBuilder(it)
        }.toString()
        LogUtil.debug(className, msg2)
    }


    /**
     * Toasts success, then hands SUCCESS to the caller's callback if one was given.
     */
    private fun shareOnComplete(context: Context, callback: ((ShareResult) -> Unit)?) {
        ToastUtil2.showResource(context,R.string.video_share_complete)
        callback?.invoke(ShareResult.SUCCESS)
    }

    /**
     * Toasts failure, then hands ERROR to the callback. The callback receives only the result
     * value and not errMsg.
     */
    private fun shareOnError(context: Context, errMsg: String?, callback: ((ShareResult) -> Unit)?) {
        ToastUtil2.showResource(context,R.string.video_share_error)
        callback?.invoke(ShareResult.ERROR)
    }

    /**
     * A cancel shows no toast; only CANCEL is forwarded.
     */
    private fun shareOnCancel(context: Context, callback: ((ShareResult) -> Unit)?) {
        callback?.invoke(ShareResult.CANCEL)
    }

    /**
     * Adapts WeChat's complete, error and cancel callbacks to the shared helpers, so WeChat and QQ
     * shares produce the same toasts and ShareResult values.
     */
    class WXShareCallback(private val context: Context, private val callback: ((ShareResult) -> Unit)?):WXMessageCallback{
        /**
         * 成功的回调
         */
        override fun onComplete() {
            shareOnComplete(context, callback)
        }

        /**
         * 调用失败的回调
         */
        override fun onError(errCode: Int, errorString: String) {
            shareOnError(context, errorString, callback)
        }

        /**
         * 取消的回调
         */
        override fun onCancel() {
            shareOnCancel(context, callback)
        }
    }
    /**
     * Adapts the QQ SDK IUiListener to the same helpers. The result object passed to onComplete is
     * ignored.
     */
    class QQShareCallback(private val context: Context, private val callback: ((ShareResult) -> Unit)?):IUiListener{
        override fun onComplete(result: Any?) {
            shareOnComplete(context, callback)
        }

        override fun onCancel() {
            shareOnCancel(context, callback)
        }

        override fun onError(error: UiError?) {
            // A null UiError yields a null message, which shareOnError accepts.
            shareOnError(context, error?.errorMessage, callback)
        }

        /**
         * Warnings produce no toast and do not invoke the callback.
         */
        override fun onWarning(warning: Int) {
        }
    }
}
