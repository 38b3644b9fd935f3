package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdFocusOrderInfo extends JceStruct {
    static AdPositionItem cache_positionItem = new AdPositionItem();
    static AdAction cache_actionInfo = new AdAction();
    public String adId = "";
    public AdPositionItem positionItem = null;
    public AdAction actionInfo = null;

    public AdFocusOrderInfo() {
    }

    public AdFocusOrderInfo(String adId, AdPositionItem positionItem, AdAction actionInfo) {
        this.adId = adId;
        this.positionItem = positionItem;
        this.actionInfo = actionInfo;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (adId != null) {
            os.write(adId, 0);
        }
        if (positionItem != null) {
            os.write(positionItem, 1);
        }
        if (actionInfo != null) {
            os.write(actionInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        adId = is.readString(0, false);
        positionItem = (AdPositionItem) is.read((JceStruct) cache_positionItem, 1, false);
        actionInfo = (AdAction) is.read((JceStruct) cache_actionInfo, 2, false);
    }
}
