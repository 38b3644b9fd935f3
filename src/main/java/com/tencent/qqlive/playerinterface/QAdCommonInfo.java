/*
 * Holds ad request context: platform, sdtfrom, player level and a request map live in process-wide
 * static fields, while mid and staGuid belong to each instance and are set through chainable
 * setters that return the same object.
 */
package com.tencent.qqlive.playerinterface;

import com.tencent.qqlive.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class QAdCommonInfo {
    private static Map<String, String> mFreeNetFlowRequestMap = null;
    private static int mPlayerLevel = 0;
    private static String mPlatform = "";
    private static String mSdtform = "";
    private String mStaGuid = "";
    private String mid = "";

    /**
     * Returns the stored map itself, which is null until a non-empty map has been set.
     */
    public static Map<String, String> getFreeNetFlowRequestMap() {
        return mFreeNetFlowRequestMap;
    }

    /**
     * When Utils.isEmpty reports the map empty, the call does nothing and the previous map stays;
     * otherwise a copy is stored, so later changes to the caller's map do not show here.
     */
    public static void setFreeNetFlowRequestMap(Map<String, String> map) {
        if (!Utils.isEmpty(map)) {
            mFreeNetFlowRequestMap = new HashMap<>(map);
        }
    }

    public static String getPlatform() {
        return mPlatform;
    }

    public static void setPlatform(String platform) {
        mPlatform = platform;
    }

    public static String getSdtform() {
        return mSdtform;
    }

    public static void setSdtfrom(String sdtfrom) {
        mSdtform = sdtfrom;
    }

    public static int getPlayerLevel() {
        return mPlayerLevel;
    }

    public static void setPlayerLevel(int playerLevel) {
        mPlayerLevel = playerLevel;
    }

    public String getMid() {
        return this.mid;
    }

    public QAdCommonInfo setMid(String mid) {
        this.mid = mid;
        return this;
    }

    public QAdCommonInfo setStaGuid(String mStaGuid) {
        this.mStaGuid = mStaGuid;
        return this;
    }

    public String getStaGuid() {
        return this.mStaGuid;
    }
}
