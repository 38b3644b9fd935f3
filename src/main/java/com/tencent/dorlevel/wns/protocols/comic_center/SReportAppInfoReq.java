/*
 * Request carrying three JCE strings: xg_device_token at tag 0, bundleID at tag 1 and access_id at
 * tag 2. The constructors take them in the same tag order, writeTo skips any that are null, and
 * readFrom reads each tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SReportAppInfoReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String access_id = "";
    public String bundleID = "";
    public String xg_device_token = "";

    public SReportAppInfoReq() {
    }

    public SReportAppInfoReq(String xg_device_token) {
        this.xg_device_token = xg_device_token;
    }

    public SReportAppInfoReq(String xg_device_token, String bundleID) {
        this.xg_device_token = xg_device_token;
        this.bundleID = bundleID;
    }

    public SReportAppInfoReq(String xg_device_token, String bundleID, String access_id) {
        this.xg_device_token = xg_device_token;
        this.bundleID = bundleID;
        this.access_id = access_id;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // The null checks let a caller drop a field from the message by setting it to null; a
        // non-null value is always written.
        if (this.xg_device_token != null) {
            output.write(this.xg_device_token, 0);
        }
        if (this.bundleID != null) {
            output.write(this.bundleID, 1);
        }
        if (this.access_id != null) {
            output.write(this.access_id, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Reads mirror writeTo in tag order 0, 1, 2, and all are optional, so a sender that
        // omitted a null field still decodes.
        this.xg_device_token = input.readString(0, false);
        this.bundleID = input.readString(1, false);
        this.access_id = input.readString(2, false);
    }
}
