package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdOrderItem extends JceStruct {
    static AdPositionItem cache_positionItem = new AdPositionItem();
    static AdAction cache_adAction = new AdAction();
    static AdInSideVideoExposureItem cache_exposureItem = new AdInSideVideoExposureItem();
    static Map<String, String> cache_adExperiment = new HashMap<>();
    static {
        cache_adExperiment.put("", "");
    }
    public String orderId = "";
    public int adType = 0;
    public AdPositionItem positionItem = null;
    public AdAction adAction = null;
    public AdInSideVideoExposureItem exposureItem = null;
    public Map<String, String> adExperiment = null;

    public AdOrderItem() {
    }

    public AdOrderItem(String orderId, int adType, AdPositionItem positionItem, AdAction adAction, AdInSideVideoExposureItem exposureItem, Map<String, String> adExperiment) {
        this.orderId = orderId;
        this.adType = adType;
        this.positionItem = positionItem;
        this.adAction = adAction;
        this.exposureItem = exposureItem;
        this.adExperiment = adExperiment;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (orderId != null) {
            os.write(orderId, 0);
        }
        os.write(adType, 1);
        if (positionItem != null) {
            os.write(positionItem, 2);
        }
        if (adAction != null) {
            os.write(adAction, 3);
        }
        if (exposureItem != null) {
            os.write(exposureItem, 4);
        }
        if (adExperiment != null) {
            os.write(adExperiment, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        orderId = is.readString(0, false);
        adType = is.read(adType, 1, false);
        positionItem = (AdPositionItem) is.read((JceStruct) cache_positionItem, 2, false);
        adAction = (AdAction) is.read((JceStruct) cache_adAction, 3, false);
        exposureItem = (AdInSideVideoExposureItem) is.read((JceStruct) cache_exposureItem, 4, false);
        adExperiment = (Map<String, String>) is.read(cache_adExperiment, 5, false);
    }
}
