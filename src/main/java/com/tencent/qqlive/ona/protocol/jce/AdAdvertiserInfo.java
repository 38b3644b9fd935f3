package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdAdvertiserInfo extends JceStruct {
    public String advertiserName = "";
    public String advertiserIconUrl = "";
    public String advertiserActionName = "";

    public AdAdvertiserInfo() {
    }

    public AdAdvertiserInfo(String advertiserName, String advertiserIconUrl, String advertiserActionName) {
        this.advertiserName = advertiserName;
        this.advertiserIconUrl = advertiserIconUrl;
        this.advertiserActionName = advertiserActionName;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (advertiserName != null) {
            os.write(advertiserName, 0);
        }
        if (advertiserIconUrl != null) {
            os.write(advertiserIconUrl, 1);
        }
        if (advertiserActionName != null) {
            os.write(advertiserActionName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        advertiserName = is.readString(0, false);
        advertiserIconUrl = is.readString(1, false);
        advertiserActionName = is.readString(2, false);
    }
}
