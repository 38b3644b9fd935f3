package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideVideoResponse extends JceStruct {
    static ArrayList<AdTempletItem> cache_videoAdItemList = new ArrayList<>();
    static {
        cache_videoAdItemList.add(new AdTempletItem());
    }
    static AdInsideVideoExtraInfo cache_extraInfo = new AdInsideVideoExtraInfo();
    static Map<String, ArrayList<String>> cache_filterMap = new HashMap<>();
    static {
        cache_filterMap.put("", new ArrayList<String>(java.util.Collections.singletonList("")));
    }
    static Map<String, String> cache_extraDp3ReportMap = new HashMap<>();
    static {
        cache_extraDp3ReportMap.put("", "");
    }
    static AdGetVInfoItem cache_getVInfoItem = new AdGetVInfoItem();
    public int errCode = 0;
    public ArrayList<AdTempletItem> videoAdItemList = null;
    public String adCookie = "";
    public int emptyAdReason = 0;
    public AdInsideVideoExtraInfo extraInfo = null;
    public Map<String, ArrayList<String>> filterMap = null;
    public Map<String, String> extraDp3ReportMap = null;
    public AdGetVInfoItem getVInfoItem = null;

    public AdInsideVideoResponse() {
    }

    public AdInsideVideoResponse(int errCode, ArrayList<AdTempletItem> videoAdItemList, String adCookie, int emptyAdReason, AdInsideVideoExtraInfo extraInfo, Map<String, ArrayList<String>> filterMap, Map<String, String> extraDp3ReportMap, AdGetVInfoItem getVInfoItem) {
        this.errCode = errCode;
        this.videoAdItemList = videoAdItemList;
        this.adCookie = adCookie;
        this.emptyAdReason = emptyAdReason;
        this.extraInfo = extraInfo;
        this.filterMap = filterMap;
        this.extraDp3ReportMap = extraDp3ReportMap;
        this.getVInfoItem = getVInfoItem;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(errCode, 0);
        if (videoAdItemList != null) {
            os.write(videoAdItemList, 1);
        }
        if (adCookie != null) {
            os.write(adCookie, 2);
        }
        os.write(emptyAdReason, 3);
        if (extraInfo != null) {
            os.write(extraInfo, 4);
        }
        if (filterMap != null) {
            os.write(filterMap, 5);
        }
        if (extraDp3ReportMap != null) {
            os.write(extraDp3ReportMap, 6);
        }
        if (getVInfoItem != null) {
            os.write(getVInfoItem, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        errCode = is.read(errCode, 0, false);
        videoAdItemList = (ArrayList<AdTempletItem>) is.read(cache_videoAdItemList, 1, false);
        adCookie = is.readString(2, false);
        emptyAdReason = is.read(emptyAdReason, 3, false);
        extraInfo = (AdInsideVideoExtraInfo) is.read((JceStruct) cache_extraInfo, 4, false);
        filterMap = (Map<String, ArrayList<String>>) is.read(cache_filterMap, 5, false);
        extraDp3ReportMap = (Map<String, String>) is.read(cache_extraDp3ReportMap, 6, false);
        getVInfoItem = (AdGetVInfoItem) is.read((JceStruct) cache_getVInfoItem, 7, false);
    }
}
