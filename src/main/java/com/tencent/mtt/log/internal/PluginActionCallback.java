/*
 * Adapter that CollectionUtils.forEachValue drives over the plugin map. accept hands each plugin
 * to onPlugin, which calls onAction with the same args array captured at construction.
 */
package com.tencent.mtt.log.internal;

import com.tencent.mtt.log.access.LogInterfaces;
import com.tencent.mtt.log.util.ValueConsumer;

class PluginActionCallback implements ValueConsumer<LogInterfaces.ITeslyPlugin> {

    final SdkPluginManager owner;
    final Object[] args;

    PluginActionCallback(SdkPluginManager owner, Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    public void onPlugin(LogInterfaces.ITeslyPlugin itf) {
        itf.onAction(args);
    }

    @Override
    public void accept(LogInterfaces.ITeslyPlugin iTeslyPlugin) {
        onPlugin(iTeslyPlugin);
    }
}
