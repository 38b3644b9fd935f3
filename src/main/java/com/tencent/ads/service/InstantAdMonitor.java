/*
 * Gathers the data for an instant ping: a click position, a full-screen flag and per-flag switches
 * that say whether a ping is wanted. Callers set the coordinate and full-screen state first, then
 * getInstantPingMap builds a string map with bid, pf and chid, adding the click fields only for
 * bid 10021007.
 */
package com.tencent.ads.service;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.SystemUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 点击上报相关数据
 */
public class InstantAdMonitor {

    /**
     * Keyed by PingFlag ordinal, with 1 for ping wanted and 0 for not; a flag never set reads as
     * 0, so isNeedPing returns false.
     */
    private SparseIntArray mFlagArray = new SparseIntArray();

    private int mClickX;

    private int mClickY;

    /**
     * Stays null until setIsFullscreen runs, so the fullscreen entry in the ping map can be null.
     */
    private String mIsFullscreen;

    public void setClickCoordinate(int x, int y) {
        mClickX = x;
        mClickY = y;
    }

    public void setIsFullscreen(boolean isFullscreen) {
        mIsFullscreen = isFullscreen ? "1" : "0";
    }

    public void setPingFlag(@NonNull PingFlag flag, boolean needPing) {
        mFlagArray.put(flag.ordinal(), needPing ? 1 : 0);
    }

    public boolean isNeedPing(@NonNull PingFlag flag) {

        boolean result = false;

        if (mFlagArray != null) {
            result = mFlagArray.get(flag.ordinal()) == 1;
        }

        return result;
    }

    public Map<String, String> getInstantPingMap(int bid) {

        Map<String, String> instantMap = new HashMap<>();

        instantMap.put("bid", String.valueOf(bid));
        instantMap.put("pf", SystemUtil.getPf());
        instantMap.put("chid", String.valueOf(AdSetting.getChid()));

        switch (bid) {
            case 10021007: {
                instantMap.put("clickX", String.valueOf(mClickX));
                instantMap.put("clickY", String.valueOf(mClickY));
                instantMap.put("fullscreen", mIsFullscreen);
                break;
            }
            default:
                break;
        }

        return instantMap;
    }

    /**
     * The ordinal is the array key, so reordering these constants would change which stored flag
     * each name reads.
     */
    public enum PingFlag {
        CLICK_COORDINATE
    }
}
