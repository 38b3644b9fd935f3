/*
 * Builds the display model for a pause-screen ad from a server pause item, deriving the title, the
 * click action type, whether the target app is installed, rich-media availability, the poster URL
 * and the md5 in one pass. Both createUIInfo overloads end in createBaseInfo: the ADX overload
 * passes its item straight through, while the SPA overload first copies title, poster and pause
 * order into a fresh ADX item so the same extractors serve both. The poster bitmap is not part of
 * creation; it is attached afterwards with setPosterImg, which also computes posterImgRatio, and
 * recycle releases the bitmap and drops references.
 */
package com.tencent.qqlive.mediaad.data.pause_ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolAdxPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideCoolSpaPauseItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideTitleInfo;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdRichMediaItem;
import com.tencent.qqlive.ona.protocol.jce.AdxPauseOrderItem;
import com.tencent.qqlive.qadcore.common.utils.OpenAppUtil;
import com.tencent.qqlive.qadcore.productflavors.qqlive.ProductFlavorHandler;
import com.tencent.qqlive.qadutils.PauseAdUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.utils.AppUtils;

public class QAdPauseUIInfo {
    /**
     * Either GP_PAUSE_AD or SPA_PAUSE_AD, decided by which createUIInfo overload built the object.
     */
    public int adType;
    /**
     * Copied from the order's adAction.actionType; 0 when any link of that chain is missing.
     */
    public int adActionType;

    public Bitmap posterImg;
    public AdInsideTitleInfo adTitleInfo;
    /**
     * Computed once at creation and never refreshed here, so it does not follow later installs or
     * removals.
     */
    public boolean isInstall;
    /**
     * True only when the ADX order carries a rich media item whose URL is non-empty and passes
     * AppUtils.isHttpUrl.
     */
    public boolean isRichMedia;
    public boolean isBlurBg;
    /**
     * Width over height of the attached poster, or -1 when the image is null, has zero height or
     * falls outside the open range (1, 2); it stays at the float default 0 until setPosterImg is
     * called.
     */
    public float posterImgRatio;
    public String md5;
    public String posterImgUrl;
    public AdRichMediaItem richMediaItem;
    /**
     * Only the ADX overload supplies requestId and definition; the SPA overload leaves both null.
     */
    public String requestId;
    public String definition;
    public int screenMode;
    public static final int GP_PAUSE_AD = 1;
    public static final int SPA_PAUSE_AD = 2;
    private static final String TAG = "QAdPauseBaseUIInfo";

    /**
     * Exclusive bounds used by getPosterImgRatio; a ratio exactly equal to either bound is
     * rejected.
     */
    private static float MIN_POSTER_RATIO = 1.0f;
    private static float MAX_POSTER_RATIO = 2.0f;

    /**
     * Private; instances come only from createBaseInfo, which always passes a null bitmap.
     */
    private QAdPauseUIInfo(int adType,
                           Bitmap posterImg,
                           AdInsideTitleInfo adTitleInfo,
                           int adActionType,
                           boolean isInstall,
                           boolean isRichMedia,
                           boolean isBlurBg,
                           String md5,
                           String posterImgUrl,
                           AdRichMediaItem richMediaItem,
                           String requestId,
                           String definition,
                           int screenMode) {
        this.adType = adType;
        this.posterImg = posterImg;
        this.adTitleInfo = adTitleInfo;
        this.adActionType = adActionType;
        this.isInstall = isInstall;
        this.isRichMedia = isRichMedia;
        this.isBlurBg = isBlurBg;
        this.md5 = md5;
        this.posterImgUrl = posterImgUrl;
        this.richMediaItem = richMediaItem;
        this.requestId = requestId;
        this.definition = definition;
        this.screenMode = screenMode;
    }

