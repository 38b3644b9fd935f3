/*
 * Carries a device token and an unbind flag as a JCE struct. writeTo encodes them under tags 0 and
 * 1, and readFrom decodes the same tags, so the tag numbers must stay identical in both methods.
 */
package com.tencent.dorlevel.wns.protocols.push;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLoginOutReportAppInfoReq extends JceStruct {

    public SLoginOutReportAppInfoReq() {
        xg_device_token = "";
        xg_device_unbind = 0;
    }

    public SLoginOutReportAppInfoReq(String xg_device_token, int xg_device_unbind) {
        this.xg_device_token = xg_device_token;
        this.xg_device_unbind = xg_device_unbind;
    }

    public String xg_device_token;

    public int xg_device_unbind;

    @Override
    public void writeTo(JceOutputStream jce) {
        // A null token is left out of the stream rather than written, which is why readFrom does
        // not require tag 0.
        if (null != xg_device_token) {
            jce.write(xg_device_token, 0);
        }
        jce.write(xg_device_unbind, 1);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        xg_device_token = jce.readString(0, false);
        xg_device_unbind = jce.read(xg_device_unbind, 1, false);
    }
}
