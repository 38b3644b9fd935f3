/*
 * Plain holders that pack an open request or one inner player callback's arguments into a single
 * object, so it can ride in a Message's obj and be unpacked on the handler thread; fields are set
 * directly, with no checks.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import com.tencent.qqlive.playerinterface.QAdVideoItem;
import com.tencent.qqlive.tvkplayer.playerwrapper.player.ITVKTPPlayer;

import java.util.List;

public class TVKAdMediaPlayerCommons {
    static class TVKOpenPlayerParams {
        List<QAdVideoItem> adVideoItemList;
        long startPositionMilsec;
    }

    static class TVKOnInfoParams {
        ITVKTPPlayer player;
        int    what;
        long   arg1;
        long   arg2;
        Object extraObject;
    }

    static class TVKOnErrorParams {
        ITVKTPPlayer player;
        int  errorType;
        int  errorCode;
        long arg1;
        long arg2;
    }

    static class TVKOnVideoSizeChangedParams {
        ITVKTPPlayer player;
        long         width;
        long         height;
    }
}
