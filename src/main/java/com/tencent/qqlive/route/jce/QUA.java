package com.tencent.qqlive.route.jce;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QUA extends JceStruct {
    public String versionName = "";
    public String versionCode = "";
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int platform = 0;
    public String platformVersion = "";
    public int markerId = 0;
    public int networkMode = 0;
    public int densityDpi = 0;
    public String channelId = "";
    public String imei = "";
    public String imsi = "";
    public String omgId = "";
    public String deviceId = "";
    public String deviceModel = "";
    public int deviceType = 0;
    public String mac = "";

    public QUA() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (versionName != null) {
            os.write(versionName, 0);
        }
        if (versionCode != null) {
            os.write(versionCode, 1);
        }
        os.write(screenWidth, 2);
        os.write(screenHeight, 3);
        os.write(platform, 4);
        if (platformVersion != null) {
            os.write(platformVersion, 5);
        }
        os.write(markerId, 6);
        os.write(networkMode, 7);
        os.write(densityDpi, 8);
        if (channelId != null) {
            os.write(channelId, 9);
        }
        if (imei != null) {
            os.write(imei, 10);
        }
        if (imsi != null) {
            os.write(imsi, 11);
        }
        if (omgId != null) {
            os.write(omgId, 12);
        }
        if (deviceId != null) {
            os.write(deviceId, 13);
        }
        if (deviceModel != null) {
            os.write(deviceModel, 14);
        }
        os.write(deviceType, 15);
        if (mac != null) {
            os.write(mac, 16);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        versionName = is.readString(0, false);
        versionCode = is.readString(1, false);
        screenWidth = is.read(screenWidth, 2, false);
        screenHeight = is.read(screenHeight, 3, false);
        platform = is.read(platform, 4, false);
        platformVersion = is.readString(5, false);
        markerId = is.read(markerId, 6, false);
        networkMode = is.read(networkMode, 7, false);
        densityDpi = is.read(densityDpi, 8, false);
        channelId = is.readString(9, false);
        imei = is.readString(10, false);
        imsi = is.readString(11, false);
        omgId = is.readString(12, false);
        deviceId = is.readString(13, false);
        deviceModel = is.readString(14, false);
        deviceType = is.read(deviceType, 15, false);
        mac = is.readString(16, false);
    }
}
