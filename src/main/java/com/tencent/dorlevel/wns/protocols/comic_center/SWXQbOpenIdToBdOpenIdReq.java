/*
 * Request struct carrying one string, qb_openid, at JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWXQbOpenIdToBdOpenIdReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String qb_openid = "";

    public SWXQbOpenIdToBdOpenIdReq() {
    }

    public SWXQbOpenIdToBdOpenIdReq(String qb_openid) {
        this.qb_openid = qb_openid;
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Optional on read, and writeTo omits the tag whenever the field is null.
        this.qb_openid = inputStream.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.qb_openid != null) {
            outputStream.write(this.qb_openid, 0);
        }
    }
}
