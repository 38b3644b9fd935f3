/*
 * Converts hybrid page URLs into Bundle arguments for opening pages, and keeps the hybrid URL
 * config in step with the common config. preload pushes the current common config once, registers
 * for later updates, and each successful update pushes the config again on a background thread.
 * clearCache2 wipes the URL history, the URL config, the WebView cache and the open pages.
 * parseUrlParams first stamps two click times, then runs the UI-style parser and then the
 * navigation parser, and both write into the same Bundle.
 */
package com.tencent.dorlevel.hybrid.urlconfig

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.config.BDHybridUrlManager
import com.tencent.dorlevel.hybrid.config.HybridUrlConfigHelper
import com.tencent.dorlevel.hybrid.page.HybridPageOpener
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.thread.doAsync
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.ImageUrlUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.getQueryParameterOrEmptySafely
import com.tencent.dorlevel.utils.view.getQueryParameterSafely
import com.tencent.dorlevel.utils.view.hasFlag
import com.tencent.vas.component.webview.ui.QCWebView

object UrlHelper : ConfigUpdateListener {
    /**
     * Gives Java callers a static field that points at the singleton object.
     */
    @JvmField
    val instance: UrlHelper = this

    fun preload() {
        LogUtil.d("UrlHelper", "[weex preload] preload start")
        // The config is pushed before the listener is registered, so the helper gets the current
        // config even if no update ever arrives.
        updateUrlConfig(false)
        CommonConfig.addUpdateCallback(this)
        HybridUrlConfigHelper.reload()
    }

    private fun updateUrlConfig(isCallback: Boolean) {
        // A null config pushes nothing and leaves the helper's existing config as it is;
        // isCallback only changes the log text.
        val configJson = CommonConfig.getJson()
        if (configJson == null) {
            LogUtil.d("UrlHelper", "[weex preload] update url config but config json is null, isCallback=$isCallback")
        } else {
            LogUtil.d("UrlHelper", "[weex preload] update url config. isCallback=$isCallback.")
            // updateConfig runs through doAsync, so preload can reach reload, and return, before
            // the new config has been applied.
            doAsync {
                HybridUrlConfigHelper.updateConfig(0, configJson.toString())
            }
        }
    }

    override fun onCompleted(code: Int) {
        // Any other result code is ignored, so a failed update keeps the last pushed config.
        if (code == 0) {
            updateUrlConfig(true)
        }
    }

