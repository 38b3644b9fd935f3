package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * App info report: xg_device_token under number 0, bundleID under 1 and access_id under 2.
 * Constructors take them in that order, so a shorter form leaves the later ones as empty strings.
 */
public final class SReportAppInfoReq extends O0000Oo0 {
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
    public void writeTo(O0000OOo output) {
        // A field set to null is left out of the output, while the default empty string is
        // written.
        if (this.xg_device_token != null) {
            output.O000000o(this.xg_device_token, 0);
        }
        if (this.bundleID != null) {
            output.O000000o(this.bundleID, 1);
        }
        if (this.access_id != null) {
            output.O000000o(this.access_id, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.xg_device_token = input.O000000o(0, false);
        this.bundleID = input.O000000o(1, false);
        this.access_id = input.O000000o(2, false);
    }
}
