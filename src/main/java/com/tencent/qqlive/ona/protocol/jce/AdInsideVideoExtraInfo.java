package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdInsideVideoExtraInfo extends JceStruct {
    static ArrayList<AdInsideOfflineIndexItem> cache_offlineIndexItemList = new ArrayList<>();
    static {
        cache_offlineIndexItemList.add(new AdInsideOfflineIndexItem());
    }
    public String adReportReason = "";
    public ArrayList<AdInsideOfflineIndexItem> offlineIndexItemList = null;

    public AdInsideVideoExtraInfo() {
    }

    public AdInsideVideoExtraInfo(String adReportReason, ArrayList<AdInsideOfflineIndexItem> offlineIndexItemList) {
        this.adReportReason = adReportReason;
        this.offlineIndexItemList = offlineIndexItemList;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adReportReason != null) {
            os.write(adReportReason, 0);
        }
        if (offlineIndexItemList != null) {
            os.write(offlineIndexItemList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        adReportReason = is.readString(0, false);
        offlineIndexItemList = (ArrayList<AdInsideOfflineIndexItem>) is.read(cache_offlineIndexItemList, 1, false);
    }
}
