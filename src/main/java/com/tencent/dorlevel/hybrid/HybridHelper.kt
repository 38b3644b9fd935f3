/*
 * Opens a hybrid web page either as a HybridActivity started by Intent or as a
 * BoodoHybridFragment, passing the page address and display options as Bundle entries under fixed
 * string keys. Every launch path fills the Bundle, hands the address to UrlHelper.parseUrlParams
 * for extra entries, adds animation ids where asked, then starts the activity. Overloads that take
 * a module and page look up a HybridUrlConfig by the key "module_page" and open nothing when the
 * lookup gives null. The fragment factories write the same keys as arguments, so key names must
 * match whatever reads them on the receiving side.
 */
package com.tencent.dorlevel.hybrid

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.IHybridHelper
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.hybrid.urlconfig.UrlHelper
import com.tencent.dorlevel.hybrid.config.HybridUrlConfig
import com.tencent.dorlevel.hybrid.config.HybridUrlConfigHelper
import com.tencent.dorlevel.utils.ImageUrlUtils

object HybridHelper: IHybridHelper {
    /**
     * Whatever UrlHelper derives from the address is written into args in place, so callers must
     * pass the Bundle that will be sent.
     */
    fun preprocessUrl(url: String, args: Bundle) {
        UrlHelper.instance.parseUrlParams(url, args)
    }

