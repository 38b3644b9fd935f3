/*
 * Request message with one int under JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetBannerReqV3 extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_type = 0;
    public int type;

    /**
     * type defaults to 10, so a request built with no arguments encodes 10 at tag 0. readFrom on a
     * fresh instance keeps 10 when that tag is absent.
     */
    public SGetBannerReqV3() {
        this.type = 10;
    }

    public SGetBannerReqV3(int type) {
        this.type = 10;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.type, 0);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.type = in.read(this.type, 0, false);
    }
}
