/*
 * Base for factories the browser kernel asks to build embedded widget clients. Subclasses supply
 * the tags and build each client, and this class keeps every built client in a pool keyed by
 * widget id. createWidgetClient attaches poolListener to each new client, so the client's own
 * onDestroy removes its pool entry. Clients that share an id replace each other in the pool, and
 * destroying any one of them removes the shared key.
 */
package com.tencent.vas.component.webview.widget;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.hybrid.HybridLog;
import com.tencent.hybrid.api.HybridWebView;
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget;
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClient;
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidgetClientFactory;

import java.util.HashMap;
import java.util.Map;

public abstract class EmbeddedWidgetClientFactory implements IEmbeddedWidgetClientFactory {
    private HybridWebView hybridHost;
    // Drops destroyed clients from the pool.
    private WidgetClientListenerAdapter poolListener = new WidgetClientListenerAdapter() {
        @Override
        public void onDestroy(EmbeddedWidgetClient client) {
            super.onDestroy(client);
            EmbeddedWidgetClientFactory.this.widgetPool.remove(client.getWidgetId());
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("after destroy widget, pool size is ")
                    .append(EmbeddedWidgetClientFactory.this.widgetPool.size());
            StringOptimizer.recycleStringBuilder(builder);
            HybridLog.log("aleph.EmbeddedWidgetClientFactory", builder.toString());
        }
    };
    private Map<String, EmbeddedWidgetClient> widgetPool = new HashMap<>();

    /**
     * May return null; createWidgetClient then skips pooling and passes null back to the kernel.
     */
    public abstract EmbeddedWidgetClient createEmbeddedClient(String str, Map<String, String> map, IEmbeddedWidget iEmbeddedWidget, HybridWebView hybridWebView);

    public abstract String[] getSupportedTags();

    public EmbeddedWidgetClientFactory(HybridWebView hybridHost) {
        this.hybridHost = hybridHost;
    }

    @Override
    public IEmbeddedWidgetClient createWidgetClient(String tag, Map<String, String> params, IEmbeddedWidget embeddedWidget) {
        EmbeddedWidgetClient client = createEmbeddedClient(tag, params, embeddedWidget, this.hybridHost);
        if (client != null) {
            client.addListener(this.poolListener);
            // A second client with the same id overwrites the first; for example, two clients with
            // empty ids leave a pool size of 1.
            this.widgetPool.put(client.getWidgetId(), client);
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("after create widget, pool size is ")
                .append(this.widgetPool.size());
        StringOptimizer.recycleStringBuilder(builder);
        HybridLog.log("aleph.EmbeddedWidgetClientFactory", builder.toString());
        return client;
    }
}
