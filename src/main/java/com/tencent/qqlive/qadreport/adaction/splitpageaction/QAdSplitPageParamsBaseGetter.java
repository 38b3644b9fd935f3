/*
 * Assembles the AdSplitPageParams that describe an ad's split landing page. The constructor stores
 * the click context and parses the feed info once. From it, it keeps the order item, the report
 * param and key, the effect, click and playback reports, the poster action in its JCE form, and
 * the channel and positions from the click report's SPA map. buildParams combines these with the
 * title, image URL, vid, advertiser info and order item that each subclass supplies. It also
 * derives the app name, package name, install state, dialog flag and landing type from the action
 * type. Because buildParams returns null for an empty vid, the subclass's vid decides whether a
 * page can be built.
 */
package com.tencent.qqlive.qadreport.adaction.splitpageaction;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdAction;
import com.tencent.qqlive.ona.protocol.jce.AdAdvertiserInfo;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.protocol.pb.AdActionField;
import com.tencent.qqlive.protocol.pb.AdActionType;
import com.tencent.qqlive.protocol.pb.AdFeedInfo;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.protocol.pb.AdReportType;
import com.tencent.qqlive.protocol.pb.AdWebAction;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.common.utils.OpenAppUtil;
import com.tencent.qqlive.qadreport.adaction.jceconverter.JCEConvertManager;
import com.tencent.qqlive.qadreport.adaction.jceconverter.PBConvertUtils;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.qadreport.util.SpaUrlUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;
import com.tencent.qqlive.utils.AppUtils;

import java.util.Map;

public abstract class QAdSplitPageParamsBaseGetter {
    private String mChannelId;
    private String mAdReportParams;
    private AdOrderItem mAdPBOrderItem;
    private AdAction mAdAction;
    private AdReport mEffectReport;
    private AdReport mPlayReport;
    private AdReport mClickReport;
    private String mAdReportKey;
    private int mAbsPos;
    /**
     * The type passed to the constructor; it is used both in the click URL and as the act type in
     * the params.
     */
    private int mActionType;
    private int mPos;
    /**
     * Set only for intelligent-jump poster actions. getPackageName uses it for actions whose H5
     * append params carry a non-empty __ISINSTALL__.
     */
    private String mJDPackageName;
    private QAdStandardClickReportInfo.ClickExtraInfo mExtraInfo;
    private Context mContext;
    private long mPlayTime;

    /**
     * Parses the feed info immediately, so subclass fields are not yet assigned while parsing, and
     * parsing must not call the abstract getters.
     */
    public QAdSplitPageParamsBaseGetter(Context context,
                                        int type,
                                        AdFeedInfo adFeedInfo,
                                        QAdStandardClickReportInfo.ClickExtraInfo clickExtraInfo,
                                        long playTime) {
        mActionType = type;
        mExtraInfo = clickExtraInfo;
        mContext = context;
        mPlayTime = playTime;
        parseData(adFeedInfo);
    }

    /**
     * 参数解析
     */
    private void parseData(AdFeedInfo adFeedInfo) {
        // With a null feed info, every parsed field keeps its default of null or 0, and
        // buildParams works from subclass values alone.
        if (adFeedInfo != null) {
            mAdPBOrderItem = adFeedInfo.order_item;
            if (mAdPBOrderItem != null) {
                mAdReportParams = mAdPBOrderItem.ad_report_param;
                mAdReportKey = mAdPBOrderItem.ad_report_key;
            }
            // The reports and the action are read only when the action dict is non-empty. Without
            // actions, the three reports also stay null even if the order item has them.
            if (!QADUtil.isEmpty(adFeedInfo.action_dict)) {
                // Only the poster-field entry is used. Other action fields in the dict are
                // ignored.
                com.tencent.qqlive.protocol.pb.AdAction adAction = adFeedInfo.action_dict.get(AdActionField.AD_ACTION_FIELD_POSTER.getValue());
                mEffectReport = PBConvertUtils.getJCEAdReport(mAdPBOrderItem, AdReportType.AD_REPORT_TYPE_EFFECT);
                mClickReport = PBConvertUtils.getJCEAdReport(mAdPBOrderItem, AdReportType.AD_REPORT_TYPE_CLICK);
                mPlayReport = PBConvertUtils.getJCEAdReport(mAdPBOrderItem, AdReportType.AD_REPORT_TYPE_PLAY_BACK);
                mAdAction = (AdAction) JCEConvertManager.get().convert(adAction);
                // For an intelligent jump, the action data is decoded as an AdWebAction to get its
                // package name, with "" when decoding yields null.
                if (adAction != null
                        && adAction.action_type == AdActionType.AD_ACTION_TYPE_OPEN_INTELLIGENT_JUMP) {
                    // 智能跳转时取包名
                    AdWebAction adWebAction = QAdPBParseUtils.parseAnyData(AdWebAction.class, adAction.data);
                    mJDPackageName = adWebAction != null ? adWebAction.package_name : "";
                }
            }
            // Read whenever the feed info is present, independent of the action dict.
            Map<String, String> spaReportMap = PBConvertUtils.getSpaReportMap(mAdPBOrderItem, AdReportType.AD_REPORT_TYPE_CLICK);
            if (!QADUtil.isEmpty(spaReportMap)) {
                mChannelId = spaReportMap.get("__CHANNEL_ID__");
                // A missing entry falls back to the default 0 passed to parseInt, for both the
                // position and the absolute position.
                mPos = QADUtil.parseInt(spaReportMap.get("__SEQ__"), 0);
                mAbsPos = QADUtil.parseInt(spaReportMap.get("__ABS_SEQ__"), 0);
            }
        }
    }

