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
