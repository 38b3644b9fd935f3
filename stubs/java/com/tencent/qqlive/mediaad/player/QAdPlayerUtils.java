package com.tencent.qqlive.mediaad.player;

import android.content.Context;

import com.tencent.qqlive.playerinterface.IQAdPlayerView;

/**
 * Stand-in (the ad SDK's player helpers, missing from the tree): the log tag of the ad player's
 * classes, and the view the ad video is drawn on (a surface view).
 */
public class QAdPlayerUtils {
    public static String getTag(String name) {
        return "QAdPlayer_" + name;
    }

    public static IQAdPlayerView createQAdPlayerView(Context context) {
        return new QAdSurfaceView(context);
    }
}
