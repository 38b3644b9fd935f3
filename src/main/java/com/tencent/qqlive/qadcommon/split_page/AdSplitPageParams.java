/*
 * Holds the data for one ad click: video and landing info, report objects and keys, position and
 * sequence numbers, the target app's package, action URL and name, and advertiser and order data.
 * The only constructor is private, so instances come from Builder, whose setters write fields
 * directly and return the builder for chaining. build hands back that same instance without
 * copying. After build the object has only getters, except setDstLinkUrlAppendParams.
 * AdSplitPageDialogPresenter reads the app and report fields to open the app, report effects or
 * save deep-link params.
 */
package com.tencent.qqlive.qadcommon.split_page;

import com.tencent.qqlive.ona.protocol.jce.AdAdvertiserInfo;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.protocol.pb.AdOrderItem;
import com.tencent.qqlive.qadreport.adclick.QAdStandardClickReportInfo;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

/**
 * No field is marked transient, so serializing writes every field, including the report objects
 * and maps.
 */
public class AdSplitPageParams implements Serializable {

    private String videoTitle;
    private String imgUrl;
    private long playTime;
    private String vid;
    private String url;
    /**
     * Passed unchanged to saveDeepLinkParams by the presenter.
     */
    private int adLandType;
    /**
     * 是否来自焦点图 OPEN_FROM_FOCUS/OPEN_FROM_INSIDE
     */
    @OpenFrom
    private int openFrom;
    /**
     * The effect report goes with every EffectReporter call in the presenter; the click report
     * goes only to the deep-link save path.
     */
    private AdReport adEffectReport;
    private AdReport adPlayReport;
    private AdReport adClickReport;
    /**
     * Report params and key go with each effect report and into the saved deep-link params.
     */
    private String adReportParams;
    /**
     * Set only through the builder; the presenter checks installation itself with
     * Utils.isAppInstall rather than reading appInstalled.
     */
    private boolean needShowDialog;
    private boolean appInstalled;
    private String adReportKey;
    private String adPos;
    private String adId;
    private int absSeq;
    private int seq;
    private Map<String, String> adExperimentMap;
    private int actType;
    /**
     * Filled by Builder.setChannelId; the presenter converts it with String.valueOf, so an unset
     * value is sent as "0".
     */
    private int adChannelId;
    /**
     * The action URL is tried first as a scheme and checked against the whitelist; the package
     * name is the install check key and the launch fallback.
     */
    private String packageActionUrl;
    private String packageName;
    /**
     * Both go into the AdCorner built by the presenter; appName also labels the confirm dialog.
     */
    private String coordinatesStr;
    private String appName;
    private QAdStandardClickReportInfo.ClickExtraInfo adClickExtraInfo;

    // 拼接到广告落地页链接后面的上报参数
    private Map<String, String> dstLinkUrlAppendParams;
    // 广告主信息
    private AdAdvertiserInfo adAdvertiserInfo;
    // 广告资源
    private AdOrderItem adOrderItem;

    /**
     * Replaces the map reference only; entries are not copied.
     */
    public Map<String, String> getDstLinkUrlAppendParams() {
        return dstLinkUrlAppendParams;
    }

    public void setDstLinkUrlAppendParams(Map<String, String> dstLinkUrlAppendParams) {
        this.dstLinkUrlAppendParams = dstLinkUrlAppendParams;
    }

    /**
     * Private, so only the nested Builder can create instances.
     */
    private AdSplitPageParams() {

    }

