package com.tencent.qqlive.mediaad.player;

/**
 * Stand-in (the ad SDK's player helpers, missing from the tree): the log tag of the ad player's
 * classes.
 */
public class QAdPlayerUtils {
    public static String getTag(String name) {
        return "QAdPlayer_" + name;
    }
}
