/*
 * Creates player ad objects for numeric ad types by mapping each type to a class name and
 * instantiating that class through reflection with a Context constructor. createAd never returns
 * null: any unknown type, missing class, constructor failure or wrong type falls back to
 * DefaultPlayerAd. DefaultPlayerAd implements PlayerAd with no-op methods and answers loadAd by
 * reporting error 510 to its listener, so callers always get a failure through the normal listener
 * path rather than a null check. Which class serves type 1 also depends on
 * FeatureUtils.isSupportOfflineAd.
 */
package com.tencent.ads.v2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.ads.utility.FeatureUtils;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.view.AdListener;
import com.tencent.ads.view.AdRequest;
import com.tencent.ads.view.AdServiceHandler;
import com.tencent.qqlive.mediaad.data.ErrorCode;

public class PlayerAdFactory {

    private static final String TAG = PlayerAdFactory.class.getSimpleName();
    
    /**
     * Fully qualified names loaded through Class.forName in createAd; each class needs a public
     * constructor taking a single Context.
     */
    private static final String prerollAdClassName = "com.tencent.ads.v2.videoad.preroll.PrerollAdView";
    private static final String prerollQQLiveAdClassName = "com.tencent.ads.v2.videoad.preroll.LinkageAdView";
    private static final String postrollAdClassName = "com.tencent.ads.v2.videoad.postroll.PostrollAdView";
    private static final String pauseAdClassName = "com.tencent.ads.v2.normalad.pause.PauseAdView";
    private static final String midrollAdClassName = "com.tencent.ads.v2.videoad.midroll.MidrollAdView";
    private static final String ivbAdClassName = "com.tencent.ads.v2.normalad.ivb.IvbAdView";
    private static final String clickbuyAdClassName = "com.tencent.ads.v2.normalad.ivb.ClickBuyAdView";
    private static final String cornerAdClassName = "com.tencent.ads.v2.normalad.corner.CornerAdView";
    private static final String supercornerAdClassName = "com.tencent.ads.v2.normalad.supercorner.SuperCornerAdView";
    private static final String barrageAdClassName = "com.tencent.ads.v2.normalad.barrage.BarrageAdView";
    private static final String anchorAdClassName = "com.tencent.ads.v2.anchorad.AnchorAdView";
    private static final String wholeAdClassName = "com.tencent.ads.v2.normalad.whole.WholeAdImpl";
    private static final String cmidrollAdClassName = "com.tencent.ads.v2.normalad.cmidroll.CMidrollAdImpl";
    private static final String liveSuperCornerAdClassName = "com.tencent.ads.v2.normalad.supercorner.LiveSuperCornerAdView";
    

    public static PlayerAd createAd(Context context, int adType) {
        PlayerAd ad = null;
        try {
            String className = findAdClassName(adType);
            // Types without a mapping end here and get the default ad below.
            if (className == null) {
                SLog.w(TAG, new StringBuilder().append("createAd -> (adType - ").append(adType)
                        .append(") failed: not find ad class name").toString());
                ad = null;
            } else {
                SLog.d(TAG, new StringBuilder().append("createAd -> (adType - ").append(adType)
                        .append(") find ad className success: ").append(className).toString());
                
                // A class absent from the build throws ClassNotFoundException rather than
                // returning null, so that case reaches the catch block and then the default ad.
                Class<?> clazz = Class.forName(className);
                if (clazz == null) {
                    SLog.w(TAG, new StringBuilder().append("createAd -> (adType - ").append(adType)
                            .append(") failed: not support!").toString());
                    ad = null;
                } else {
                    // A class that is not a PlayerAd or lacks a Context constructor throws here,
                    // which is caught and leads to the default ad.
                    ad = (PlayerAd) clazz.getConstructor(new Class<?>[] { Context.class }).newInstance(new Object[] { context });
                }
            }
        } catch (Exception e) {
            SLog.e(TAG, "createAd fail", e);
            ad = null;
        }
        // Guarantees a non-null result for every input, including null lookups and reflection
        // failures.
        if (ad == null) {
            ad = new DefaultPlayerAd(context);
        }
        return ad;
    }

    /**
     * 查找广告类型对应的广告实现类名
     */
    private static String findAdClassName(int adType) {
        // Types 10 to 14, and any value outside 1 to 18, have no class and return null.
        switch (adType) {
            case 1:
                // Type 1 resolves to LinkageAdView when offline ads are supported and to
                // PrerollAdView otherwise.
                return FeatureUtils.isSupportOfflineAd() ? prerollQQLiveAdClassName : prerollAdClassName;
            case 3:
                return postrollAdClassName;
            case 2:
                return pauseAdClassName;
            case 4:
                return midrollAdClassName;
            case 5:
                return ivbAdClassName;
            case 8:
                return clickbuyAdClassName;
            case 6:
                return cornerAdClassName;
            case 9:
                return supercornerAdClassName;
            case 7:
                return barrageAdClassName;
            case 16:
                return wholeAdClassName;
            case 15:
                return anchorAdClassName;
            case 17:
                return cmidrollAdClassName;
            case 18:
                return liveSuperCornerAdClassName;
            default:
                return null;
        }
    }

    /**
     * Fallback ad that shows nothing and ignores player, app and touch events; its only observable
     * behaviour is the failure sent from loadAd.
     */
    static class DefaultPlayerAd implements PlayerAd {
        private AdListener adListener;
        
        public DefaultPlayerAd(Context context) {
        }

        @Override
        public void setAdServieHandler(AdServiceHandler adServiceHandler) {
        }

        @Override
        public void setAdListener(AdListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public void createUI(ViewGroup effectUIContainer) {
        }
        
        @Override
        public void attachTo(ViewGroup effectUIContainer) {
        }

        @Override
        public void loadAd(AdRequest adRequest) {
            // A null request is allowed; only the log line needs it, and the listener is still
            // notified.
            if(adRequest != null){
                SLog.w(TAG, new StringBuilder().append("loadAd -> not support adType:").append(Utils.getAdType(adRequest.getAdType())).toString());
            }
            if (adListener != null) {
                // Code 510 is reported only when setAdListener was called before loadAd and close
                // has not cleared it.
                adListener.onFailed(new ErrorCode(510, "ad type not support."));
            }
        }

        @Override
        public void informAppStatus(int status) {
        }

        @Override
        public void informPlayerStatus(int playerStatus) {
        }

        @Override
        public boolean onTouchEvent(View v, MotionEvent event) {
            return false;
        }

        @Override
        public boolean hasLandingView() {
            return false;
        }

        @Override
        public AdListener getAdListener() {
            return null;
        }

        @Override
        public void closeLandingView() {
        }
        
        @Override
        public void setEnableClick(boolean enableClick) {
        }
        
        @Override
        public void setMiniView(boolean isMiniView) {
        }

        /**
         * Dropping the listener means a later loadAd reports no failure.
         */
        @Override
        public void close() {
            adListener = null;
        }

    }
}
