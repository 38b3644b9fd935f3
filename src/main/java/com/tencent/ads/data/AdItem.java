package com.tencent.ads.data;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// One ad (order) of an ad response: its ids, video, creatives and report urls.
public class AdItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private long oid;
    private String type;
    private String vid;
    private String title;
    private String md5;
    private int fileSize;
    private int duration;
    private int lcount;
    private int weight;
    private long expiredTime;
    private ArrayList<String> urlList;
    private CreativeItem[] creativeItems;
    private ReportItem reportItem;
    private ReportItem[] reportSdkItem;
    private ReportItem[] reportUrlOther;
    private AdVideoItem adVideoItem;
    private transient Bitmap adImage;

    public long getOid() {
        return oid;
    }

    public void setOid(long oid) {
        this.oid = oid;
    }

    public String getType() {
        return type;
    }

    public String getVid() {
        return vid;
    }

    public String getTitle() {
        return title;
    }

    public String getMd5() {
        return md5;
    }

    public int getFileSize() {
        return fileSize;
    }

    // In milliseconds.
    public int getDuration() {
        return duration;
    }

    public int getLcount() {
        return lcount;
    }

    public void setLcount(int lcount) {
        this.lcount = lcount;
    }

    public int getWeight() {
        return weight;
    }

    // When the order expires (ms since epoch); 0 when it does not.
    public long getExpiredTime() {
        return expiredTime;
    }

    public ArrayList<String> getUrlList() {
        return urlList;
    }

    public CreativeItem[] getCreativeItems() {
        return creativeItems;
    }

    public ReportItem getReportItem() {
        return reportItem;
    }

    public void setReportItem(ReportItem reportItem) {
        this.reportItem = reportItem;
    }

    public ReportItem[] getReportSdkItem() {
        return reportSdkItem;
    }

    public ReportItem[] getReportUrlOther() {
        return reportUrlOther;
    }

    public AdVideoItem getAdVideoItem() {
        return adVideoItem;
    }

    public void setAdVideoItem(AdVideoItem adVideoItem) {
        this.adVideoItem = adVideoItem;
    }

    public Bitmap getAdImage() {
        return adImage;
    }

    public void setAdImage(Bitmap adImage) {
        this.adImage = adImage;
    }

    // The canvas (landing) page's json for portrait and landscape; empty when the ad has none.
    private String canvasVerticalUrl;
    private String canvasHorizontalUrl;

    public String getCanvasVerticalUrl() {
        return canvasVerticalUrl;
    }

    public String getCanvasHorizontalUrl() {
        return canvasHorizontalUrl;
    }
}