    /**
     * The bitmap is recycled only while still live, so a second call skips it; the posterImg
     * reference itself is kept, so afterwards it points to a recycled bitmap. Title and rich media
     * references are cleared, but isRichMedia and the other flags keep their values.
     */
    public void recycle () {
        if (posterImg != null && !posterImg.isRecycled()) {
            QAdLog.e("QAdPauseController", "拉取图片没有被回收,现在进行回收");
            posterImg.recycle();
        }
        richMediaItem = null;
        adTitleInfo = null;
    }

    /**
     * ADX path: the item is used as-is and tagged GP_PAUSE_AD; returns null when the item is null.
     */
    public static QAdPauseUIInfo createUIInfo (Context context,
                                               AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem,
                                               String requestId,
                                               String definition,
                                               int screenMode) {
        QAdLog.d(TAG, "AdInsideAdxPauseItem is created");
        return createBaseInfo(context, adInsideCoolAdxPauseItem, GP_PAUSE_AD, requestId, definition, screenMode);
    }

    /**
     * SPA path. Unlike the ADX overload, a null SPA item still yields a non-null info built from
     * an empty ADX item, with null title, URL and md5, action type 0 and every flag false;
     * requestId and definition are passed as null.
     */
    public static QAdPauseUIInfo createUIInfo (Context context, AdInsideCoolSpaPauseItem adInsideCoolSpaPauseItem, int screenMode) {
        AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem = new AdInsideCoolAdxPauseItem();
        if (adInsideCoolSpaPauseItem != null) {
            adInsideCoolAdxPauseItem.titleInfo = adInsideCoolSpaPauseItem.titleInfo;
            adInsideCoolAdxPauseItem.poster = adInsideCoolSpaPauseItem.poster;
            // A new AdxPauseOrderItem is needed to hold the SPA order in its pauseOrderItem slot;
            // its richMediaItem stays unset, so an SPA ad always comes out with isRichMedia false.
            adInsideCoolAdxPauseItem.adxOrderItem = new AdxPauseOrderItem();
            adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem = adInsideCoolSpaPauseItem.pauseOrderItem;
        }
        QAdLog.d(TAG, "AdInsideStandardPauseItem is created");
        return createBaseInfo(context, adInsideCoolAdxPauseItem, SPA_PAUSE_AD, null, null, screenMode);
    }

    private static QAdPauseUIInfo createBaseInfo (Context context,
                                                  AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem,
                                                  int adType,
                                                  String requestId,
                                                  String definition,
                                                  int screenMode) {
        QAdPauseUIInfo baseInfo = null;
        // Every extractor below dereferences the item without its own null check, so this guard is
        // what keeps a null input from throwing.
        if (adInsideCoolAdxPauseItem != null) {
            baseInfo = new QAdPauseUIInfo(adType,
                                          null,
                                          getTitleInfo(adInsideCoolAdxPauseItem),
                                          getActionType(adInsideCoolAdxPauseItem),
                                          isInstall(context, adInsideCoolAdxPauseItem),
                                          isRichMedia(adInsideCoolAdxPauseItem),
                                          isBlurBg(),
                                          getMd5(adInsideCoolAdxPauseItem),
                                          getPosterUrl(adInsideCoolAdxPauseItem),
                                          getRichMediaItem(adInsideCoolAdxPauseItem),
                                          requestId,
                                          definition,
                                          screenMode);
        }
        return baseInfo;
    }

    /**
     * Call once the image is available; the ratio is recomputed on every call, giving -1 for a
     * null bitmap.
     */
    public void setPosterImg(Bitmap posterImg) {
        this.posterImg = posterImg;
        posterImgRatio = getPosterImgRatio(posterImg);
    }

    /**
     * Example: 800x450 gives 1.777 and is kept; 600x600 gives exactly 1.0 and 1000x400 gives 2.5,
     * both returned as -1.
     */
    private float getPosterImgRatio(Bitmap img) {
        float ratio = -1.0f;
        if (img != null) {
            int height = img.getHeight();
            if (height > 0) {
                // The cast comes before the division so integer division does not truncate 800/450
                // to 1.
                ratio = (float) img.getWidth() / height;
                if (ratio > MIN_POSTER_RATIO && ratio < MAX_POSTER_RATIO) {
                    return ratio;
                } else {
                    return -1.0f;
                }
            }
        }
        return ratio;
    }

