/*
 * Shows each section's web page in a hybrid fragment inside a padded container on layer 2 of the
 * reader root view. Comic init and section changes both go through loadWebView, which swaps in a
 * new fragment whose callbacks come back here. The state shared across methods is
 * currentWebSectionId: loadWebView and onSectionIdGet both move it, and each first calls
 * doReportDuration so that the section being left is reported. Page starts save reading progress,
 * and load errors on the section's own URL are reported as read exceptions.
 */
package com.tencent.dorlevel.pureReader.decorator

import android.content.Context
import android.graphics.Bitmap
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.tencent.dorlevel.R
import com.tencent.dorlevel.hybrid.BoodoHybridFragment
import com.tencent.dorlevel.hybrid.HybridHelper
import com.tencent.dorlevel.hybrid.urlconfig.BoodoWebViewCallback
import com.tencent.dorlevel.pureReader.ReaderLayerFrameLayout
import com.tencent.dorlevel.pureReader.buleprint.ReaderDecorator
import com.tencent.dorlevel.pureReader.progress.SaveProgressByUrlAction
import com.tencent.dorlevel.pureReader.report.ReadExceptionReporter
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ResourceUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.smtt.sdk.WebView
import com.tencent.vas.component.webview.ui.QCWebView

class WebViewDecorator : BaseReaderDecorator(), BoodoWebViewCallback, SaveProgressByUrlAction.SaveProgressCallback,
        ReaderDecorator.InstigateWebView {
    companion object {
        private const val TAG = "WebViewDecorator"

        /**
         * Empty until the first getDefaultUA call fills it, and shared by every instance through
         * the companion.
         */
        private var defaultUA = ""

        // The user agent is read once from a web view and cached afterwards
        private fun getDefaultUA(context: Context): String {
            if (defaultUA.isEmpty()) defaultUA = QCWebView(context).settings.userAgentString
            return defaultUA
        }
    }

    private var webContainer: FrameLayout? = null
    private var webViewFragment: BoodoHybridFragment? = null
    private var currentWebSectionId: String = ""

    override fun onRootViewCreated(rootView: ReaderLayerFrameLayout) {
        val webContainer = FrameLayout(rootView.context)
        // The fragment transaction in loadWebView replaces into this id, so the fragment lands in
        // this container.
        webContainer.id = R.id.reader_web_container
        webContainer.setBackgroundColor(ResourceUtil.getColor(R.color.reader_decor_bar_bg))
        // The top padding is the sum of both bar heights, which pushes the page content down by
        // that amount.
        val topOffset = ResourceUtil.getDimenInt(R.dimen.reader_decorator_top_bar_height) +
                ResourceUtil.getDimenInt(R.dimen.reader_decorator_pure_bar_height)
        webContainer.setPadding(webContainer.paddingLeft, topOffset,
                webContainer.paddingRight, webContainer.paddingBottom)
        this.webContainer = webContainer
        this.webContainer?.let { rootView.addViewToLayer(it, 2) }
    }

    override fun getCurrentWebSectionId(): String {
        return currentWebSectionId
    }

    override fun onPureModeChange(mode: Int) {
        // The container is visible only when mode is 0 and hidden for any other value.
        webContainer?.setVisibility(mode == 0)
    }

    override fun onComicInited() {
        viewModel?.apply {
            loadWebView(comicName)
        }
    }

    override fun onSectionChanged(sectionId: String) {
        loadWebView(sectionId)
    }

    private fun loadWebView(sectionId: String) {
        viewModel ?: return
        // A repeat of the current id returns without rebuilding the fragment. onSectionIdGet also
        // sets this id, so a section the page reported itself is not reloaded.
        if (currentWebSectionId == sectionId) {
            LogUtil.info(TAG, "loadWebView: sectionId $sectionId is already load.")
            return
        }
        // This must run before the id is overwritten, because doReportDuration compares against
        // the old id and reports it.
        doReportDuration(sectionId)
        currentWebSectionId = sectionId
        val sectionUrl = viewModel?.sectionInfoMap?.get(sectionId)?.sectionUrl ?: ""
        if (sectionUrl.isNotEmpty()) {
            // Clears the old fragment's callback so its later events no longer reach this
            // decorator.
            webViewFragment?.webviewCallback = null
            webViewFragment = HybridHelper.getPureHybridFragment(sectionUrl, -1,
                    getDefaultUA(readerActivity), 0).apply {
                webviewCallback = this@WebViewDecorator
                ((readerActivity) as? FragmentActivity)?.
                    supportFragmentManager?.beginTransaction()?.
                    replace(R.id.reader_web_container, this)?.
                    commitAllowingStateLoss()
            }
        } else {
            // The id was already stored, so a later call for this same section returns early and
            // does not retry.
            LogUtil.info(TAG, "loadWebView: sectionUrl is empty, comicId=${viewModel?.comicId}")
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        url ?: return
        // Strip the query part of the url
        val shortUrl = if (url.indexOf("?") > 0) url.substring(0, url.indexOf("?")) else url

        decorators.onWebUrlChanged(view, shortUrl)
        viewModel?.run {
            if (shortUrl.isNotEmpty() && pureMode == 0) {
                SaveProgressByUrlAction(comicId, shortUrl, this@WebViewDecorator).save()
            }
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        decorators.onWebViewReceivedError(view, errorCode, description, failingUrl)
        viewModel?.run {
            val sectionUrl = sectionInfoMap[currentWebSectionId]?.sectionUrl ?: ""
            // Only a failure of the current section's own URL is reported. Errors for other URLs
            // are just forwarded to the decorators.
            if (sectionUrl == failingUrl) {
                val sectionId = decorators.currentSectionId
                ReadExceptionReporter.reportException(comicId, sectionId, savedPureMode,
                    1, 0,
                    url = sectionUrl
                )
            }
        }
    }

    override fun onSectionIdGet(sectionId: String) {
        LogUtil.debug(TAG, "onSectionIdGet, sectionId=$sectionId, " +
                "isComicViewEmpty=${decorators.isComicViewEmpty}, initedSectionId=${viewModel?.comicName}")
        if (sectionId.isNotEmpty()) {
            // The comic view jumps only when it has content and the section differs from
            // comicName, the id used for the initial load.
            if (!decorators.isComicViewEmpty && sectionId != viewModel?.comicName) {
                decorators.jumpToSectionId(sectionId, 0, false, false)
            }
            decorators.setTitle(sectionId)

            doReportDuration(sectionId)

            currentWebSectionId = sectionId
        }
    }

    private fun doReportDuration(sectionId: String) {
        // Reporting happens only on a real change and only while pureMode is 0. For example, the
        // first load moves from "" and so reports with an empty id.
        if (currentWebSectionId != sectionId) {
            if (viewModel?.pureMode == 0) {
                decorators.reportDuration(currentWebSectionId)
            }
        }
    }
}
