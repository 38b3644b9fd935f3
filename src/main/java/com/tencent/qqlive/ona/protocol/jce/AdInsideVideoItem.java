package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideVideoItem extends JceStruct {
    static AdOrderItem cache_orderItem = new AdOrderItem();
    static AdVideoItem cache_videoItem = new AdVideoItem();
    static AdInsideVideoPoster cache_videoPoster = new AdInsideVideoPoster();
    static AdShareItem cache_shareItem = new AdShareItem();
    static AdRichMediaItem cache_richMediaItem = new AdRichMediaItem();
    static AdInSideExtraReportItem cache_extraReportItem = new AdInSideExtraReportItem();
    static AdFormInfo cache_formInfo = new AdFormInfo();
    static AdLinkInfo cache_linkInfo = new AdLinkInfo();
    static AdMaxViewItem cache_maxViewItem = new AdMaxViewItem();
    static ArrayList<AdTimeRange> cache_timeRange = new ArrayList<>();
    static {
        cache_timeRange.add(new AdTimeRange());
    }
    public AdOrderItem orderItem = null;
    public AdVideoItem videoItem = null;
    public AdInsideVideoPoster videoPoster = null;
    public AdShareItem shareItem = null;
    public AdRichMediaItem richMediaItem = null;
    public AdInSideExtraReportItem extraReportItem = null;
    public AdFormInfo formInfo = null;
    public AdLinkInfo linkInfo = null;
    public AdMaxViewItem maxViewItem = null;
    public ArrayList<AdTimeRange> timeRange = null;
    public int adSubType = 0;
    public int bannerType = 0;

    public AdInsideVideoItem() {
    }

    public AdInsideVideoItem(AdOrderItem orderItem, AdVideoItem videoItem, AdInsideVideoPoster videoPoster, AdShareItem shareItem, AdRichMediaItem richMediaItem, AdInSideExtraReportItem extraReportItem, AdFormInfo formInfo, AdLinkInfo linkInfo, AdMaxViewItem maxViewItem, ArrayList<AdTimeRange> timeRange, int adSubType, int bannerType) {
        this.orderItem = orderItem;
        this.videoItem = videoItem;
        this.videoPoster = videoPoster;
        this.shareItem = shareItem;
        this.richMediaItem = richMediaItem;
        this.extraReportItem = extraReportItem;
        this.formInfo = formInfo;
        this.linkInfo = linkInfo;
        this.maxViewItem = maxViewItem;
        this.timeRange = timeRange;
        this.adSubType = adSubType;
        this.bannerType = bannerType;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (orderItem != null) {
            os.write(orderItem, 0);
        }
        if (videoItem != null) {
            os.write(videoItem, 1);
        }
        if (videoPoster != null) {
            os.write(videoPoster, 2);
        }
        if (shareItem != null) {
            os.write(shareItem, 3);
        }
        if (richMediaItem != null) {
            os.write(richMediaItem, 4);
        }
        if (extraReportItem != null) {
            os.write(extraReportItem, 5);
        }
        if (formInfo != null) {
            os.write(formInfo, 6);
        }
        if (linkInfo != null) {
            os.write(linkInfo, 7);
        }
        if (maxViewItem != null) {
            os.write(maxViewItem, 8);
        }
        if (timeRange != null) {
            os.write(timeRange, 9);
        }
        os.write(adSubType, 10);
        os.write(bannerType, 11);
    }

    @Override
    public void readFrom(JceInputStream is) {
        orderItem = (AdOrderItem) is.read((JceStruct) cache_orderItem, 0, false);
        videoItem = (AdVideoItem) is.read((JceStruct) cache_videoItem, 1, false);
        videoPoster = (AdInsideVideoPoster) is.read((JceStruct) cache_videoPoster, 2, false);
        shareItem = (AdShareItem) is.read((JceStruct) cache_shareItem, 3, false);
        richMediaItem = (AdRichMediaItem) is.read((JceStruct) cache_richMediaItem, 4, false);
        extraReportItem = (AdInSideExtraReportItem) is.read((JceStruct) cache_extraReportItem, 5, false);
        formInfo = (AdFormInfo) is.read((JceStruct) cache_formInfo, 6, false);
        linkInfo = (AdLinkInfo) is.read((JceStruct) cache_linkInfo, 7, false);
        maxViewItem = (AdMaxViewItem) is.read((JceStruct) cache_maxViewItem, 8, false);
        timeRange = (ArrayList<AdTimeRange>) is.read(cache_timeRange, 9, false);
        adSubType = is.read(adSubType, 10, false);
        bannerType = is.read(bannerType, 11, false);
    }
}