    /**
     * Returns the item's own titleInfo reference after logging its three title strings, or null
     * when the item has none.
     */
    private static AdInsideTitleInfo getTitleInfo (AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem) {
        AdInsideTitleInfo adInsideTitleInfo = null;
        if (adInsideCoolAdxPauseItem.titleInfo != null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                                                         .append("AdTitle: ")
                                                         .append("Title:").append(adInsideCoolAdxPauseItem.titleInfo.title)
                                                         .append("FirstTitle:").append(adInsideCoolAdxPauseItem.titleInfo.firstSubTitle)
                                                         .append("SecondTitle:").append(adInsideCoolAdxPauseItem.titleInfo.secondSubTitle);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.d(TAG, stringBuilder.toString());
            adInsideTitleInfo = adInsideCoolAdxPauseItem.titleInfo;
        }
        return adInsideTitleInfo;
    }

    private static boolean isRichMedia (AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem) {
        return adInsideCoolAdxPauseItem.adxOrderItem != null
                && adInsideCoolAdxPauseItem.adxOrderItem.richMediaItem != null
                && !TextUtils.isEmpty(adInsideCoolAdxPauseItem.adxOrderItem.richMediaItem.richMediaUrl)
                && AppUtils.isHttpUrl(adInsideCoolAdxPauseItem.adxOrderItem.richMediaItem.richMediaUrl);
    }

    private static boolean isBlurBg () {
        return false;
    }

    /**
     * Walks adxOrderItem, pauseOrderItem, orderItem and adAction in that order; the first null
     * link yields 0.
     */
    private static int getActionType (AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem) {
        int actionType = 0;
        if (adInsideCoolAdxPauseItem.adxOrderItem != null
                && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem != null
                && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem != null
                && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem.adAction != null) {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                                                         .append("getActionType")
                                                         .append(adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem.adAction.actionType);
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.d(TAG, stringBuilder.toString());
            actionType = adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem.adAction.actionType;
        }
        return actionType;
    }

    /**
     * Guards the same chain as getActionType, then branches on the action type; each branch reads
     * a different source for the app to check, and any missing piece or unlisted type gives false.
     */
    private static boolean isInstall (Context context, AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem) {
        boolean isInstall = false;
        if (adInsideCoolAdxPauseItem.adxOrderItem != null
                && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem != null
                && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem != null
                && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem.adAction != null) {
            AdAction adAction = adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.orderItem.adAction;
            switch (getActionType(adInsideCoolAdxPauseItem)) {
                // Type 1 checks the download package name.
                case 1:
                    if (adAction.actionItem == null
                            || adAction.actionItem.adDownload == null
                            || TextUtils.isEmpty(adAction.actionItem.adDownload.packageName)) {
                        isInstall = false;
                    } else {
                        isInstall = PauseAdUtils.isAppInstalled(context, adAction.actionItem.adDownload.packageName);
                    }
                    break;

                // Type 4 asks OpenAppUtil with the packageAction URL rather than a package name.
                case 4:
                    if (adAction.actionItem == null
                            || adAction.actionItem.adOpenApp == null
                            || adAction.actionItem.adOpenApp.packageAction == null
                            || TextUtils.isEmpty(adAction.actionItem.adOpenApp.packageAction.url)) {
                        isInstall = false;
                    } else {
                        isInstall = OpenAppUtil.isAppInstall(context, adAction.actionItem.adOpenApp.packageAction.url);
                    }
                    break;

                // Types 100 and 102 ignore actionItem entirely and depend only on the
                // ProductFlavorHandler check.
                case 100:
                case 102:
                    isInstall = ProductFlavorHandler.isWeixinInstalled();
                    break;

                // Type 2 checks the open-app package name.
                case 2:
                    if (adAction.actionItem == null
                            || adAction.actionItem.adOpenApp == null
                            || TextUtils.isEmpty(adAction.actionItem.adOpenApp.packageName)) {
                        isInstall = false;
                    } else {
                        isInstall = PauseAdUtils.isAppInstalled(context, adAction.actionItem.adOpenApp.packageName);
                    }
                    break;

                default:
                    break;
            }
        }
        return isInstall;
    }

