/*
 * Static checks of player abilities on this device: synced video-track playback and render color
 * management.
 */
package com.tencent.qqlive.tvkplayer.api;

import android.os.Build;

import com.tencent.qqlive.tvkplayer.playerwrapper.player.tools.TVKCodecUtils;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.thumbplayer.core.common.TPNativeLibraryLoader;

/**
 * 播放器视频Render能力Cap.
 */
public class TVKPlayerCapability {

    /**
     * 是否支持视频轨道同步播放。
     */
    public static boolean isSyncVideoTrackSupport() {
        // All three must hold, checked in order with short-circuit: the native library is loaded,
        // the API level reaches the configured minimum, and the device model is not in the
        // configured no-support list.
        return TPNativeLibraryLoader.isLibLoaded()
                && Build.VERSION.SDK_INT >= TVKMediaPlayerConfig.PlayerConfig.sync_player_low_api.getValue()
                && !TVKCodecUtils.isInListForModelCommon(TVKMediaPlayerConfig.PlayerConfig.sync_no_support_modle.getValue());
    }

    /**
     * 是否支持颜色管理。
     */
    public static boolean supportRenderColorManagement() {
        return TVKCodecUtils.isSupportColormanagement();
    }
}
