/*
 * A factory whose interface methods return null, so it supplies no preload list and creates no
 * plugin by name. The fixed common set comes from getCommonJsPluginList.
 */
package com.tencent.hybrid.plugin;

import com.tencent.hybrid.plugin.impl.AppApiPlugin;
import com.tencent.hybrid.plugin.impl.DeviceApiPlugin;
import com.tencent.hybrid.plugin.impl.GetKeyPlugin;

import java.util.ArrayList;
import java.util.List;

public class JsPluginCommonFactory implements IJsPluginFactory {
    @Override
    public List<JsPlugin> getPreloadJsPlugins() {
        return null;
    }

    @Override
    public JsPlugin createJsPlugin(String namespace) {
        return null;
    }

    public List<JsPlugin> getCommonJsPluginList() {
        // Builds a fresh mutable list on each call, in the order DeviceApiPlugin, AppApiPlugin,
        // GetKeyPlugin.
        List<JsPlugin> plugins = new ArrayList<JsPlugin>();
		plugins.add(new  DeviceApiPlugin());
        plugins.add(new AppApiPlugin());
        plugins.add(new GetKeyPlugin());
        return plugins;
    }
}
