/*
 * Flattens an AdInsideVideoItem and its click context into the plain values the split page needs.
 * Each getter walks a chain from the item through orderItem to positionItem, exposureItem or
 * adAction and returns the leaf field, falling back to an empty string, 0 or null when any link is
 * missing. Nothing is cached: values are read anew on every call. A few getters combine fields:
 * getUrl rewrites the report URL, isAppInstalled checks two ways, and the app and package names
 * depend on the action type.
 */
package com.tencent.qqlive.mediaad.controller;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadcore.common.utils.OpenAppUtil;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.utils.AppUtils;

import java.util.Map;

public class QAdInsideSplitPageParamsGetter {

    /**
     * May be null; each getter that reads it then returns its default.
     */
    private AdInsideVideoItem mAdInsideVideoItem;
    private Context mContext;
    private long mPlayTime;
    /**
     * Source of the report URL used by getUrl; may be null.
     */
    private QAdReportBaseInfo mAdReportBaseInfo;

    public QAdInsideSplitPageParamsGetter(Context context, AdInsideVideoItem adInsideVideoItem,
                                          long playTime, QAdReportBaseInfo adReportBaseInfo) {
        mAdInsideVideoItem = adInsideVideoItem;
        mContext = context;
        mPlayTime = playTime;
        mAdReportBaseInfo = adReportBaseInfo;
    }

    /**
     * Always empty; no title is taken from the item.
     */
    public String getVideoTitle() {
        String videoTitle = "";
        return videoTitle;
    }

    /**
     * Always empty, like the title.
     */
    public String getImgUrl() {
        String imgUrl = "";
        return imgUrl;
    }

    public long getPlayTime() {
        return mPlayTime;
    }