    /**
     * A caller's bundle is mutated and reused as the extras, so entries it already holds survive
     * unless a key below overwrites them.
     */
    fun openHybridActivityForResult(context: Context, requestCode: Int, url: String,
                                    openType: Int = 0, titleBarType: Int = 0,
                                    params: String? = null, bundle: Bundle? = null, animation: Int = 0,
                                    nativeControlProgress: Boolean = true) {
        val intent = Intent(context, HybridActivity::class.java)
        val extras = bundle ?: Bundle()
        extras.putInt("type", openType)
        // With params "a=1", "url" holds the result of ImageUrlUtils.appendQuery(url, "a=1"); with
        // null it holds url unchanged.
        extras.putString("url", if (params == null) url else ImageUrlUtils.appendQuery(url, params))
        extras.putInt("title_bar_type", titleBarType)
        extras.putBoolean("need_load_progress", nativeControlProgress)
        // Given the original url, not the one with params appended, and run after the fixed keys
        // so its entries can overwrite them.
        preprocessUrl(url, extras)
        setOpenAnimation(animation, extras)
        intent.putExtras(extras)
        // Only an Activity can receive a result; any other Context needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity outside a task.
        if (context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Only -1 (no enter animation, slide right out) and 2 (slide in and out at the bottom) write
     * keys; any other value leaves both keys unset.
     */
    private fun setOpenAnimation(openAnimation: Int, bundle: Bundle) {
        when (openAnimation) {
            -1 -> {
                bundle.putInt("enterAnimWhenCreate", 0)
                bundle.putInt("exitAnimWhenFinish", R.anim.slide_right_out)
            }
            2 -> {
                bundle.putInt("enterAnimWhenCreate", R.anim.slide_bottom_in)
                bundle.putInt("exitAnimWhenFinish", R.anim.slide_bottom_out)
            }
        }
    }

    fun openWebBundleActivity(context: Context, url: String, preloadUrl: String, bundleData: String,
                                 openType: Int = 0, titleBarType: Int = 0,
                                 params: String? = null, bundle: Bundle? = null, animation: Int = 0,
                                 nativeControlProgress: Boolean = true, source: String = "") {
        // A requestCode of -1 is negative, so Android delivers no result to the starting Activity.
        opennWebBundleForResult(context, -1, url, preloadUrl, bundleData, openType, titleBarType,
                params, bundle, animation, nativeControlProgress, source)
    }

    /**
     * Same flow as the url launcher, plus the preload address, bundle data and source string
     * stored as plain extras.
     */
    fun opennWebBundleForResult(context: Context, requestCode: Int, url: String, preloadUrl: String, bundleData: String,
                                openType: Int, titleBarType: Int, params: String?, bundle: Bundle?, animation: Int,
                                nativeControlProgress: Boolean, source: String) {
        val intent = Intent(context, HybridActivity::class.java)
        val extras = bundle ?: Bundle()
        extras.putInt("type", openType)
        extras.putString("url", if (params == null) url else ImageUrlUtils.appendQuery(url, params))
        extras.putString("preload_url", preloadUrl)
        extras.putString("bundle_data", bundleData)
        extras.putString("source", source)
        extras.putInt("title_bar_type", titleBarType)
        extras.putBoolean("need_load_progress", nativeControlProgress)
        preprocessUrl(url, extras)
        setOpenAnimation(animation, extras)
        intent.putExtras(extras)
        if (context is Activity) {
            context.startActivityForResult(intent, requestCode)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun openHybridActivity(context: Context, url: String,
                           openType: Int = 0, titleBarType: Int = 0,
                           params: String? = null, bundle: Bundle? = null, animation: Int = 0,
                           nativeControlProgress: Boolean = true) {
        // Passes -1 so the Activity path behaves like a plain start with no result callback.
        openHybridActivityForResult(context, -1, url, openType, titleBarType, params, bundle, animation, nativeControlProgress)
    }

    fun openHybridActivityForResult(context: Context, requestCode: Int, module: String, page: String,
                                    titleBarType: Int = 0, params: String? = null,
                                    bundle: Bundle? = null, animation: Int = 0) {
        // Resolves the config first; the HybridUrlConfig overload below silently does nothing when
        // it is null.
        openHybridActivityForResult(context, requestCode, getUrlConfig(module, page), titleBarType, params, bundle, animation)
    }

    override fun openHybridActivity(context: Context, module: String, page: String,
                                    titleBarType: Int, params: String?, landscape: Boolean) {
        // Only a landscape request creates a Bundle; otherwise null lets the launcher make an
        // empty one.
        val bundle = if (landscape) {
            Bundle().also { it.putBoolean("isLandScapeOnly", true) }
        } else null
        val config = getUrlConfig(module, page)
        openHybridActivity(context, config, titleBarType, params, bundle)
    }

    /**
     * For module "home" and page "list" the lookup key is "home_list".
     */
    fun getUrlConfig(module: String, page: String): HybridUrlConfig? {
        val builder = StringOptimizer.obtainStringBuilder()
        builder.append(module).append('_').append(page)
        StringOptimizer.recycleStringBuilder(builder)
        return HybridUrlConfigHelper.getConfigByPage(builder.toString())
    }

    fun getHybridFragment(url: String, titleBarType: Int,
                          progressType: Int = 0,
                          params: Bundle? = null, omitUiStyle: Boolean = false,
                          needResponseOnActivityResult: Boolean = false
    ): Fragment {
        // The caller's params Bundle, if given, is mutated and becomes the fragment's arguments.
        return BoodoHybridFragment().also {
            // Set from needResponseOnActivityResult, which getHybridOperateFragment passes as
            // true.
            it.manageByRecycleList = needResponseOnActivityResult
            val bundle = params ?: Bundle()
            bundle.putInt("title_bar_type", titleBarType)
            bundle.putInt("progress_bar_type", progressType)
            bundle.putString("url", url)
            bundle.putBoolean("omitAllUIStyle", omitUiStyle)
            // Runs after the fixed keys, so parsed entries may overwrite them.
            UrlHelper.instance.parseUrlParams(url, bundle)
            it.arguments = bundle
        }
    }


    /**
     * Builds a fresh Bundle each call, so no caller state leaks in; it also disables the report
     * argument and places the UI in the status bar.
     */
    fun getPureHybridFragment(url: String, titleBarType: Int, customUserAgent: String, progressType: Int): BoodoHybridFragment {
        return BoodoHybridFragment().also {
            val bundle = Bundle()
            bundle.putInt("title_bar_type", titleBarType)
            bundle.putInt("progress_bar_type", progressType)
            bundle.putString("url", url)
            bundle.putString("customUserAgent", customUserAgent)
            bundle.putBoolean("isPure", true)
            bundle.putBoolean("addReportArg2Url", false)
            bundle.putBoolean("isUiInStatusBar", true)
            UrlHelper.instance.parseUrlParams(url, bundle)
            it.arguments = bundle
        }
    }


    /**
     * A title bar type of -1 is passed, and the entries below are added after getHybridFragment
     * has built the arguments.
     */
    fun getHybridOperateFragment(url: String): Fragment {
        val fragment = getHybridFragment(url, -1, needResponseOnActivityResult = true)
        fragment.arguments?.also {
            // Two clocks are recorded: uptimeMillis, counted since boot for measuring intervals,
            // and currentTimeMillis as wall-clock time.
            it.putLong("pageClickTime", SystemClock.uptimeMillis())
            it.putLong("webPageClickTime", System.currentTimeMillis())
            // False whenever the common config JSON, its "webview_config" object or the key is
            // missing.
            it.putBoolean("is_nested_container", CommonConfig.instance.getJson()
                    ?.optJSONObject("webview_config")?.optBoolean("is_nested_container") ?: false)
            // Overwrites the false default that getHybridFragment wrote for omitAllUIStyle.
            it.putBoolean("omitAllUIStyle", true)
            it.putBoolean("need_restore_bottom_bar_key", true)
        }
        return fragment
    }

    fun openHybridActivityForResult(context: Context, requestCode: Int, config: HybridUrlConfig?,
                                    titleBarType: Int, params: String?, bundle: Bundle?, animation: Int) {
        config?.also {
            // Uses the config's url and openType; the remaining options keep the url overload's
            // defaults.
            openHybridActivityForResult(context, requestCode, it.url, it.openType, titleBarType, params, bundle, animation)
        }
    }

    fun openHybridActivity(context: Context, config: HybridUrlConfig?,
                           titleBarType: Int, params: String?, bundle: Bundle?) {
        config?.also {
            // Animation is not forwarded here, so it stays 0 and no animation keys are written.
            openHybridActivity(context, it.url, it.openType, titleBarType, params, bundle)
        }
    }
}
