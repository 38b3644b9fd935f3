package com.tencent.monet.plugin;

import android.content.Context;

import com.tencent.monet.api.MonetPlugin;
import com.tencent.monet.log.BlockingHandler;

/**
 * PluginFactory
 */
public class PluginFactory {

    /**
     * Create plugin object.
     *
     * @param context Context
     * @param type    Plugin type.
     * @param handler BlockingHandler
     * @return Plugin object, or null for an unknown type.
     */
    public static MonetPlugin create(Context context, int type, BlockingHandler handler) {
        // Only type 10201 is known. Any other type returns null, so callers must check for null.
        MonetPlugin plugin = null;
        switch (type){
            // OES to common texture plugin.
            case 10201:
                plugin = new Oes2CommonPlugin(context, handler);
                break;
            default:
                break;
        }
        return plugin;
    }
}
