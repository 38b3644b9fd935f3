/*
 * Static ad-player helpers: a device mid lookup that keeps a non-empty result for reuse, and a
 * PAdInfo to QAdHLSItem conversion that returns null for null input.
 */
package com.tencent.qqlive.tvkplayer.ad.player;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.device.identity.MidProvider;
import com.tencent.qqlive.playerinterface.QAdHLSItem;
import com.tencent.qqlive.tvkplayer.api.TVKNetVideoInfo;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

public class TVKAdUtils {


    private static String           mid = null;
    private static final    String  TAG = "TVKAdManager[TVKAdUtils.java]";
    /**
     * Reuses the stored mid only once it is non-empty, so a null or empty result makes MidProvider
     * run again on the next call; a Throwable is logged and the earlier value is returned.
     */
    public static  String getMid(Context context) {
        if (!TextUtils.isEmpty(mid))
            return mid;
        try {
            mid = MidProvider.getMid(context);
        } catch (Throwable e) {
            TVKLogUtil.e(TAG, e);
        }
        return mid;
    }


    public static QAdHLSItem convertToQAdHLSItem(TVKNetVideoInfo.PAdInfo info){
        if(info == null){
            return null;
        }
        QAdHLSItem qAdHLSItem = new QAdHLSItem();
        // Values are scaled by 1000 and truncated by the cast, e.g. 2.5 gives 2500.
        qAdHLSItem.setStartTime((long) (info.getStartTime() * 1000));
        qAdHLSItem.setDuration((long) (info.getDuration() * 1000));
        qAdHLSItem.setCid(info.getCid());
        qAdHLSItem.setVid(info.getVid());
        return qAdHLSItem;
    }

}
