package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdPauseOrderItem extends JceStruct {
    static AdOrderItem cache_orderItem = new AdOrderItem();
    static AdAction cache_buttonAction = new AdAction();
    public AdOrderItem orderItem = null;
    public AdAction buttonAction = null;
    public String md5 = "";

    public AdPauseOrderItem() {
    }

    public AdPauseOrderItem(AdOrderItem orderItem, AdAction buttonAction, String md5) {
        this.orderItem = orderItem;
        this.buttonAction = buttonAction;
        this.md5 = md5;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (orderItem != null) {
            os.write(orderItem, 0);
        }
        if (buttonAction != null) {
            os.write(buttonAction, 1);
        }
        if (md5 != null) {
            os.write(md5, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        orderItem = (AdOrderItem) is.read((JceStruct) cache_orderItem, 0, false);
        buttonAction = (AdAction) is.read((JceStruct) cache_buttonAction, 1, false);
        md5 = is.readString(2, false);
    }
}
