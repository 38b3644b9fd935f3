/*
 * Collects the statistics report for an ad request and turns it into one JSON object. Setters and
 * add-methods write text values into a shared key-to-value table, and some of them build
 * comma-joined lists there. Other values are held in fields and are merged into the table only
 * when toJsonObject runs: offline, live, fullscreen and muted flags, per-item media stats, report
 * points, APK state, voice records and cache stats. toJsonObject therefore both reads and rewrites
 * the table, copies it under its lock, and wraps it with request-wide fields such as config
 * version, platform and app version. init resets timing, media-item and reported-flag state for a
 * new request, and the nested classes are plain holders that turn themselves into JSON.
 */
package com.tencent.ads.service;

import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.VideoCacheStat;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.AdVideoCache;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdMonitor {

    private static final String TAG = "AdMonitor";
    private static final String ADTYPE = "adtype";
    /**
     * Separator for every comma-joined list this class builds; updateErrorCode also compares a
     * whole result against it.
     */
    private static final String SUFFIX = ",";

    /**
     * Keys and values of the "adStat" object built in toJsonObject. Being a Hashtable, put with a
     * null key or value throws NullPointerException, which is why most setters check for empty
     * input first. Values are mostly Strings, but setIsskip stores userClose and isTrueview as
     * Integers.
     */
    private Map<String, Object> dataMap = new Hashtable<String, Object>();

    /**
     * Defaults for the fields toJsonObject always writes ("offline", "live"); fullscreen and muted
     * stay empty until set, and toJsonObject leaves them out while empty.
     */
    private String offline = "0";
    private String live = "0";
    private String fullscreen = "";
    private String muted = "";
    // 请求id
    private String requestId;
    /**
     * Value returned by Utils.getUserData for the request id, emitted unchanged under "data"; it
     * keeps its old value if that call throws.
     */
    private String dataStr;
    // 拉取开始时间
    private long startReqTime;
    /**
     * Start of the first-buffer timer; zero means setStartFbt has not been called, and setFbt then
     * records nothing.
     */
    private long startFbt;
    /**
     * When positive, setFinishPlayTime uses this as the total instead of the time elapsed since
     * startReqTime.
     */
    private long stayTime;
    // 当前正在播放的广告在视频中的序号（第几个广告）
    private int currentAdIndex;
    /**
     * Raw type given to setAdType; addReportPoint reads it to choose which field it matches on.
     */
    private int adType;
    /**
     * Per-item media stats; toJsonObject reports only entries whose index is not greater than
     * currentAdIndex.
     */
    private AdMediaItemStat[] adItemStats;
    public AdSelector adSelector = new AdSelector();
    private VideoCacheStat videoCacheStat;
    /**
     * Copied into the table each time setIsskip runs, so a new value is reported only if it is set
     * before that call.
     */
    public int userClose = 0;
    public int isTrueview = 0;
    /**
     * Read and written only under the object lock, through getAndSetIsReport and init.
     */
    private boolean isReported;
    /**
     * Voice records in the order they were added; curVoice points at the last one created by
     * addVoiceItem.
     */
    public ArrayList<Voice> voices = new ArrayList<AdMonitor.Voice>();
    public Voice curVoice;

    /**
     * Swaps the reported flag under the object lock and returns its previous value, so among
     * callers passing true, only the first one after init gets false.
     */
    synchronized public boolean getAndSetIsReport(boolean isReport) {
        boolean temp = this.isReported;
        this.isReported = isReport;
        return temp;
    }

    /**
     * Stamps startReqTime and clears the media stats, ad index, cache stats and reported flag. The
     * table, report points, oid list, error codes and voices are not cleared here, so their
     * contents carry over to the next request.
     */
    synchronized public void init() {
        this.startReqTime = System.currentTimeMillis();
        this.adItemStats = null;
        this.currentAdIndex = 0;
        this.videoCacheStat = null;
        this.isReported = false;
    }

    /**
     * Returns the stored value's string form, or "" when the key is absent; Integer values come
     * back as their decimal text.
     */
    private String getDataStr(String key) {
        Object data = this.dataMap.get(key);
        if (data != null) {
            return data.toString();
        }
        return "";
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * requestId must not be null, because the Hashtable put throws before the user data lookup is
     * reached.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
        this.dataMap.put("requestid", requestId);

        try {
            // Any failure in the lookup is swallowed, and dataStr keeps its previous value.
            dataStr = Utils.getUserData(requestId);
        } catch (Throwable t) {}
    }

    public void setStep(String step) {
        if (!TextUtils.isEmpty(step)) {
            this.dataMap.put("step", step);
        }
    }

    public void setBid(String bid) {
        if (!TextUtils.isEmpty(bid)) {
            this.dataMap.put("bid", bid);
        }
    }

    public void setSoid(String soid) {
        if (!TextUtils.isEmpty(soid)) {
            this.dataMap.put("soid", soid);
        }
    }

    public String getSoid() {
        // Casts instead of converting, so it returns null when no soid was set.
        return (String) this.dataMap.get("soid");
    }

    public void setSceneid(String sceneid) {
        if (!TextUtils.isEmpty(sceneid)) {
            this.dataMap.put("sceneid", sceneid);
        }
    }

    public void setCreativeId(String creativeId) {
        if (!TextUtils.isEmpty(creativeId)) {
            this.dataMap.put("creative_id", creativeId);
        }
    }

    public void setVid2aid(long vid2aidTimeMillis) {
        this.dataMap.put("vid2aid", String.valueOf(vid2aidTimeMillis));
    }

    public long getVid2aid() {
        // An absent key yields "", which Long.valueOf rejects; the caught exception leaves the
        // result at 0, as it does for any non-numeric text.
        String vid2aidStr = getDataStr("vid2aid");

        long vid2aid = 0;
        try {
            vid2aid = Long.valueOf(vid2aidStr);
        } catch (Throwable t) {}

        return vid2aid;
    }

    public void setAid2oid(long aid2oidTimeMillis) {
        this.dataMap.put("aid2oid", String.valueOf(aid2oidTimeMillis));
    }

    public long getAid2oid() {
        // Parses the same way as getVid2aid: 0 when the key is missing or not a number.
        String aid2oidStr = getDataStr("aid2oid");

        long aid2oid = 0;
        try {
            aid2oid = Long.valueOf(aid2oidStr);
        } catch (Throwable t) {}

        return aid2oid;
    }

    public void setOid2url(long oid2urlTimeMillis) {
        this.dataMap.put("oid2url", String.valueOf(oid2urlTimeMillis));
    }

    public long getOid2url() {
        // Parses the same way as getVid2aid: 0 when the key is missing or not a number.
        String oid2urlStr = getDataStr("oid2url");

        long oid2url = 0;
        try {
            oid2url = Long.valueOf(oid2urlStr);
        } catch (Throwable t) {}

        return oid2url;
    }

    public void setMerge(String merge) {
        if (!TextUtils.isEmpty(merge)) {
            this.dataMap.put("merged", merge);
        }
    }

    public String getMerge() {
        return getDataStr("merged");
    }

    public void setOid2img(long oid2imgTimeMillis) {
        this.dataMap.put("oid2img", String.valueOf(oid2imgTimeMillis));
    }

    /**
     * Appends to any earlier value with a comma, so 120 and then 80 give "120,80"; the first call
     * stores the number alone. toJsonObject replaces this key when any report point has a non-zero
     * oid2img.
     */
    public void addOid2img(long oid2imgTimeMillis) {
        Object data = this.dataMap.get("oid2img");
        if (data != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(data).append(SUFFIX).append(String.valueOf(oid2imgTimeMillis));
            StringOptimizer.recycleStringBuilder(sb);
            this.dataMap.put("oid2img", sb.toString());
        } else {
            this.dataMap.put("oid2img", String.valueOf(oid2imgTimeMillis));
        }
    }

    /**
     * Besides the flag, it records the current userClose and isTrueview values; later changes to
     * those fields are reported only if this is called again.
     */
    public void setIsskip(boolean isskip) {
        if (isskip) {
            this.dataMap.put("isskip", "1");
        } else {
            this.dataMap.put("isskip", "0");
        }
        this.dataMap.put("userClose", userClose);
        this.dataMap.put("isTrueview", isTrueview);
    }

    public void setAid(String aid) {
        if (!TextUtils.isEmpty(aid)) {
            this.dataMap.put("adid", aid);
        }
    }

    public String getAid() {
        return getDataStr("adid");
    }

    public void setPu(int pu) {
        this.dataMap.put("pu", String.valueOf(pu));
    }

    private Map<String, String> extraParam;

    /**
     * The map is kept by reference and read only in toJsonObject, where it is copied and emitted
     * as "appExtParam".
     */
    public void setExtraParam(Map<String, String> extraParam) {
        this.extraParam = extraParam;
    }

    public void setPreLoad(boolean preLoad) {
        if (preLoad) {
            this.dataMap.put("preload", "1");
        } else {
            this.dataMap.put("preload", "0");
        }
    }

    public void setMovieId(String mvid) {
        if (!TextUtils.isEmpty(mvid)) {
            this.dataMap.put("mvid", mvid);
        }
    }

    public void setCoverid(String coverid) {
        if (!TextUtils.isEmpty(coverid)) {
            this.dataMap.put("coverid", coverid);
        }
    }

    public void setTpid(String tpid) {
        if (!TextUtils.isEmpty(tpid)) {
            this.dataMap.put("tpid", tpid);
        }
    }

    public String getTpid() {
        return getDataStr("tpid");
    }

    public void setUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.dataMap.put("url", url);
        }
    }

    public void setVideoDuration(long videoDuration) {
        this.dataMap.put("videoDuration", String.valueOf(videoDuration));
    }

    public long getVideoDuration() {
        // Parses the same way as getVid2aid: 0 when the key is missing or not a number.
        String videoDurationStr = getDataStr("videoDuration");

        long videoDuration = 0;
        try {
            videoDuration = Long.valueOf(videoDurationStr);
        } catch (Throwable t) {}

        return videoDuration;
    }

    /**
     * adType is stored even when Utils.getAdType returns empty text, and in that case the "adtype"
     * entry keeps its earlier value.
     */
    public void setAdType(int adType, boolean isPictureInPicture) {
        this.adType = adType;
        String type = Utils.getAdType(adType, isPictureInPicture);
        if (!TextUtils.isEmpty(type)) {
            this.dataMap.put(ADTYPE, type);
        }
    }

    public void setFullscreen(boolean isFullscreen) {
        this.fullscreen = isFullscreen ? "1" : "0";
    }

    public void setMuted(boolean muted) {
        this.muted = muted ? "1" : "0";
    }

    /**
     * Stores the numeric code as text. updateErrorCode overwrites this entry once oids have been
     * added, and toJsonObject overwrites it when any report point exists.
     */
    public void setErrorCode(ErrorCode errorCode) {
        if (errorCode != null) {
            this.dataMap.put("errorcode", String.valueOf(errorCode.getCode()));
        }
    }

    public void setErrorCode(String errorCode) {
        if (!TextUtils.isEmpty(errorCode)) {
            this.dataMap.put("errorcode", errorCode);
        }
    }

    /**
     * Oids in the order addOid received them; updateErrorCode uses this order to line error codes
     * up with the "oid" list.
     */
    private List<String> oidList = new CopyOnWriteArrayList<String>();
    /**
     * Error code for each oid; an oid with no entry leaves an empty slot in the joined list.
     */
    private Map<String, ErrorCode> errorCodeMap = new HashMap<String, ErrorCode>();

    /**
     * Records or replaces the code for oid, then rebuilds the "errorcode" entry from every oid
     * added so far.
     */
    public void addErrorCode(String oid, ErrorCode errorCode) {
        this.errorCodeMap.put(oid, errorCode);
        updateErrorCode();
    }

    /**
     * Joins one code per oid in oidList with commas and leaves the slot empty when an oid has no
     * code. With oids [a, b] and only b mapped to code 5, the result is ",5". Nothing is written
     * when oidList is empty, or when the result is exactly "," (two oids, neither with a code).
     */
    public void updateErrorCode() {
        try {
            StringBuilder sb = null;
            for (String oid : oidList) {
                if (sb == null) {
                    sb = new StringBuilder();
                } else {
                    sb.append(SUFFIX);
                }
                ErrorCode errorCode = errorCodeMap.get(oid);
                if (errorCode != null) {
                    sb.append(errorCode.getCode());
                } else {
                    sb.append("");
                }
            }

            if (sb != null && !SUFFIX.equals(sb.toString())) {
                this.dataMap.put("errorcode", sb.toString());
            }
        } catch (Throwable t) {
            // Failures are reported through AdPing instead of being thrown to the caller.
            AdPing.doExcptionPing(t, "updateErrorCode fail");
        }
    }

    /**
     * Returns null, not "", when the key is absent; every writer of this key stores a String.
     */
    public String getErrorCode() {
        Object data = this.dataMap.get("errorcode");
        if (data instanceof String) {
            return (String) data;
        }
        return null;
    }

    public void setStartReqTime(long startReqTime) {
        this.startReqTime = startReqTime;
    }

    public void setStartFbt() {
        this.startFbt = System.currentTimeMillis();
    }

    /**
     * Records the elapsed time once. The first call after setStartFbt wins, and later calls leave
     * "videofbt" unchanged; a start at 1000 ms and a call at 1350 ms store "350".
     */
    public void setFbt() {
        if (this.startFbt > 0 && !this.dataMap.containsKey("videofbt")) {
            this.dataMap.put("videofbt", String.valueOf(System.currentTimeMillis() - this.startFbt));
        }
    }

    public void setStayTime(long stayTime) {
        this.stayTime = stayTime;
    }

    public void setStartTime(long startTime) {
        this.dataMap.put("startTime", String.valueOf(startTime));
    }

    public void setEndTime(long endTime) {
        this.dataMap.put("endTime", String.valueOf(endTime));
    }

    public void setDrag(int drag) {
        this.dataMap.put("drag", String.valueOf(drag));
    }

    /**
     * A positive stayTime takes priority. Otherwise the time since startReqTime is used, so
     * startReqTime 10000 and finishTime 25000 give "15000".
     */
    public void setFinishPlayTime(long finishTime) {
        // 计算广告总时长
        long adtt = this.stayTime > 0 ? this.stayTime : finishTime - this.startReqTime;
        this.dataMap.put("adtt", String.valueOf(adtt));
    }

    /**
     * Keeps the caller's array reference; toJsonObject reads it later, so changes made to its
     * entries before then are reported.
     */
    public void setAdQualityArray(AdMediaItemStat[] adQualityArray) {
        this.adItemStats = adQualityArray;
    }

    public void setCurrentAdIndex(int currentAdIndex) {
        this.currentAdIndex = currentAdIndex;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    /**
     * Copies each entry that has a non-empty value, overwriting any key of the same name,
     * including keys written by the setters. A null key makes the Hashtable put throw; the
     * exception is logged and the remaining entries are not copied.
     */
    public void setOtherInfo(Map<String, String> other) {
        if (other == null) {
            return;
        }

        try {
            for (String key : other.keySet()) {
                String value = other.get(key);
                if (!TextUtils.isEmpty(value)) {
                    this.dataMap.put(key, value);
                }
            }
        } catch (Throwable t) {
            SLog.e(TAG, t);
        }
    }

    /**
     * Adds the oid to oidList for updateErrorCode and appends it to the comma-joined "oid" entry,
     * so "a" and then "b" give "a,b". Duplicates are kept in both. toJsonObject replaces this
     * entry when report points exist.
     */
    public void addOid(String oid) {
        oidList.add(oid);
        Object data = this.dataMap.get("oid");
        if (data != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(data).append(SUFFIX).append(oid);
            StringOptimizer.recycleStringBuilder(sb);
            this.dataMap.put("oid", sb.toString());
        } else {
            this.dataMap.put("oid", oid);
        }
    }

    // 一个请求可能有多个上报点
    private List<ReportPoint> reportPoints = new CopyOnWriteArrayList<ReportPoint>();

    /**
     * One entry of the per-request lists emitted by toJsonObject; its fields become slots in the
     * "oid", "errorcode", "oid2img" and "sceneid" entries.
     */
    public static class ReportPoint {
        public String oid;
        public String errorCode;
        public long oid2img;
        public String anchorid;

        public ReportPoint(String oid, String errorCode, long oid2img) {
            this(oid, errorCode, oid2img, null);
        }

        public ReportPoint(String oid, String errorCode, long oid2img, String anchorid) {
            this.oid = oid;
            this.errorCode = errorCode;
            this.oid2img = oid2img;
            this.anchorid = anchorid;
        }

        /**
         * Overwrites every field in place, so a matched point keeps its position in the list while
         * taking the new values.
         */
        public void copy(ReportPoint other) {
            this.oid = other.oid;
            this.errorCode = other.errorCode;
            this.oid2img = other.oid2img;
            this.anchorid = other.anchorid;
        }

        @Override
        public String toString() {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("oid:").append(this.oid)
              .append(", errorCode:").append(this.errorCode)
              .append(", oid2img:").append(this.oid2img)
              .append(", anchorid:").append(this.anchorid);
            StringOptimizer.recycleStringBuilder(sb);
            return sb.toString();
        }
    }

    /**
     * A matching point already in the list is updated through copy, not replaced, so list order
     * follows first arrival. Without a match, the new point is appended.
     */
    public void addReportPoint(ReportPoint reportPoint) {
        if (reportPoint.oid == null) {
            SLog.w(TAG, "addReportPoint failed because oid is null");
            return;
        }

        // A point with oid "1" is always appended as its own entry and is never matched against
        // earlier entries.
        if (reportPoint.oid.equals("1")) {
            reportPoints.add(reportPoint);
            return;
        }

        // The list is copy-on-write, so iterating while another thread adds does not throw; the
        // loop sees the list as it was when iteration began.
        for (ReportPoint rp : reportPoints) {
            // adType 为 9 时按 anchorid 匹配已有上报点，否则按 oid 匹配
            if (adType == 9) {
                // A stored point whose anchorid is null never matches, so every such point stays a
                // separate entry.
                if (rp.anchorid != null && rp.anchorid.equals(reportPoint.anchorid)) {
                    rp.copy(reportPoint);
                    return;
                }
            } else {
                if (rp.oid != null && rp.oid.equals(reportPoint.oid)) {
                    rp.copy(reportPoint);
                    return;
                }
            }
        }
        reportPoints.add(reportPoint);
    }

    public List<ReportPoint> getReportPoints() {
        return reportPoints;
    }

    /**
     * Discards all earlier points and keeps only this one.
     */
    public void setReportPoint(ReportPoint reportPoint) {
        reportPoints.clear();
        reportPoints.add(reportPoint);
    }

    /**
     * Creates the stats holder on first use; toJsonObject emits "videoCache" only if this has been
     * called since the last init.
     */
    public VideoCacheStat getVideoCacheStat() {
        if (this.videoCacheStat == null) {
            this.videoCacheStat = new VideoCacheStat();
        }
        return this.videoCacheStat;
    }

    /**
     * Stored here and emitted as "apk_state" inside adStat when its toJson returns an object.
     */
    public void setApkState(ApkState apkState) {
        this.apkState = apkState;
    }

    public void setLive(int islive) {
        this.live = String.valueOf(islive);
    }

    private ApkState apkState;

    /**
     * Starts a new voice record, makes it curVoice and appends it to voices.
     */
    public void addVoiceItem(long oid) {
        curVoice = new Voice();
        curVoice.oid = oid;
        voices.add(curVoice);
    }

    /**
     * Works in stages: media-item stats, fixed fields and report points are written into the table
     * first; the table is then copied into "adStat" with extra sections; request-wide values are
     * added around it. Any exception makes the whole result null. Because the table is rewritten,
     * report-point data replaces the values from setSceneid, addOid and addOid2img whenever report
     * points exist.
     */
    public JSONObject toJsonObject() {
        JSONObject outJson = null;
        try {
            outJson = new JSONObject();
            JSONArray adItemJsons = null;
            if (adItemStats != null && adItemStats.length > 0) {
            	adItemJsons = new JSONArray();
                StringBuilder videopt = new StringBuilder();
                StringBuilder videott = new StringBuilder();
                StringBuilder pageViewCost = new StringBuilder();
                StringBuilder pageLoadCost = new StringBuilder();
                StringBuilder vid = new StringBuilder();
                StringBuilder cdnip = new StringBuilder();
                int i = 0;
                for (AdMediaItemStat itemStat : adItemStats) {
                    // Only items up to and including currentAdIndex are reported; null entries are
                    // skipped but still advance i. With three items and currentAdIndex 1, items 0
                    // and 1 are joined and item 2 is left out.
                    if (i <= currentAdIndex) {
                        if (itemStat != null) {
                            videott.append(itemStat.getVideott()).append(SUFFIX);
                            videopt.append(itemStat.getVideopt()).append(SUFFIX);
                            pageViewCost.append(itemStat.getPageViewCost()).append(SUFFIX);
                            // The page load cost slot is always written as 0.
                            pageLoadCost.append(0).append(SUFFIX);
                            vid.append(itemStat.getVid()).append(SUFFIX);
                            cdnip.append(itemStat.getCdnip()).append(SUFFIX);

                            JSONObject adItemJson = itemStat.toJsonObject();
                            if (adItemJson != null) {
                            	adItemJsons.put(adItemJson);
                            }
                        }
                    }
                    
                    i++;
                }

                // Each builder ends with a separator after its last value, and removing it turns
                // "5,7," into "5,7". If every reported item was null, the builders stay empty and
                // are stored as "".
                if (videott.length() > 0) {
                    videott.deleteCharAt(videott.length() - 1);
                }
                if (videopt.length() > 0) {
                    videopt.deleteCharAt(videopt.length() - 1);
                }
                if (pageViewCost.length() > 0) {
                    pageViewCost.deleteCharAt(pageViewCost.length() - 1);
                }
                if (pageLoadCost.length() > 0) {
                    pageLoadCost.deleteCharAt(pageLoadCost.length() - 1);
                }
                if (vid.length() > 0) {
                    vid.deleteCharAt(vid.length() - 1);
                }
                if (cdnip.length() > 0) {
                    cdnip.deleteCharAt(cdnip.length() - 1);
                }
                this.dataMap.put("videopt", videopt.toString());
                this.dataMap.put("videott", videott.toString());
                this.dataMap.put("pageviewcost", pageViewCost.toString());
                this.dataMap.put("pageloadcost", pageLoadCost.toString());
                this.dataMap.put("vid", vid.toString());
                this.dataMap.put("cdnip", cdnip.toString());
            }
            this.dataMap.put("offline", offline);
            if (!TextUtils.isEmpty(fullscreen)) {
                this.dataMap.put("fullscreen", fullscreen);
            }
            if (!TextUtils.isEmpty(muted)) {
                this.dataMap.put("muted", muted);
            }
            this.dataMap.put("live", this.live);

            this.dataMap.put("adaptor", AdConfig.getInstance().getAdaptor());

            // Each point adds one slot to "oid" and to "errorcode", with a null code left as an
            // empty slot. A point adds to "oid2img" only when the value is non-zero, and to
            // "sceneid" only when anchorid is non-null, so those two lists can be shorter than
            // "oid". Points (a, null, 0) and (b, "7", 120) give oid "a,b", errorcode ",7" and
            // oid2img "120".
            if (reportPoints.size() > 0) {
                StringBuilder oidSB = null;
                StringBuilder errorCodeSB = null;
                StringBuilder oid2imgSB = null;
                StringBuilder anchoridSB = null;
                for (ReportPoint rp : reportPoints) {
                    if (oidSB == null) {
                        oidSB = new StringBuilder();
                    } else {
                        oidSB.append(SUFFIX);
                    }
                    oidSB.append(rp.oid);

                    if (errorCodeSB == null) {
                        errorCodeSB = new StringBuilder();
                    } else {
                        errorCodeSB.append(SUFFIX);
                    }
                    if (rp.errorCode != null) {
                        errorCodeSB.append(rp.errorCode);
                    } else {
                        errorCodeSB.append("");
                    }

                    if (rp.oid2img != 0) {
                        if (oid2imgSB == null) {
                            oid2imgSB = new StringBuilder();
                        } else {
                            oid2imgSB.append(SUFFIX);
                        }
                        oid2imgSB.append(rp.oid2img);
                    }

                    if (rp.anchorid != null) {
                        if (anchoridSB == null) {
                            anchoridSB = new StringBuilder();
                        } else {
                            anchoridSB.append(SUFFIX);
                        }
                        anchoridSB.append(rp.anchorid);
                    }
                }
                if (oidSB != null) {
                    this.dataMap.put("oid", oidSB.toString());
                }
                if (errorCodeSB != null) {
                    this.dataMap.put("errorcode", errorCodeSB.toString());
                }
                if (oid2imgSB != null) {
                    this.dataMap.put("oid2img", oid2imgSB.toString());
                }
                if (anchoridSB != null) {
                    this.dataMap.put("sceneid", anchoridSB.toString());
                }
            }

            Map<String, Object> copy;
            // Hashtable methods lock on the table itself, so holding its monitor keeps other
            // threads' puts out while the copy iterates over it.
            synchronized (dataMap) {
                copy = new HashMap<String, Object>(dataMap);
            }
            JSONObject adStatData = new JSONObject(copy);

            // The "extra" object is always present in adStat, and stays empty unless
            // adSelector.isExist is set.
            JSONObject extra = new JSONObject();
            if (adSelector.isExist) {
                JSONObject selectorObj = new JSONObject();
                // Booleans are sent as "Y" or "N", and the requested oids as one comma-joined
                // string.
                String user_select = adSelector.isUserSelect ? "Y" : "N";
                String week_select = adSelector.isWeekSelect ? "Y" : "N";
                selectorObj.put("user_select", user_select);
                selectorObj.put("week_select", week_select);
                selectorObj.put("oids", TextUtils.join(",", adSelector.oidList));
                selectorObj.put("play_oid", adSelector.playOid);

                extra.put("adSelector", selectorObj);
            }
            adStatData.put("extra", extra);

            // 多广告情况下apk的状态
            if (apkState != null) {
                JSONObject apkStateObj = apkState.toJson();
                if (apkStateObj != null) {
                    adStatData.put("apk_state", apkStateObj);
                }
            }

            if (adItemJsons != null && adItemJsons.length() > 0) {
            	outJson.put("mediaItemsStat", adItemJsons);
            }
            outJson.put("adStat", adStatData);
            outJson.put("data", dataStr);
            outJson.put("configversion", AdConfig.getInstance().getVersion());
            outJson.put("pf", SystemUtil.getPf());
            outJson.put("appversion", SystemUtil.getAppVersionCode());
            outJson.put("chid", AdSetting.getChid());
            if (voices.size() > 0) {
                JSONArray voicesObj = new JSONArray();
                for (int i = 0; i < voices.size(); i++) {
                    voicesObj.put(voices.get(i).toJson());
                }
                outJson.put("voice", voicesObj);
            }
            if (videoCacheStat != null) {
                // Cache totals are read from AdVideoCache at serialisation time, not when the
                // stats were collected.
                videoCacheStat.setTotalNumber(AdVideoCache.getTotalNumber());
                videoCacheStat.setOldestCacheTimestamp(AdVideoCache.getOldestCacheTimestamp());
                outJson.put("videoCache", videoCacheStat.toJson());
            }
            if (extraParam != null) {
                // The copy drops a null key before conversion, since a null key would make the
                // JSONObject constructor throw; if the map is then empty, "appExtParam" is left
                // out.
                HashMap<String, String> extraParamMap = new HashMap<String, String>(extraParam);
                if (extraParamMap.containsKey(null)) {
                    extraParamMap.remove(null);
                }
                if (extraParamMap.size() > 0) {
                    outJson.put("appExtParam", new JSONObject(extraParamMap));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            outJson = null;
        }

        return outJson;
    }

    /**
     * Install state of advertised app packages. merge folds more packages into the same object as
     * comma-joined fields, so one "apk_state" object can describe several ads.
     */
    public static class ApkState {
        public String oid;
        public String pkg;
        public String version;
        public String state;
        public static final String STATE_NEW = "1";
        public static final String STATE_UPDATE = "0";
        public static final String STATE_INSTALL = "-1";

        /**
         * Appends apk's four fields to this object's fields with commas, so states "1" and "0"
         * become "1,0". Nothing changes while this.state is null.
         */
        public void merge(ApkState apk) {
            if (this.state != null) {
                StringBuilder oidSB = StringOptimizer.obtainStringBuilder();
                oidSB.append(this.oid).append(SUFFIX).append(apk.oid);
                StringOptimizer.recycleStringBuilder(oidSB);
                this.oid = oidSB.toString();

                StringBuilder pkgSB = StringOptimizer.obtainStringBuilder();
                pkgSB.append(this.pkg).append(SUFFIX).append(apk.pkg);
                StringOptimizer.recycleStringBuilder(pkgSB);
                this.pkg = pkgSB.toString();

                StringBuilder versionSB = StringOptimizer.obtainStringBuilder();
                versionSB.append(this.version).append(SUFFIX).append(apk.version);
                StringOptimizer.recycleStringBuilder(versionSB);
                this.version = versionSB.toString();

                StringBuilder stateSB = StringOptimizer.obtainStringBuilder();
                stateSB.append(this.state).append(SUFFIX).append(apk.state);
                StringOptimizer.recycleStringBuilder(stateSB);
                this.state = stateSB.toString();
            }
        }

        /**
         * Returns null if any put throws JSONException.
         */
        public JSONObject toJson() {
            JSONObject apk = new JSONObject();
            try {
                apk.put("oid", this.oid);
                apk.put("pkg", this.pkg);
                apk.put("version", this.version);
                apk.put("state", this.state);
            } catch (JSONException e) {
                apk = null;
            }

            return apk;
        }
    }

    /**
     * Counters for one voice interaction, with one VoicePerformance added through addPerform for
     * each recognition run.
     */
    public static class Voice {
        public long oid; // 广告id
        public int action; // 交互的行为
        public int sucCount = 0; // 成功次数
        public int tryCount = 0; // 重试次数
        public int defaultConf = 70; // 默认百分比
        public long tokenCost = 0; // token 获取耗时
        public ArrayList<VoicePerformance> performences = new ArrayList<AdMonitor.VoicePerformance>();
        public VoicePerformance curPerform = null;

        /**
         * Creates a performance record stamped with start, makes it curPerform and appends it.
         */
        public void addPerform(long start) {
            curPerform = new VoicePerformance();
            curPerform.startTIme = start;
            performences.add(curPerform);
        }

        /**
         * A JSONException is swallowed and the object built so far is returned; "perform" is
         * present only when records exist.
         */
        public JSONObject toJson() {
            JSONObject voice = new JSONObject();
            try {
                voice.put("oid", oid);
                voice.put("action", action);
                voice.put("tokenCost", tokenCost);
                voice.put("tryCount", tryCount);
                voice.put("sucCount", sucCount);
                voice.put("defaultConf", defaultConf);
                if (performences.size() > 0) {
                    JSONArray performs = new JSONArray();
                    for (int i = 0; i < performences.size(); i++) {
                        performs.put(performences.get(i).toJson());
                    }
                    voice.put("perform", performs);
                }
            } catch (JSONException e) {
            }
            return voice;
        }
    }

    public static class VoicePerformance {
        public long startTIme; // 开始识别时间
        public long timeCost; // 总耗时
        public long recogCost; // 识别耗时
        public int confidence; // 可信度
        public int ret;

        /**
         * The key "startTime" differs in case from the field startTIme.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("startTime", startTIme);
                obj.put("timeCost", timeCost);
                obj.put("recogCost", recogCost);
                obj.put("confidence", confidence);
                obj.put("ret", ret);
            } catch (JSONException e) {
            }
            return obj;
        }
    }

    public static class TrueView {
        public boolean isExist = false;
        public String oid; // 广告id
        public boolean isUserClose; // 是否为主动点击关闭广告
        public long playDuration; // 广告播放时长
        public long adDuration; // 广告总时长
    }

    // 用于监测自动投放的代码
    public static class AdSelector {
        /**
         * toJsonObject emits the selector under "extra" only when this is true.
         */
        public boolean isExist = false;
        public boolean isUserSelect; // 用户是否开启自动投放
        public boolean isWeekSelect; // 广告位是否开启自动投放
        public ArrayList<String> oidList = new ArrayList<String>(); // 请求的广告id列表
        public String playOid = "";// 播放的广告id
    }

    /**
     * Serialises through toJsonObject, so it also rewrites the table entries that method fills.
     */
    @Override
    public String toString() {
        return toJsonObject().toString();
    }
}
