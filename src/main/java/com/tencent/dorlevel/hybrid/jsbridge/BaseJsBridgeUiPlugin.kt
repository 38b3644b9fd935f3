package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.fragment.container.DecoratorHost
import com.tencent.hybrid.fragment.progressbar.ProgressBarCallback
import com.tencent.hybrid.fragment.decorator.titlebar.TitleBar
import com.tencent.hybrid.jsbridge.parse.JsBridgeCall
import com.tencent.hybrid.jsbridge.plugin.MainThreadActionPlugin
import com.tencent.dorlevel.report.ReportSession

/**
 * UI 类 JsBridge 插件的基类：上报请求参数，并提供所在页面的标题栏与进度条
 */
abstract class BaseJsBridgeUiPlugin : MainThreadActionPlugin() {
    /**
     * Subclasses call this first, so each request's args reach ReportSession before their own
     * dispatch.
     */
    override fun doHandleJsBridgeRequest(view: HybridWebView, result: JsBridgeCall) {
        result.run {
                     val args = argsJson

            args.let {
                ReportSession.getReportArgFromJsonObj(args)
            }
        }
    }

    /**
     * Null when the engine is not a DecoratorHost or has no decorators; callers must handle a page
     * without a title bar.
     */
    fun getHybridTitleBar(): TitleBar? {
        (engine as? DecoratorHost)?.let{
            it.decorators?.let{
                return it.getTitleBarUI()
            }
        }
        return  null
    }

    /**
     * Null under the same conditions as getHybridTitleBar.
     */
    fun getHybridProgressBar(): ProgressBarCallback? {
        (engine as? DecoratorHost)?.let{
            it.decorators?.let{
                return it.getProgressBar()
            }
        }
        return  null
    }

    companion object
}
