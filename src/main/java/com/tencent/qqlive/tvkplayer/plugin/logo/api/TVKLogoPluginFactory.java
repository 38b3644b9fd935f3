/*
 * Builds the logo plugin for a player UI container, gated by the global is_use_logo player
 * setting. When the setting is on, a TVKLogoPlugin is created for the given context and parent
 * view group. When it is off, the call logs and returns null, so callers must handle a missing
 * plugin.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.api;

import android.content.Context;
import android.view.ViewGroup;

import com.tencent.qqlive.tvkplayer.plugin.ITVKPluginBase;
import com.tencent.qqlive.tvkplayer.plugin.logo.TVKLogoPlugin;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

/**
 * Logo插件工厂
 */
public class TVKLogoPluginFactory {
    private static final String TAG = "TVKPlayer[TVKLogoPluginFactory]";

    /**
     * 根据配置创建Logo插件
     * 
     * @param context
     *            上下文
     * @param uiParent
     *            用于显示Logo控件
     * @return 配置关闭时返回null
     */
    public static ITVKPluginBase createLogoPluin(Context context, ViewGroup uiParent) {
        TVKLogUtil.i(TAG, "createLogoPluin!");
        TVKLogoPlugin logoPlugin = null;
        if (!TVKMediaPlayerConfig.PlayerConfig.is_use_logo.getValue()) {
            TVKLogUtil.i(TAG, "is_use_logo is false!");
        } else {
            logoPlugin = new TVKLogoPlugin(context, uiParent);
        }

        return logoPlugin;
    }
}
