package com.tencent.dorlevel.hybrid.impl;

import com.tencent.hybrid.plugin.JsPlugin;
import com.tencent.hybrid.plugin.JsPluginCommonFactory;
import com.tencent.hybrid.plugin.impl.AppApiPlugin;
import com.tencent.hybrid.plugin.impl.GetKeyPlugin;
import com.tencent.dorlevel.hybrid.plugin.BoodoDeviceApiPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicAppAuthPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicAppJsPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicDataPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicDownloadPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicEventPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicFeedbackJsPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicGdtApkDownloadJsPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicMediaPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicRedPointPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicReportPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicSonicApiPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicUiApiPlugin;
import com.tencent.dorlevel.hybrid.plugin.ComicVideoJsPlugin;
import com.tencent.vas.component.webview.plugin.NativeComponentPlugin;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010!\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0014\u0010\u0003\u001a\u0004\u0018\u00010\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016J\u000e\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00040\bH\u0016\u00a8\u0006\t", d2 = {"Lcom/tencent/dorlevel/hybrid/impl/BDHybridJsPluginFactory;", "Lcom/tencent/hybrid/plugin/JsPluginCommonFactory;", "()V", "createJsPlugin", "Lcom/tencent/hybrid/plugin/JsPlugin;", "namespace", "", "getPreloadJsPlugins", "", "app_release"})
public final class BDHybridJsPluginFactory extends JsPluginCommonFactory {

    public static final BDHybridJsPluginFactory INSTANCE = new BDHybridJsPluginFactory();

    private BDHybridJsPluginFactory() {
    }

    public JsPlugin createJsPlugin(String namespace) {
        if (namespace != null) {
            switch (namespace) {
                case "nativeComponent":
                    return new NativeComponentPlugin();
                case "appAuth":
                    return new ComicAppAuthPlugin();
                case "redpoint":
                    return new ComicRedPointPlugin();
                case "data":
                    return new ComicDataPlugin();
                case "sonic":
                    return new ComicSonicApiPlugin();
            }
        }
        return (JsPlugin) null;
    }

    public List<JsPlugin> getPreloadJsPlugins() {
        ArrayList list = new ArrayList();
        list.add(new ComicEventPlugin());
        list.add(new BoodoDeviceApiPlugin());
        list.add(new AppApiPlugin());
        list.add(new GetKeyPlugin());
        list.add(new ComicAppJsPlugin());
        list.add(new ComicUiApiPlugin());
        list.add(new ComicReportPlugin());
        list.add(new ComicVideoJsPlugin());
        list.add(new ComicDownloadPlugin());
        list.add(new ComicFeedbackJsPlugin());
        list.add(new ComicGdtApkDownloadJsPlugin());
        list.add(new ComicMediaPlugin());
        return (List) list;
    }
}
