/*
 * Plugin-engine fragment decorator that supplies the shared BDHybridJsPluginFactory instance as
 * its plugin provider.
 */
package com.tencent.dorlevel.hybrid.decorators;

import com.tencent.hybrid.fragment.decorator.PluginEngineDecorator;
import com.tencent.hybrid.jsbridge.plugin.PluginProvider;
import com.tencent.dorlevel.hybrid.author.BDHybridJsPluginFactory;

import java.util.HashMap;
import java.util.Map;

public class HybridFragment extends PluginEngineDecorator {
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The superclass handles the visibility change first, then plugins receive event 25 with
        // the "hidden" flag.
        super.onHiddenChanged(hidden);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("hidden", hidden);
        handleEvent(25, map, null);
    }

    @Override
    protected PluginProvider createEngineCallback() {
        return BDHybridJsPluginFactory.INSTANCE;
    }
}