    /**
     * Gives 0 without an action and maps action type 107 to 3; any other type passes through. For
     * example, type 2 gives 2 and type 107 gives 3.
     */
    private int getAdType() {
        return mAdAction == null ? 0
                : 107 == mAdAction.actionType
                ? 3 : mAdAction.actionType;
    }

    private AdReport getAdEffectReport() {
        return mEffectReport;
    }

    private AdReport getAdClickReport() {
        return mClickReport;
    }

    private AdReport getAdPlayReport() {
        return mPlayReport;
    }

    private String getAdReportParams() {
        return mAdReportParams;
    }

    private int getSeq() {
        return mPos;
    }

    private String getAdReportKey() {
        return mAdReportKey;
    }

    private int getAbsSeq() {
        return mAbsPos;
    }

    /**
     * Always empty for every getter in this hierarchy.
     */
    private String getAdPos() {
        return "";
    }

    /**
     * 落地页获取流广告的逻辑，广告id是oid
     */
    private String getAdId() {
        // The order id is used as the ad id, with "" when no order item was parsed.
        return mAdPBOrderItem != null ? mAdPBOrderItem.order_id : "";
    }

    /**
     * Starts from the click report URL, or "" when there is no click report. SpaUrlUtils then
     * builds the click URL from the action type, channel id, positions and click extra info. The
     * channel id can be null when the SPA map lacked it.
     */
    private String getUrl() {
        String baseUrl = mClickReport != null ? mClickReport.url : "";
        String channelId = getChannelId();
        int absSeq = getAbsSeq();
        int seq = getSeq();
        baseUrl = SpaUrlUtils.makeAdClickUrl(baseUrl, mActionType, channelId, seq, absSeq, mExtraInfo);
        return baseUrl;
    }

    /**
     * Type 1 takes the download app name, and types 2 and 4 take the open-app name. Other types,
     * or a missing matching item, give "". These branches mirror getPackageName.
     */
    private String getAppName() {
        String name = "";
        if (mAdAction != null && mAdAction.actionItem != null) {
            if (mAdAction.actionType == 1
                    && mAdAction.actionItem.adDownload != null) {
                name = mAdAction.actionItem.adDownload.appName;
            } else if ((mAdAction.actionType == 2
                    || mAdAction.actionType == 4)
                    && mAdAction.actionItem.adOpenApp != null) {
                name = mAdAction.actionItem.adOpenApp.appName;
            }
        }
        return name;
    }

    private Map<String, String> getAdExperimentMap() {
        Map<String, String> adExperimentMap = null;
        if (mAdPBOrderItem != null) {
            adExperimentMap = mAdPBOrderItem.ad_experiment;
        }
        return adExperimentMap;
    }

    private Map<String, String> getDstLinkUrlAppendParams() {
        Map<String, String> dstLinkUrlAppendParams = null;
        if (mAdAction != null && mAdAction.actionItem != null && mAdAction.actionItem.adH5UrlItem != null) {
            dstLinkUrlAppendParams = mAdAction.actionItem.adH5UrlItem.dstLinkUrlAppendParams;
        }
        return dstLinkUrlAppendParams;
    }

    /**
     * True when AppUtils reports a count above zero for the package name, or when OpenAppUtil
     * accepts the package action URL. Both inputs are "" when there is no action.
     */
    private boolean isAppInstalled() {
        return AppUtils.isAppInstall(getPackageName()) > 0
                || OpenAppUtil.isAppInstall(mContext, getPackageActionUrl());
    }

