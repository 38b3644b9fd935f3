package com.tencent.qqlive.tvkplayer.ad.api;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tencent.qqlive.tvkplayer.ad.logic.TVKNoAdManager;
import com.tencent.qqlive.tvkplayer.ad.logic.TVKRealAdManager;
import com.tencent.qqlive.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;

/**
 * This class provides ability of creating ad manager.
 * 类名: TVKAdFactory
 * 功能描述: 提供两种广告管理器，一是NoAdManager：不播放广告；二是RealAdManager：按照正常的广告逻辑处理广告
 */
public class TVKAdFactory {

    /**
     * The method to create ad manager.<br>
     *     该接口用于创建广告管理器。<br>
     *
     * @param context The context of Activity instance.<br>
     *                Activity实例的上下文。<br>
     * @param videoViewBase The adapter of video and ad view.<br>
     *                      视频与广告播放视图的适配器。<br>
     * @param adListener The listener of ad status.<br>
     *                      广告状态监听器。<br>
     * @param looper The message loop.<br>
     *               消息环。<br>
     * @param useAd Whether ads are used. "true" means used, "false" means not.<br>
     *              是否使用广告的开关。为"true"表示使用广告，"false"表示不使用广告。<br>
     * @return The ad manager instance.<br>
     *     返回具备广告能力的广告管理器对象，返回NoAdManager对象表示不支持广告。<br>
     */
    public static ITVKAdManager createAdManager(@NonNull Context context, @NonNull ITVKVideoViewBase videoViewBase,
                                         @NonNull ITVKAdListener adListener, @NonNull Looper looper, @NonNull Boolean useAd) {
        // A real ad manager is built only when both the global is_ad_on switch and useAd are true;
        // otherwise TVKNoAdManager is returned, so the result is never null.
        ITVKAdManager adManager;
        // useAd is boxed and is only unboxed when is_ad_on is true; a null value then throws
        // NullPointerException.
        if (TVKMediaPlayerConfig.PlayerConfig.is_ad_on.getValue() && useAd) {
            adManager = new TVKRealAdManager(context, videoViewBase, adListener, looper);
        } else {
            adManager = new TVKNoAdManager();
        }
        return adManager;
    }
}