    /**
     * Only a non-empty URL accepted by AppUtils.isHttpUrl is kept; anything else leaves
     * posterImgUrl null.
     */
    private static String getPosterUrl (AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem) {
        String url = null;
        if (adInsideCoolAdxPauseItem.poster != null
                && !TextUtils.isEmpty(adInsideCoolAdxPauseItem.poster.imageUrl)
                && AppUtils.isHttpUrl(adInsideCoolAdxPauseItem.poster.imageUrl)) {
            url = adInsideCoolAdxPauseItem.poster.imageUrl;
        }
        return url;
    }

    /**
     * Null when there is no pause order; otherwise the order's md5 exactly as received, which may
     * itself be null or empty.
     */
    private static String getMd5 (AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem) {
        String md5 = null;
        if (adInsideCoolAdxPauseItem.adxOrderItem != null && adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem != null) {
            md5 = adInsideCoolAdxPauseItem.adxOrderItem.pauseOrderItem.md5;
        }
        return md5;
    }

    /**
     * Returned even when its URL is empty or not http, so isRichMedia, not a non-null
     * richMediaItem, is the test for rich media.
     */
    private static AdRichMediaItem getRichMediaItem (AdInsideCoolAdxPauseItem adInsideCoolAdxPauseItem) {
        return adInsideCoolAdxPauseItem.adxOrderItem != null ? adInsideCoolAdxPauseItem.adxOrderItem.richMediaItem : null;
    }

    /**
     * Same install decision as isInstall, but for a bare AdOrderItem, switching on
     * adAction.actionType directly. adOrderItem must be non-null since it is dereferenced without
     * a check; a null adAction gives false.
     */
    public static boolean getIsInstallByOrderItem (Context context, AdOrderItem adOrderItem) {
        boolean isInstall = false;
        if (adOrderItem.adAction != null) {
            AdAction adAction = adOrderItem.adAction;
            switch (adAction.actionType) {
                case 1:
                    if (adAction.actionItem == null
                            || adAction.actionItem.adDownload == null
                            || TextUtils.isEmpty(adAction.actionItem.adDownload.packageName)) {
                        isInstall = false;
                    } else {
                        isInstall = PauseAdUtils.isAppInstalled(context, adAction.actionItem.adDownload.packageName);
                    }
                    break;

                case 4:
                    if (adAction.actionItem == null
                            || adAction.actionItem.adOpenApp == null
                            || adAction.actionItem.adOpenApp.packageAction == null
                            || TextUtils.isEmpty(adAction.actionItem.adOpenApp.packageAction.url)) {
                        isInstall = false;
                    } else {
                        isInstall = OpenAppUtil.isAppInstall(context, adAction.actionItem.adOpenApp.packageAction.url);
                    }
                    break;

                case 100:
                case 102:
                    isInstall = ProductFlavorHandler.isWeixinInstalled();
                    break;

                case 2:
                    if (adAction.actionItem == null
                            || adAction.actionItem.adOpenApp == null
                            || TextUtils.isEmpty(adAction.actionItem.adOpenApp.packageName)) {
                        isInstall = false;
                    } else {
                        isInstall = PauseAdUtils.isAppInstalled(context, adAction.actionItem.adOpenApp.packageName);
                    }
                    break;

                default:
                    break;
            }
        }
        return isInstall;
    }
}
