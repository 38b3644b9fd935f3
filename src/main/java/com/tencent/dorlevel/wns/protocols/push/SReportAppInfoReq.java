/*
 * Packs a device token and a bundle ID into a JCE struct as two optional strings under tags 0 and
 * 1.
 */
package com.tencent.dorlevel.wns.protocols.push;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportAppInfoReq extends JceStruct {

    public SReportAppInfoReq() {
        xg_device_token = "";
        bundleID = "";
    }

    public SReportAppInfoReq(String xg_device_token, String bundleID) {
        this.xg_device_token = xg_device_token;
        this.bundleID = bundleID;
    }

    public String xg_device_token;

    public String bundleID;

    @Override
    public void writeTo(JceOutputStream jce) {
        // Each string is written only when non-null, so either tag may be absent from the encoded
        // bytes; readFrom reads both as optional for that reason.
        if (null != xg_device_token) {
            jce.write(xg_device_token, 0);
        }
        if (null != bundleID) {
            jce.write(bundleID, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jce) {
        xg_device_token = jce.readString(0, false);
        bundleID = jce.readString(1, false);
    }
}
