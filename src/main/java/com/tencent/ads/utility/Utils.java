package com.tencent.ads.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.adcore.utility.AdCoreUtils;
import com.tencent.ads.data.AdParam;

import java.io.File;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The ad SDK's helpers: those of the ad core (AdCoreUtils) plus the ad-type names and storage.
public class Utils extends AdCoreUtils {

    // The ad type's code sent to the server, from the player ad kinds (PlayerAdFactory) and the
    // widget kinds (WidgetAd): 1 preroll, 2 pause, 3 postroll, 4 midroll, 5 ivb, 6 corner,
    // 7 barrage, 8 click-buy, 9 super corner, 10 video loading, 11 progress bar, 12 definition,
    // 15 anchor, 17 cmidroll, 18 live super corner; "" for any other.
    public static String getAdType(int adType) {
        switch (adType) {
            case 1:
                return AdParam.AD_TYPE_LOADING_VALUE;
            case 2:
                return AdParam.Ad_TYPE_PAUSE_VALUE;
            case 3:
                return AdParam.AD_TYPE_POSTROLL_VALUE;
            case 4:
                return AdParam.AD_TYPE_MIDROLL_VALUE;
            case 5:
                return AdParam.AD_TYPE_IVB_VALUE;
            case 6:
                return AdParam.AD_TYPE_CORNER_SIGN_VALUE;
            case 7:
                return AdParam.AD_TYPE_BARRAGE;
            case 8:
                return AdParam.AD_TYPE_CLICK_BUY_VALUE;
            case 9:
                return AdParam.AD_TYPE_SUPER_CORNER;
            case 10:
                return AdParam.AD_TYPE_VIDEO_LOADING;
            case 11:
                return AdParam.AD_TYPE_PROGRESS_BAR;
            case 12:
                return AdParam.AD_TYPE_DIFINITION;
            case 15:
                return AdParam.AD_TYPE_ANCHOR;
            case 17:
                return AdParam.AD_TYPE_CMIDROLL;
            case 18:
                return AdParam.AD_TYPE_LIVE_SUPER_CORNER;
            default:
                return "";
        }
    }

    // The flag (picture-in-picture or offline CPD, as the caller knows it) marks no other code.
    public static String getAdType(int adType, boolean flag) {
        return getAdType(adType);
    }

    // The user data string of the ad core, without a request id.
    public static String getUserData() {
        return getUserData(null);
    }

    public static SharedPreferences getSp(String name, int mode) {
        return CONTEXT == null ? null : CONTEXT.getSharedPreferences(name, mode);
    }

    // The app's private files directory (with a trailing separator), or null before initParams.
    public static String getInnerStoragePath() {
        if (CONTEXT == null) {
            return null;
        }
        return CONTEXT.getFilesDir().getAbsolutePath() + File.separator;
    }

    // The image in the file, or null when it is missing or cannot be read.
    public static Bitmap fromFileToBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }
}
