/*
 * Wraps a single int, reserve, as a request that carries only tag 0. writeTo always writes it, and
 * readFrom keeps the current value as the default when the tag is absent.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SQueryChannelPkgReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int reserve = 0;

    public SQueryChannelPkgReq() {
    }

    public SQueryChannelPkgReq(int reserve) {
        this.reserve = reserve;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.reserve, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.reserve = is.read(this.reserve, 0, false);
    }
}
