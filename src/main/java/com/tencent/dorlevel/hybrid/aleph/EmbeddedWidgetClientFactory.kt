/*
 * Builds embedded-widget clients for a HybridWebView: the base factory learns the supported tag
 * names from getSupportedTags and asks createEmbeddedClient for a client per tag. Only LOOPVIDEO
 * is handled; it becomes a VideoEmbeddedWidget bound to the web view and the tag's parameters.
 */
package com.tencent.dorlevel.hybrid.aleph

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.hybrid.videowidget.VideoEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.vas.component.webview.widget.EmbeddedWidgetClient
import com.tencent.vas.component.webview.widget.EmbeddedWidgetClientFactory as BaseEmbeddedWidgetClientFactory

class EmbeddedWidgetClientFactory(attachWebView: HybridWebView): BaseEmbeddedWidgetClientFactory(attachWebView) {

    override fun getSupportedTags(): Array<String> {
        return arrayOf(
            "LOOPVIDEO"
        )
    }

    /**
     * Matching is an exact, case-sensitive string comparison; a null or unknown tag name yields
     * null, meaning no client.
     */
    override fun createEmbeddedClient(tagName: String?, tagParams: MutableMap<String, String>?, iEmbeddedWidget: IEmbeddedWidget?, hybridWebView: HybridWebView): EmbeddedWidgetClient? {
        return when (tagName) {
            "LOOPVIDEO" -> VideoEmbeddedWidget(hybridWebView, tagParams)
            else -> null
        }
    }

    companion object

}
