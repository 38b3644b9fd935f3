package com.tencent.qqlive.ona.protocol.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdVideoPlatformInfo extends JceStruct {
    public String platform = "";
    public String sdtfrom = "";
    public String device = "";
    public int newNetType = 0;
    public String openudid = "";
    public String pf = "";
    public String chid = "";
    public String adxEncryData = "";

    public AdVideoPlatformInfo() {
    }

    public AdVideoPlatformInfo(String platform, String sdtfrom, String device, int newNetType, String openudid, String pf, String chid, String adxEncryData) {
        this.platform = platform;
        this.sdtfrom = sdtfrom;
        this.device = device;
        this.newNetType = newNetType;
        this.openudid = openudid;
        this.pf = pf;
        this.chid = chid;
        this.adxEncryData = adxEncryData;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (platform != null) {
            os.write(platform, 0);
        }
        if (sdtfrom != null) {
            os.write(sdtfrom, 1);
        }
        if (device != null) {
            os.write(device, 2);
        }
        os.write(newNetType, 3);
        if (openudid != null) {
            os.write(openudid, 4);
        }
        if (pf != null) {
            os.write(pf, 5);
        }
        if (chid != null) {
            os.write(chid, 6);
        }
        if (adxEncryData != null) {
            os.write(adxEncryData, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        platform = is.readString(0, false);
        sdtfrom = is.readString(1, false);
        device = is.readString(2, false);
        newNetType = is.read(newNetType, 3, false);
        openudid = is.readString(4, false);
        pf = is.readString(5, false);
        chid = is.readString(6, false);
        adxEncryData = is.readString(7, false);
    }
}