    /**
     * 清除WebView Cache
     */
    fun clearCache2() {
        BDHybridUrlManager.removeHistory(null)
        BDHybridUrlManager.clearConfig()
        // On the main thread the cache is cleared inline; otherwise the work is posted to the UI
        // handler, which means it can run after clearPages and after this method has returned.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            val context = BaseApplicationLike.getBaseApplication().application
            val qcWebView = QCWebView(context)
            qcWebView.clearCache(true)
        } else {
            ThreadManager2.getUiHandler().post {
                val context = BaseApplicationLike.getBaseApplication().application
                val qcWebView = QCWebView(context)
                qcWebView.clearCache(true)
            }
        }
        HybridPageOpener.clearPages(true, true)
    }

    @JvmOverloads
    fun parseUrlParams(url: String, args: Bundle, clickTime: Long = SystemClock.uptimeMillis(), webClickTime: Long = System.currentTimeMillis()): Unit? {
        args.putLong("pageClickTime", clickTime)
        args.putLong("webPageClickTime", webClickTime)
        parseWvParams(url, args)
        return parseNavParams(url, args)
    }

    fun appendQueryParam(url: String, queryKey: String, queryValue: String): String {
        // The key and value are joined as they are, with no encoding here, so ("a", "b c") passes
        // "a=b c".
        return ImageUrlUtils.appendQueryParam(url, "$queryKey=$queryValue")
    }

    fun addUrlParams(url: String, queryKey: String, queryValue: String): String = appendQueryParam(url, queryKey, queryValue)

    fun addUrlParams(url: String, vararg params: Pair<String, String>): String {
        // The pairs go in one call, joined by "&": ("a" to "1", "b" to "2") gives "a=1&b=2".
        return ImageUrlUtils.appendQueryParam(url, params.joinToString("&") { "${it.first}=${it.second}" })
    }

    /**
     * 根据UI样式标志位设置页面参数
     */
    private fun parseWvParams(url: String, args: Bundle) {
        LogUtil.d("UrlHelper", "UrlHelper parseWvParams url is $url")
        val uri = Uri.parse(url)

        val uiStyleStr = uri.getQueryParameterSafely("") ?: ""

        // A missing or blank style sets omitAllUIStyle and returns, so none of the style keys
        // below are written, but parseNavParams still runs.
        if (uiStyleStr.isNullOrBlank()) {
            args.putBoolean("omitAllUIStyle", true)
            return
        }

        // A non-numeric style becomes 0, which sets no flags, yet isUiInStatusBar is still set to
        // true.
        val uiStyle = uiStyleStr.toLongOrNull() ?: 0L
        args.putBoolean("isUiInStatusBar", true)

        // Each flag is tested on its own, so one style value can set several keys.
        if (uiStyle.hasFlag(4L)) args.putInt("", 2)
        if (uiStyle.hasFlag(128L)) args.putBoolean("isLandScapeOnly", true)
        if (uiStyle.hasFlag(8L)) args.putBoolean("isFullScreen", true)
        // 这两个标志位当前不做处理
        uiStyle.hasFlag(512L)
        uiStyle.hasFlag(1L)
        if (uiStyle.hasFlag(256L)) args.putBoolean("isPortraitOnly", true)

        if (uiStyle.hasFlag(16L)) args.putBoolean("isTransparentTitle", true)
        if (uiStyle.hasFlag(32L)) args.putBoolean("isTransparentTitleAndClickable", true)
        if (uiStyle.hasFlag(1024L)) args.putBoolean("", true)

        if (uiStyle.hasFlag(2048L)) args.putString("extra_ua", "qq/ mobile")

        if (uiStyle.hasFlag(8192L)) {
            // The OrEmpty lookup means extraCopyUrl holds a string even when the parameter is
            // absent.
            val copyUrlParam = uri.getQueryParameterOrEmptySafely("")
            args.putBoolean("extraIsShowRightButton", true)
            args.putString("extraCopyUrl", copyUrlParam)
            LogUtil.d("UrlHelper", "copyUrlParam is $copyUrlParam")
        }

        if (uiStyle.hasFlag(16384L)) {
            args.putBoolean("isStatusBarLight", true)
        }

        uri.getQueryParameterSafely("")?.let {
            // A non-numeric value counts as 0, so isTopAdapterLayer stays unset.
            if ((it.toLongOrNull() ?: 0L).hasFlag(1L)) {
                args.putBoolean("isTopAdapterLayer", true)
            }
        }
    }

    /**
     * 解析导航栏及页面样式参数
     */
    private fun parseNavParams(url: String, args: Bundle): Unit? {
        val uri = Uri.parse(url)
        // _nav_type is read as hexadecimal: "1a" gives 26 and "10" gives 16. An invalid value
        // writes nothing.
        uri.getQueryParameterSafely("_nav_type")?.toIntOrNull(16)?.let {
            args.putInt("title_bar_type", it)
        }

        uri.getQueryParameterSafely("_nav_titleclr")?.let {
            // The color is stored only when ColorUtil returns a non-null value.
            val parseColor = ColorUtil.parseColor(it)
            parseColor?.let { color ->
                args.putInt("title_bar_title_txt_color", color)
                LogUtil.d("UrlHelper", "TITLE_BAR_TITLE_TXT_COLOR: $color")
            }
        }

        uri.getQueryParameterSafely("_nav_alpha")?.let {
            val alpha = it.toIntOrNull()
            // A decimal alpha also forces isTransparentTitle to true. The raw value is logged even
            // when it fails to parse.
            alpha?.let { i ->
                args.putInt("title_bar_bg_alpha", i)
                args.putBoolean("isTransparentTitle", true)
            }
            LogUtil.d("UrlHelper", "TITLE_BAR_BG_ALPHA: $it")
        }

        uri.getQueryParameterSafely("")?.let {
            val parseColor = ColorUtil.parseColor(it)
            parseColor?.let { color ->
                args.putInt("title_bar_bg_color", color)
                LogUtil.d("UrlHelper", "TITLE_BAR_TITLE_TXT_COLOR: $color")
            }
        }

        uri.getQueryParameterSafely("")?.let {
            val parseColor = ColorUtil.parseColor(it)
            parseColor?.let { color ->
                args.putInt("title_bar_right_left_view_txt_color", color)
                LogUtil.d("UrlHelper", "TITLE_BAR_TITLE_TXT_COLOR: $color")
            }
        }

        // _bd_landing_type is parsed as decimal, unlike _nav_type.
        uri.getQueryParameterSafely("_bd_landing_type")?.toIntOrNull()?.let {
            args.putInt("progress_bar_type", it)
        }

        uri.getQueryParameterSafely("")?.let {
            val parseColor = ColorUtil.parseColor(it)
            parseColor?.let { color ->
                args.putInt("", color)
                LogUtil.d("UrlHelper", "WEBVIEW_BACKGROUND_COLOR: $color")
            }
        }

        return uri.getQueryParameterSafely("_wv_style")?.toIntOrNull()?.let {
            args.putInt("", it)
        }
    }
}