    /**
     * Each getter returns the stored reference, so callers that change a returned map or report
     * object change this instance.
     */
    public int getActType() {
        return actType;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public long getPlayTime() {
        return playTime;
    }

    public String getVid() {
        return vid;
    }

    public String getUrl() {
        return url;
    }

    public int getAdLandType() {
        return adLandType;
    }

    public int getOpenFrom() {
        return openFrom;
    }

    public AdReport getAdEffectReport() {
        return adEffectReport;
    }

    public AdReport getAdPlayReport() {
        return adPlayReport;
    }

    public AdReport getAdClickReport() {
        return adClickReport;
    }

    public String getAdReportParams() {
        return adReportParams;
    }

    public boolean isAppInstalled() {
        return appInstalled;
    }

    public boolean isNeedShowDialog() {
        return needShowDialog;
    }

    public String getAdReportKey() {
        return adReportKey;
    }

    public String getAdPos() {
        return adPos;
    }

    public String getAdId() {
        return adId;
    }

    public int getAbsSeq() {
        return absSeq;
    }

    public int getSeq() {
        return seq;
    }

    public Map<String, String> getAdExperimentMap() {
        return adExperimentMap;
    }

    public int getAdChannelId() {
        return adChannelId;
    }

    public String getPackageActionUrl() {
        return packageActionUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCoordinatesStr() {
        return coordinatesStr;
    }

    public String getAppName() {
        return appName;
    }

    public QAdStandardClickReportInfo.ClickExtraInfo getAdClickExtraInfo() {
        return adClickExtraInfo;
    }

    public AdAdvertiserInfo getAdAdvertiserInfo() {
        return adAdvertiserInfo;
    }

    public AdOrderItem getAdOrderItem() {
        return adOrderItem;
    }

    @Override
    public String toString() {
        // Covers most fields but leaves out coordinatesStr, appName, adClickExtraInfo,
        // adAdvertiserInfo and adOrderItem.
        return "AdSplitPageParams{" + "videoTitle='" + videoTitle + '\'' + ", imgUrl='" + imgUrl + '\'' + ", playTime=" + playTime + ", vid='" + vid + '\'' + ", url='"
                + url + '\'' + ", adLandType=" + adLandType + ", openFrom=" + openFrom + ", adEffectReport=" + adEffectReport + ", adPlayReport=" + adPlayReport
                + ", adClickReport=" + adClickReport + ", needShowDialog=" + needShowDialog + ", adReportParams='" + adReportParams + '\'' + ", appInstalled="
                + appInstalled + ", adReportKey='" + adReportKey + '\'' + ", adPos='" + adPos + '\'' + ", adId='" + adId + '\'' + ", absSeq=" + absSeq + ", seq=" + seq
                + ", actType=" + actType + ", adExperimentMap=" + adExperimentMap + ", adChannelId=" + adChannelId + ", packageActionUrl='" + packageActionUrl + '\'' + ", packageName='" + packageName + '\'' + ", dstLinkUrlAppendParams='" + dstLinkUrlAppendParams + '\'' + '}';
    }

    /**
     * With SOURCE retention the annotation is dropped at compile time, so nothing checks openFrom
     * at runtime and setOpenFrom accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OpenFrom {
        // 是否来自焦点图
        int OPEN_FROM_FOCUS = 0;
        /**
         * The field defaults to 0, equal to OPEN_FROM_FOCUS, so a builder that never calls
         * setOpenFrom yields focus.
         */
        int OPEN_FROM_INSIDE = 1;
    }

    /**
     * Creates its target when the builder is made; repeated setter calls overwrite, and unset
     * fields keep the Java defaults: null, 0 or false.
     */
    public static class Builder implements Serializable {
        private AdSplitPageParams adDetailParams = new AdSplitPageParams();

        public Builder setVideoTitle(String videoTitle) {
            adDetailParams.videoTitle = videoTitle;
            return this;
        }

        public Builder setImgUrl(String imgUrl) {
            adDetailParams.imgUrl = imgUrl;
            return this;
        }

        public Builder setPlayTime(long playTime) {
            adDetailParams.playTime = playTime;
            return this;
        }

        public Builder setVid(String vid) {
            adDetailParams.vid = vid;
            return this;
        }

        public Builder setUrl(String url) {
            adDetailParams.url = url;
            return this;
        }

        public Builder setAdLandType(int adLandType) {
            adDetailParams.adLandType = adLandType;
            return this;
        }

        public Builder setOpenFrom(int openFrom) {
            adDetailParams.openFrom = openFrom;
            return this;
        }

        public Builder setAdEffectReport(AdReport adEffectReport) {
            adDetailParams.adEffectReport = adEffectReport;
            return this;
        }

        public Builder setAdPlayReport(AdReport adPlayReport) {
            adDetailParams.adPlayReport = adPlayReport;
            return this;
        }

        public Builder setAdClickReport(AdReport adClickReport) {
            adDetailParams.adClickReport = adClickReport;
            return this;
        }

        public Builder setAdReportParams(String adReportParams) {
            adDetailParams.adReportParams = adReportParams;
            return this;
        }

        public Builder setNeedShowDialog(boolean needShowDialog) {
            adDetailParams.needShowDialog = needShowDialog;
            return this;
        }

        public Builder setAppInstalled(boolean appInstalled) {
            adDetailParams.appInstalled = appInstalled;
            return this;
        }

        public Builder setAdReportKey(String adReportKey) {
            adDetailParams.adReportKey = adReportKey;
            return this;
        }

        public Builder setAdPos(String adPos) {
            adDetailParams.adPos = adPos;
            return this;
        }

        public Builder setAdId(String adId) {
            adDetailParams.adId = adId;
            return this;
        }

        public Builder setAbsSeq(int absSeq) {
            adDetailParams.absSeq = absSeq;
            return this;
        }

        public Builder setSeq(int seq) {
            adDetailParams.seq = seq;
            return this;
        }

        public Builder setActType(int actType) {
            adDetailParams.actType = actType;
            return this;
        }

        public Builder setAdExperimentMap(Map<String, String> adExperimentMap) {
            adDetailParams.adExperimentMap = adExperimentMap;
            return this;
        }

        /**
         * The name differs from the field; the value lands in adChannelId.
         */
        public Builder setChannelId(int adChannelId) {
            adDetailParams.adChannelId = adChannelId;
            return this;
        }

        public Builder setPackageActionUrl(String packageActionUrl) {
            adDetailParams.packageActionUrl = packageActionUrl;
            return this;
        }

        public Builder setPackageName(String packageName) {
            adDetailParams.packageName = packageName;
            return this;
        }

        public Builder setClickExtraInfo(QAdStandardClickReportInfo.ClickExtraInfo adClickExtraInfo) {
            adDetailParams.adClickExtraInfo = adClickExtraInfo;
            return this;
        }

        public Builder setCoordinatesStr(String coordinatesStr) {
            adDetailParams.coordinatesStr = coordinatesStr;
            return this;
        }

        public Builder setAppName(String appName) {
            adDetailParams.appName = appName;
            return this;
        }

        public Builder setDstLinkUrlAppendParams(Map<String, String> dstLinkUrlAppendParams) {
            adDetailParams.dstLinkUrlAppendParams = dstLinkUrlAppendParams;
            return this;
        }

        public Builder setAdAdvertiserInfo(AdAdvertiserInfo adAdvertiserInfo) {
            adDetailParams.adAdvertiserInfo = adAdvertiserInfo;
            return this;
        }

        public Builder setAdOrderItem(AdOrderItem adOrderItem) {
            adDetailParams.adOrderItem = adOrderItem;
            return this;
        }

        /**
         * Returns the same object each time, so setter calls after build, or a second build,
         * change params already handed out.
         */
        public AdSplitPageParams build() {
            return adDetailParams;
        }
    }

}
