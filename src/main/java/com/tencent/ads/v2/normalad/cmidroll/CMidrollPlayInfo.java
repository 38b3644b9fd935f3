/*
 * Holds the playback and reporting state of one creative in a mid-roll ad: its ad item, scene and
 * creative ids, the creative, and the play-report links. inPlay and outPlay bracket one viewing
 * and leave its length in stayTime, so inPlay must come first. The two report lists start empty
 * and grow through the add methods or are replaced by their setters. Five boolean flags, each
 * false at first, record which progress points have been pinged; the class only stores them and
 * never reads them.
 */
package com.tencent.ads.v2.normalad.cmidroll;

import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.CreativeItem;
import com.tencent.ads.data.ReportItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CMidrollPlayInfo {
    private AdItem adItem;
    private String sceneId;
    private String creId;
    private CreativeItem creative;

    private ReportItem reportItem; // 播放上报链接
    private List<ReportItem> reportOtherItems = new ArrayList<ReportItem>(); // 播放上报链接
    private List<ReportItem> reportSdkItems = new ArrayList<ReportItem>(); // 播放上报链接

    /**
     * Wall-clock start in milliseconds, written only by inPlay; it stays 0 until inPlay is called.
     */
    private long startPlayTime; // 开始播放时间
    /**
     * Has no setter; only outPlay writes it, as milliseconds since the last inPlay.
     */
    private long stayTime; // 停留时间
    private boolean inTimeSection;
    private int drag;

    private long beginTime;
    private long endTime;
    private long duration;

    /**
     * Each flag is set only through its setter and never reset by this class, so one instance
     * keeps its ping history until it is discarded.
     */
    private boolean isMind0Pinged;
    private boolean isMind25Pinged;
    private boolean isMind50Pinged;
    private boolean isMind75Pinged;
    private boolean isMind100Pinged;

    /**
     * Calling this again restarts the measurement, and the earlier start is lost.
     */
    public void inPlay() {
        startPlayTime = System.currentTimeMillis();
    }

    /**
     * Subtracts the start from the current time: inPlay at 1000 and outPlay at 4500 give a
     * stayTime of 3500. Without an earlier inPlay the start is 0, so stayTime becomes the current
     * epoch milliseconds. Each call overwrites the last result, measured from the same start.
     */
    public void outPlay() {
        stayTime = System.currentTimeMillis() - startPlayTime;
    }

    public AdItem getAdItem() {
        return adItem;
    }

    public void setAdItem(AdItem adItem) {
        this.adItem = adItem;
    }

    public String getSceneId() {
        return sceneId;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public String getCreId() {
        return creId;
    }

    public void setCreId(String creId) {
        this.creId = creId;
    }

    public void setDrag(int drag) {
        this.drag = drag;
    }

    public int getDrag() {
        return drag;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isInTimeSection() {
        return inTimeSection;
    }

    public void setInTimeSection(boolean inTimeSection) {
        this.inTimeSection = inTimeSection;
    }

    public CreativeItem getCreative() {
        return creative;
    }

    public void setCreative(CreativeItem creative) {
        this.creative = creative;
    }

    public long getStayTime() {
        return stayTime;
    }

    public ReportItem getReportItem() {
        return reportItem;
    }

    public void setReportItem(ReportItem reportItem) {
        this.reportItem = reportItem;
    }

    public List<ReportItem> getReportOtherItems() {
        return reportOtherItems;
    }

    /**
     * Replaces the list reference, so later addReportOtherItems calls append to the list passed in
     * here.
     */
    public void setReportOtherItems(List<ReportItem> reportOtherItems) {
        this.reportOtherItems = reportOtherItems;
    }

    public List<ReportItem> getReportSdkItems() {
        return reportSdkItems;
    }

    public void setReportSdkItems(List<ReportItem> reportSdkItems) {
        this.reportSdkItems = reportSdkItems;
    }

    /**
     * A null array is ignored and an empty one changes nothing. Items are appended in array order
     * with no de-duplication, and null elements are kept: list [a] plus {b, a} becomes [a, b, a].
     */
    public void addReportOtherItems(ReportItem[] items) {
        if (items != null) {
            reportOtherItems.addAll(Arrays.asList(items));
        }
    }

    /**
     * Follows the same append rules as addReportOtherItems, applied to the SDK report list.
     */
    public void addReportSdkItems(ReportItem[] items) {
        if (items != null) {
            reportSdkItems.addAll(Arrays.asList(items));
        }
    }

    public boolean isMind0Pinged() {
        return isMind0Pinged;
    }

    public void setMind0Pinged(boolean isMind0Pinged) {
        this.isMind0Pinged = isMind0Pinged;
    }

    public boolean isMind25Pinged() {
        return isMind25Pinged;
    }

    public void setMind25Pinged(boolean isMind25Pinged) {
        this.isMind25Pinged = isMind25Pinged;
    }

    public boolean isMind50Pinged() {
        return isMind50Pinged;
    }

    public void setMind50Pinged(boolean isMind50Pinged) {
        this.isMind50Pinged = isMind50Pinged;
    }

    public boolean isMind75Pinged() {
        return isMind75Pinged;
    }

    public void setMind75Pinged(boolean isMind75Pinged) {
        this.isMind75Pinged = isMind75Pinged;
    }

    public boolean isMind100Pinged() {
        return isMind100Pinged;
    }

    public void setMind100Pinged(boolean isMind100Pinged) {
        this.isMind100Pinged = isMind100Pinged;
    }
}
