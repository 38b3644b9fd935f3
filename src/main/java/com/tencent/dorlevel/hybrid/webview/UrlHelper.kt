/*
 * Prepares URLs for the hybrid webview container. At startup it pushes the cached server URL
 * config into HybridUrlConfigHelper, and it pushes it again after each later successful
 * CommonConfig update. It also clears webview-related caches and appends query parameters to URLs.
 * It turns special query parameters into Bundle extras: parseUrlParams stamps click times, then
 * runs parseWvParams and parseNavParams in that order on the same Bundle. Config refreshes only
 * follow updates once initUrlConfig has registered this object as a listener.
 */
package com.tencent.dorlevel.hybrid.webview

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils

import com.tencent.hybrid.config.HybridUrlConfigHelper
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.impl.BDHybridUrlManager
import com.tencent.dorlevel.hybrid.webbundle.WebBundleManager
import com.tencent.dorlevel.navigation.nativetitlebar.BoodoBaseTitleBar
import com.tencent.dorlevel.thread.doAsync
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtil
import com.tencent.dorlevel.utils.extensions.hasFlag
import com.tencent.dorlevel.utils.extensions.getQueryParameterSafely
import com.tencent.dorlevel.utils.extensions.getQueryParameterOrEmptySafely
import com.tencent.vas.component.webview.ui.CustomWebView

/**
 * url预处理
 */
object UrlHelper : ConfigUpdateListener {

    const val TAG = "UrlHelper"

    fun initUrlConfig() {
        LogUtil.d(TAG, "[weex preload] preload start")

        // Pushes whatever config is already cached before registering for updates; a null JSON is
        // only logged.
        updateServerUrlConfig(false)

        // After this registration, onCompleted re-pushes the config whenever CommonConfig reports
        // completion.
        CommonConfig.addUpdateCallback(this)

        HybridUrlConfigHelper.initConfig()
    }

    private fun updateServerUrlConfig(isCallback:Boolean){
        val json = CommonConfig.getJson()
        if (json == null) {
            LogUtil.d(TAG, "[weex preload] update url config but config json is null" + ", isCallback=" + isCallback)
        } else {
            LogUtil.d(TAG, "[weex preload] update url config. isCallback=$isCallback.")
            // The JSON is serialized and handed to HybridUrlConfigHelper through doAsync, not
            // inline on the calling thread.
            doAsync {
                HybridUrlConfigHelper.updateUrlConfig(0, json.toString())
            }
        }
    }

    override fun onCompleted(code: Int) {
        // Only code 0 triggers a reload; every other code is ignored.
        if (code == 0) {
            updateServerUrlConfig(true)
        }
    }

    override fun onProgress(progress: Int) {}

    /**
     * 清除所有与浏览内核相关的缓存
     */
    fun clearRelatedCache() {
        BDHybridUrlManager.removeHistory(null)
        BDHybridUrlManager.clearConfig()

        // The CustomWebView is built and cleared on the main thread. Off the main thread the clear
        // is posted, so it may run after this method returns and after enableWebBundle below.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            CustomWebView(BaseApplicationLike.getBaseApplication().application).clearCache(true)
        } else {
            ThreadManager.getUIHandler().post { CustomWebView(BaseApplicationLike.getBaseApplication().application).clearCache(true) }
        }

