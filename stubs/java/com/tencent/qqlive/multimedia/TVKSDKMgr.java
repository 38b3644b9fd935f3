// Stand-in for the TVK player SDK (not served): only the members the app calls.
// No video is decoded: the player built here reports the state changes of a playback.
package com.tencent.qqlive.multimedia;

import android.content.Context;

import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKMediaPlayer;
import com.tencent.qqlive.multimedia.tvkplayer.api.ITVKVideoViewBase;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKMediaPlayerStandIn;
import com.tencent.qqlive.multimedia.tvkplayer.api.TVKVideoViewStandIn;

public final class TVKSDKMgr {
    private static volatile boolean initialized;
    private static final ProxyFactory FACTORY = new ProxyFactory();

    private TVKSDKMgr() {
    }

    public static void initSdk(Context context, String appKey, String uin) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static ProxyFactory getProxyFactory() {
        return FACTORY;
    }

    public static final class ProxyFactory {
        public ITVKVideoViewBase createVideoView(Context context) {
            return new TVKVideoViewStandIn(context);
        }

        public ITVKVideoViewBase createVideoView_Scroll(Context context) {
            return new TVKVideoViewStandIn(context);
        }

        public ITVKMediaPlayer createMediaPlayer(Context context, ITVKVideoViewBase videoView) {
            return new TVKMediaPlayerStandIn();
        }
    }
}