    /**
     * True for the same action types, 2 and 4, whose app name and package name come from the
     * open-app item.
     */
    private boolean isNeedShowDialog() {
        return mAdAction != null && (mAdAction.actionType == 2
                || mAdAction.actionType == 4);
    }

    private long getPlayTime() {
        return mPlayTime;
    }

    abstract String getVideoTitle();

    abstract String getImgUrl();

    abstract String getVid();

    private String getChannelId() {
        return mChannelId;
    }

    private String getPackageActionUrl() {
        return mAdAction != null
                && mAdAction.actionItem != null
                && mAdAction.actionItem.adOpenApp != null
                && mAdAction.actionItem.adOpenApp.packageAction != null
                ? mAdAction.actionItem.adOpenApp.packageAction.url : "";
    }

    private String getCoordinatesStr() {
        return mAdAction != null
                && mAdAction.actionItem != null
                && mAdAction.actionItem.adOpenApp != null
                && mAdAction.actionItem.adOpenApp.packageAction != null
                ? mAdAction.actionItem.adOpenApp.packageAction.coordinatesStr : "";
    }

    /**
     * After the download and open-app branches, any other action type with H5 append params falls
     * back to the intelligent-jump package name. This happens only when __ISINSTALL__ is non-empty
     * there, and that name may still be null if the action was not an intelligent jump.
     */
    private String getPackageName() {
        String name = "";
        if (mAdAction != null && mAdAction.actionItem != null) {
            if (mAdAction.actionType == 1
                    && mAdAction.actionItem.adDownload != null) {
                name = mAdAction.actionItem.adDownload.packageName;
            } else if ((mAdAction.actionType == 2
                    || mAdAction.actionType == 4)
                    && mAdAction.actionItem.adOpenApp != null) {
                name = mAdAction.actionItem.adOpenApp.packageName;
            } else if (mAdAction.actionItem.adH5UrlItem != null
                    && mAdAction.actionItem.adH5UrlItem.dstLinkUrlAppendParams != null) {
                if (!TextUtils.isEmpty(
                        QAdUrlUtil.getKey(mAdAction.actionItem.adH5UrlItem.dstLinkUrlAppendParams, "__ISINSTALL__"))) {
                    name = mJDPackageName;
                }
            }
        }
        return name;
    }

    abstract AdAdvertiserInfo getAdAdvertiserInfo();

    /**
     * vid 为空时返回 null
     */
    public AdSplitPageParams buildParams() {
        // The vid is checked first, so no parameters are assembled for an empty vid. The channel
        // id string is later parsed to an int with 0 as the default.
        String vid = getVid();
        if (TextUtils.isEmpty(vid)) {
            QAdLog.w("UVFocusSplitPageParamsGetter", "vid is empty, return null.");
            return null;
        }
        return new AdSplitPageParams.Builder()
                .setAdReportParams(getAdReportParams())
                .setAdEffectReport(getAdEffectReport())
                .setAdClickReport(getAdClickReport())
                .setAdPlayReport(getAdPlayReport())
                .setAdReportKey(getAdReportKey())
                .setAbsSeq(getAbsSeq())
                .setAdPos(getAdPos())
                .setAdId(getAdId())
                .setSeq(getSeq())
                .setImgUrl(getImgUrl())
                .setUrl(getUrl())
                .setVid(getVid())
                .setPlayTime(getPlayTime())
                .setAppInstalled(isAppInstalled())
                .setVideoTitle(getVideoTitle())
                .setPackageActionUrl(getPackageActionUrl())
                .setCoordinatesStr(getCoordinatesStr())
                .setPackageName(getPackageName())
                .setAppName(getAppName())
                .setAdLandType(getAdType())
                .setOpenFrom(0)
                .setNeedShowDialog(isNeedShowDialog())
                .setChannelId(QADUtil.parseInt(getChannelId(), 0))
                .setAdExperimentMap(getAdExperimentMap())
                .setClickExtraInfo(mExtraInfo)
                .setActType(mActionType)
                .setDstLinkUrlAppendParams(getDstLinkUrlAppendParams())
                .setAdOrderItem(getAdOrderItem())
                .setAdAdvertiserInfo(getAdAdvertiserInfo())
                .build();
    }

    /**
     * 流类型广告才要
     */
    public  AdOrderItem getAdOrderItem() {
        // Null by default. The feed getter overrides this to attach its order item.
        return null;
    }
}