        // 重新开启webbundle
        WebBundleManager.enableWebBundle(true, true)
    }

    /**
     * 解析url参数
     */
    fun parseUrlParams(url: String, args: Bundle): Unit? {
        // Two clocks: uptimeMillis counts from boot and is unaffected by wall-clock changes, while
        // currentTimeMillis is wall-clock time.
        args.putLong("pageClickTime", SystemClock.uptimeMillis())
        args.putLong("webPageClickTime", System.currentTimeMillis())

        parseWvParams(url, args)
        // The result comes from the last step of parseNavParams: Unit when a numeric _wv_style was
        // stored, null otherwise.
        return parseNavParams(url, args)
    }

    /**
     * 增加URL参数
     */
    fun addUrlParams(url: String,queryKey:String,queryValue:String) : String{
        // Key and value are joined as given, with no escaping here; any encoding is left to
        // UrlUtil.addParamToUrl.
        val query = "$queryKey=$queryValue"
        return UrlUtil.addParamToUrl(url, query)
    }

    fun addUrlParams(url: String, vararg params: Pair<String, String>) : String{
        // For example ("a","1") and ("b","2") give "a=1&b=2"; with no pairs the query is an empty
        // string.
        val query = params.joinToString(separator = "&"){it.first+"="+it.second}
        return UrlUtil.addParamToUrl(url, query)
    }

    fun decorate(url: String) : String{
        // An empty URL is returned unchanged; otherwise the current title bar height is appended
        // as _titleBarHeight.
        if (!TextUtils.isEmpty(url)) {
            return addUrlParams(url,"_titleBarHeight", BoodoBaseTitleBar.titleBarHeightImpl(BaseApplicationLike.getBaseApplication().application).toString() .toString())
        }
        return url
    }

    /**
     * 解析浏览器容器参数
     */
    private fun parseWvParams(url: String, bundle: Bundle) {
        LogUtil.d(TAG, "UrlHelper parseWvParams url is $url")
        val uri = Uri.parse(url)

        // Without _bdwv, no webview extras are set at all.
        val bdwv = uri.getQueryParameterSafely("_bdwv") ?: return
        // A non-numeric _bdwv becomes 0, so no flag matches. For example _bdwv=12 is 0x04|0x08,
        // which sets cache mode 2 and isFullScreen.
        val bitFlag = bdwv.toLongOrNull() ?: 0
        // 2: 不使用缓存
        if (bitFlag.hasFlag(0x04L)) bundle.putInt("webview_cache_mode", 2)
        if (bitFlag.hasFlag(0x80L)) bundle.putBoolean("isLandScapeOnly", true)
        if (bitFlag.hasFlag(0x08L)) bundle.putBoolean("isFullScreen", true)
        bitFlag.hasFlag(0x200L)
        bitFlag.hasFlag(0x01L)
        // 强制竖屏
        if (bitFlag.hasFlag(0x100L)) bundle.putBoolean("isPortraitOnly", true)
        // 透明状态栏
        if (bitFlag.hasFlag(0x10L)) bundle.putBoolean("isTransparentTitle", true)
        // 沉浸式状态栏
        if (bitFlag.hasFlag(0x20L)) bundle.putBoolean("isTransparentTitleAndClickable", true)
        // webview 可返回
        if (bitFlag.hasFlag(0x400L)) {
            bundle.putBoolean("webview_can_go_back", true)
        }

        // 指定UA
        if (bitFlag.hasFlag(0x800L)) {
            bundle.putString("extra_ua", "qq/ mobile")
        }

        // 复制链接
        if (bitFlag.hasFlag(0x2000L)) {
            // The copy button is shown whenever flag 0x2000 is set, and the _bd_cpurl value is
            // stored as the link to copy.
            val copyUrlParam = uri.getQueryParameterOrEmptySafely("_bd_cpurl")
            bundle.putBoolean("extraIsShowRightButton", true)
            bundle.putString("extraCopyUrl", copyUrlParam)
            LogUtil.d(TAG, "copyUrlParam is $copyUrlParam")
        }
    }

    /**
     * 解析标题栏参数
     */
    private fun parseNavParams(url: String, bundle: Bundle): Unit? {
        val uri = Uri.parse(url)
        // 导航栏主题样式
        uri.getQueryParameterSafely("_nav_type")?.toIntOrNull(16)?.let {
            bundle.putInt("title_bar_type", it)
        }
        // 导航栏标题颜色
        uri.getQueryParameterSafely("_nav_titleclr")?.let { ColorUtil.parseColor(it) }?.let {
            // Unparseable colours yield null from the chain, so nothing is stored for them.
            bundle.putInt("title_bar_title_txt_color", it)
            LogUtil.d(TAG, "TITLE_BAR_TITLE_TXT_COLOR: $it")
        }
        // 导航栏透明度
        uri.getQueryParameterSafely("_nav_alpha")?.let { alpha ->
            alpha.toIntOrNull()?.let {
                bundle.putInt("title_bar_bg_alpha", it)
                bundle.putBoolean("isTransparentTitle", true)
            }

            LogUtil.d(TAG, "TITLE_BAR_BG_ALPHA: ${alpha}")
        }
        uri.getQueryParameterSafely("_nav_bgclr")?.let { ColorUtil.parseColor(it) }?.let {
            bundle.putInt("title_bar_bg_color", it)
            LogUtil.d(TAG, "TITLE_BAR_TITLE_TXT_COLOR: $it")
        }
        // 导航栏左右按钮文字颜色
        uri.getQueryParameterSafely("_nav_txtclr")?.let { ColorUtil.parseColor(it) }?.let {
            bundle.putInt("title_bar_right_left_view_txt_color", it)
            LogUtil.d(TAG, "TITLE_BAR_TITLE_TXT_COLOR: $it")
        }
        // 导航栏加载进度条样式
        uri.getQueryParameterSafely("_bd_landing_type")?.toIntOrNull()?.let {
            bundle.putInt("progress_bar_type", it)
        }
        // webview背景颜色
        uri.getQueryParameterSafely("_wv_bgclr")?.let { ColorUtil.parseColor(it) }?.let {
            bundle.putInt("webview_bg_color", it)
            LogUtil.d(TAG, "WEBVIEW_BACKGROUND_COLOR: $it")
        }
        // Stored last; the let result becomes the method's return value.
        return uri.getQueryParameterSafely("_wv_style")?.toIntOrNull()?.let {
            bundle.putInt("webview_style",it)
        }
    }
}
