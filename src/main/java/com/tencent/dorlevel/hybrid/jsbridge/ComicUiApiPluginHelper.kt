/*
 * Carries out UI actions that web pages request through the owning plugin, reading arguments from
 * JSON and replying through plugin.callJs with the given callback name. Its only state is one
 * PopupWindow for the share tip. It is created on the first visible show, given a new content view
 * on each later show, and dismissed by onDestroy or by a call with visible false. The other
 * actions post a bus event, call the router, write the clipboard, or act on the title bar or host
 * activity. They then reply with an empty string or a result code where 0 means success.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import android.content.Context
import android.graphics.Rect
import android.text.ClipboardManager
import android.text.TextUtils
import android.view.Gravity
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.base.tips.SUBaseTips
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.hybrid.titlebar.RankingTitleBar
import com.tencent.dorlevel.navigation.feeds.epoch.ACRecommendTabFragment
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.profile.FootPrintActivity
import com.tencent.dorlevel.utils.ComicActionRouter
import com.tencent.dorlevel.utils.ContextUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.dismissSafely
import com.tencent.dorlevel.utils.view.showAtLocationSafely
import com.tencent.dorlevel.utils.view.toActivity
import com.tencent.dorlevel.utils.view.toJSONString
import org.json.JSONException
import org.json.JSONObject

/**
 * PluginHelper for Webview jsBridge UiApi.
 */
class ComicUiApiPluginHelper(private val plugin: BaseJsBridgeUiPlugin) {

    /**
     * Null until the first visible show; dismissing keeps the instance for reuse.
     */
    private var sharePopWindow: PopupWindow? = null

    /**
     * 控制分享引导浮层.
     */
    fun showShareTip(args: JSONObject) {
        // A missing "visible" reads as false, so the call hides the tip and sends no reply.
        if (!args.optBoolean("visible")) {
            sharePopWindow?.let {
                it.dismissSafely()
            }
            return
        }

        val titleBar = plugin.hybridTitleBar
        // Without a title bar, or without its backButton, nothing is shown and no reply is sent.
        if (titleBar == null) {
            return
        }
        val text = args.optString("text")

        // The bar's audio extender (hidden here when its view is) is not in the built title bars.

        val anchorRect = Rect()
        // The tip is anchored to the backButton's visible rect in screen coordinates, so x and y
        // below are screen positions.
        val shareIconView = titleBar.backButton ?: return
        shareIconView.getGlobalVisibleRect(anchorRect)
        val tipView = SUBaseTips(shareIconView.context, null)
        tipView.setTipStyle(3)
        tipView.setTipText(text)
        tipView.setArrow(3)
        // Measuring first gives measuredWidth, which the x position needs before the tip is shown.
        tipView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)

        // Example: an anchor right edge of 1080 and a tip width of 300 give x = 780. Both x and y
        // are then moved up and left by Dimen.dip6.
        val y = anchorRect.bottom
        // 提示框右边缘与图标右边缘对齐
        val x = anchorRect.right - tipView.measuredWidth

        // Reusing one window keeps at most one share tip open.
        if (sharePopWindow == null) {
            sharePopWindow = PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            sharePopWindow?.contentView = tipView
        }
        sharePopWindow?.showAtLocationSafely(titleBar.titleView, Gravity.NO_GRAVITY, x - Dimen.dip6, y - Dimen.dip6)
    }

    fun switchAnimeWordsSubTab(view: HybridWebView, args: JSONObject, callback: String) {
        LogUtil.instance.debug(TAG, "switchAnimeWordsSubTab, args=$args")
        // An empty tabName is still posted as an event.
        val tabName = args.optString("tabName", "")
        RxBus.instance.post(ACRecommendTabFragment.ACTabSubTabSelectEvent(tabName))
        plugin.callJs(view, callback, "")
    }

    fun createShortcut(view: HybridWebView, args: JSONObject, callback: String) {
        LogUtil.instance.debug(TAG, "createShortcut, args=$args")
        val id = args.optString("id", "")
        val pageId = args.optString("pageId", "")
        val objType = args.optString("objType", "")
        val iconUrl = args.optString("iconUrl", "")
        val name = args.optString("name", "")
        var jumpUrl = args.optString("url", "")
        // Missing fields become empty strings; the page is answered whether or not adding the
        // shortcut worked.
        ComicActionRouter.addShortcut(view.realContext, iconUrl, name, ComicActionRouter.buildUrl(jumpUrl), pageId, objType, id)
        plugin.callJs(view, callback, "")
    }

    // 复制文本内容到粘贴板
    @Throws(JSONException::class)
    fun copyContent(view: HybridWebView, args: JSONObject, callback: String) {
        val content = args.optString("text")
        val json = JSONObject()
        // Empty text, or a missing clipboard service, leaves the clipboard untouched, yet the
        // reply still reports result 0.
        if (content.isNotEmpty()) {
            val clipboard = ContextUtil.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            clipboard?.text = content
        }
        json.put("result", 0)
        plugin.callJs(view, callback, json.toString())
    }

    fun setTitleBarTab(view: HybridWebView, args: JSONObject, callback: String) {
        LogUtil.instance.debug(TAG, "setTitleBarTab, args=$args")
        // Missing id gives 0 and missing direction gives "". The reply is -1 when the title bar is
        // not a RankingTitleBar or setSelectTab returns false.
        val id = args.optLong("id", 0)
        val status = args.optString("direction")
        var result = false
        val titleBar = plugin.hybridTitleBar
        if (titleBar is RankingTitleBar) {
            result = (titleBar as RankingTitleBar).setSelectTab(id, status)
        }
        plugin.callJs(view, callback, mapOf("result" to (if (result) 0 else -1)).toJSONString())
    }

    /**
     * Only dismisses the tip; the window reference stays set.
     */
    fun onDestroy() {
        sharePopWindow?.let {
            it.dismissSafely()
        }
    }

    fun switchCollectTab(view: HybridWebView, args: JSONObject?, callback: String?) {
        val tabName = args?.optString("tabName")
        // TextUtils.equals treats a null tabName, for example from null args, as unequal, so only
        // "footprint" inside a FootPrintActivity switches tabs.
        if (TextUtils.equals("footprint", tabName)) {
            view.realContext.toActivity()?.let {
                if (it is FootPrintActivity) {
                    it.selectFootPrintTab()
                }
            }
        }

        // The empty reply is sent for every tabName, even when no tab changed.
        plugin.callJs(view, callback, "")
    }

    companion object {
        private const val TAG = "ComicUiApiPluginProxy"
    }
}
