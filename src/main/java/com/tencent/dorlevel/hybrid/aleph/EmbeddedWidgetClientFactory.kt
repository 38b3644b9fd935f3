package com.tencent.dorlevel.hybrid.aleph

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.hybrid.videowidget.VideoEmbeddedWidget
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import com.tencent.vas.component.webview.aleph.BaseEmbeddedWidgetClient
import com.tencent.vas.component.webview.aleph.BaseEmbeddedWidgetClientFactory

class EmbeddedWidgetClientFactory(attachWebView: IHybridView): BaseEmbeddedWidgetClientFactory(attachWebView) {

    /**
     * Tag names listed here must match the branches in doCreateWidgetClient.
     */
    override fun getSupportWidgetList(): Array<String> {
        return arrayOf(
            "LOOPVIDEO"
        )
    }

    /**
     * An unsupported or null tag name yields null, so no widget client is created.
     */
    override fun doCreateWidgetClient(tagName: String?, tagParams: MutableMap<String, String>?, iEmbeddedWidget: IEmbeddedWidget?, hybridWebView: IHybridView): BaseEmbeddedWidgetClient? {
        return when (tagName) {
            "LOOPVIDEO" -> VideoEmbeddedWidget(hybridWebView, tagParams)
            else -> null
        }
    }

    companion object

}