    public String getVid() {
        String vid = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.videoItem != null) {
            vid = mAdInsideVideoItem.videoItem.vid;
        }
        return vid;
    }

    public String getUrl() {
        String originalUrl = mAdReportBaseInfo != null ? mAdReportBaseInfo.getReportUrl() : "";

        // The URL is split into its part before the parameters and a parameter map; rt=1 is put
        // into the map and both are joined again, so an existing rt value is replaced.
        String removeParam = QAdUrlUtil.getUrlHeader(originalUrl);
        Map<String, String> urlParams = QAdUrlUtil.getUrlParams(originalUrl);
        // A missing parameter map yields an empty URL rather than the original one.
        if (urlParams == null) {
            return "";
        }
        urlParams.put("rt", "1");
        String resultUrl = QAdUrlUtil.parseMapToURL(removeParam, urlParams);
        return resultUrl;
    }

    /**
     * Returns the raw action type, which the action handler passes on as the land type; 0 when
     * there is no action.
     */
    public int getAdType() {
        int adType = 0;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null) {
            adType = mAdInsideVideoItem.orderItem.adAction.actionType;
        }
        return adType;
    }

    /**
     * Effect report, click report, report params and report key all come from
     * adAction.actionReport, while the play report comes from exposureItem.
     */
    public AdReport getAdEffectReport() {
        AdReport effect = null;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionReport != null) {
            effect = mAdInsideVideoItem.orderItem.adAction.actionReport.effectReport;
        }
        return effect;
    }

    public AdReport getAdPlayReport() {
        AdReport play = null;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.exposureItem != null) {
            play = mAdInsideVideoItem.orderItem.exposureItem.playbackReport;
        }
        return play;
    }

    public AdReport getAdClickReport() {
        AdReport click = null;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionReport != null) {
            click = mAdInsideVideoItem.orderItem.adAction.actionReport.clickReport;
        }
        return click;
    }

    public String getAdReportParams() {
        String adReportParams = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionReport != null) {
            adReportParams = mAdInsideVideoItem.orderItem.adAction.actionReport.adReportParams;
        }
        return adReportParams;
    }

    /**
     * True if either check succeeds: an install result above 0 for the package name, or
     * OpenAppUtil finding the package action URL's app installed; the package name is empty for
     * action types without a matching sub-item.
     */
    public boolean isAppInstalled() {
        return AppUtils.isAppInstall(getPackageName()) > 0
                || OpenAppUtil.isAppInstall(mContext, getPackageActionUrl());

    }

    /**
     * Action types 2 and 4 are also the ones for which the app name and package name are read from
     * adOpenApp.
     */
    public boolean isNeedShowDialog() {
        boolean isNeedShowDialog = false;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null) {
            isNeedShowDialog = mAdInsideVideoItem.orderItem.adAction.actionType == 2 || mAdInsideVideoItem.orderItem.adAction.actionType == 4;
        }
        return isNeedShowDialog;
    }

    public String getAdReportKey() {
        String adReportKey = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionReport != null) {
            adReportKey = mAdInsideVideoItem.orderItem.adAction.actionReport.adReportKey;
        }
        return adReportKey;
    }

    public String getAdPos() {
        String adPos = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.positionItem != null) {
            adPos = mAdInsideVideoItem.orderItem.positionItem.adSpace;
        }
        return adPos;
    }

    /**
     * The ad id is the order id.
     */
    public String getAdId() {
        String adId = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null) {
            adId = mAdInsideVideoItem.orderItem.orderId;
        }
        return adId;
    }

    /**
     * positionItem.absPosition and positionItem.position feed the abs sequence and the sequence;
     * both default to 0.
     */
    public int getAbsSeq() {
        int absSeq = 0;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.positionItem != null) {
            absSeq = mAdInsideVideoItem.orderItem.positionItem.absPosition;
        }
        return absSeq;
    }

    public String getChannelId() {
        String channelId = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.positionItem != null) {
            channelId = mAdInsideVideoItem.orderItem.positionItem.channelId;
        }
        return channelId;
    }

    public int getSeq() {
        int seq = 0;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.positionItem != null) {
            seq = mAdInsideVideoItem.orderItem.positionItem.position;
        }
        return seq;
    }

    /**
     * packageAction feeds both this URL and the coordinates string, behind the same null chain.
     */
    public String getPackageActionUrl() {
        String packageActionUrl = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp.packageAction != null) {
            packageActionUrl = mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp.packageAction.url;
        }
        return packageActionUrl;
    }

    public String getCoordinatesStr() {
        String coordinatesStr = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp.packageAction != null) {
            coordinatesStr = mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp.packageAction.coordinatesStr;
        }
        return coordinatesStr;
    }

    /**
     * Type 1 reads adDownload, types 2 and 4 read adOpenApp; any other type, or a missing
     * sub-item, gives an empty name.
     */
    public String getAppName() {
        String appName = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem != null) {
            if (mAdInsideVideoItem.orderItem.adAction.actionType == 1
                    && mAdInsideVideoItem.orderItem.adAction.actionItem.adDownload != null) {
                appName = mAdInsideVideoItem.orderItem.adAction.actionItem.adDownload.appName;
            } else if ((mAdInsideVideoItem.orderItem.adAction.actionType == 2 || mAdInsideVideoItem.orderItem.adAction.actionType == 4)
                    && mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp != null) {
                appName = mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp.appName;
            }
        }
        return appName;
    }

    /**
     * Same type split as getAppName plus a third case: the adOpenApp package name is still used
     * when the H5 append params hold a non-empty __ISINSTALL__ entry. That case is reached for any
     * type other than 1, 2 and 4, and for type 1 with no adDownload.
     */
    public String getPackageName() {
        String packageName = "";
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem != null) {
            if (mAdInsideVideoItem.orderItem.adAction.actionType == 1
                    && mAdInsideVideoItem.orderItem.adAction.actionItem.adDownload != null) {
                packageName = mAdInsideVideoItem.orderItem.adAction.actionItem.adDownload.packageName;
            } else if ((mAdInsideVideoItem.orderItem.adAction.actionType == 2 || mAdInsideVideoItem.orderItem.adAction.actionType == 4)
                    && mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp != null) {
                packageName = mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp.packageName;
            } else if (mAdInsideVideoItem.orderItem.adAction.actionItem.adH5UrlItem != null && mAdInsideVideoItem.orderItem.adAction.actionItem.adH5UrlItem.dstLinkUrlAppendParams != null
                    && mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp != null) {
                // Only whether this entry is non-empty matters; its value is not read further.
                String __ISINSTALL__ = mAdInsideVideoItem.orderItem.adAction.actionItem.adH5UrlItem.dstLinkUrlAppendParams.get("__ISINSTALL__");
                if (!TextUtils.isEmpty(__ISINSTALL__)) {
                    packageName = mAdInsideVideoItem.orderItem.adAction.actionItem.adOpenApp.packageName;
                }
            }
        }
        return packageName;
    }

    /**
     * Returns the order's own map reference, so changes made through it reach the item.
     */
    public Map<String, String> getAdExperimentMap() {
        Map<String, String> adExperimentMap = null;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null) {
            adExperimentMap = mAdInsideVideoItem.orderItem.adExperiment;
        }
        return adExperimentMap;
    }

    /**
     * The same map getPackageName checks for __ISINSTALL__; null when any link is missing.
     */
    public Map<String, String> getDstLinkUrlAppendParams() {
        Map<String, String> dstLinkUrlAppendParams = null;
        if (mAdInsideVideoItem != null && mAdInsideVideoItem.orderItem != null && mAdInsideVideoItem.orderItem.adAction != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem != null
                && mAdInsideVideoItem.orderItem.adAction.actionItem.adH5UrlItem != null) {
            dstLinkUrlAppendParams = mAdInsideVideoItem.orderItem.adAction.actionItem.adH5UrlItem.dstLinkUrlAppendParams;
        }
        return dstLinkUrlAppendParams;
    }

}
