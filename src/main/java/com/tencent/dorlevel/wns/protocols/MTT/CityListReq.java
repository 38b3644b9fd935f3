/*
 * Wraps a single int, iTime, which is written and read under the optional JCE tag 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CityListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Starts at -1. readFrom passes the current value as its fallback, so an absent tag leaves -1
     * on a fresh instance.
     */
    public int iTime = -1;

    public CityListReq() {
    }

    public CityListReq(int iTime) {
        this.iTime = iTime;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iTime, 0);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.iTime = input.read(this.iTime, 0, false);
    }
}
