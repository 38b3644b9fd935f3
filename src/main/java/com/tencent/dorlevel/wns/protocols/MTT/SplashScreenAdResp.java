/*
 * Carries a flag and an integer code under JCE tags 0 and 1; both are primitives, so writeTo
 * always writes them.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SplashScreenAdResp extends JceStruct {
    public boolean bOpen = true;
    public int eRtn = 0;
    private static final long serialVersionUID = 0L;
    static int cache_eRtn = 0;

    public SplashScreenAdResp() {
    }

    public SplashScreenAdResp(boolean open) {
        this.bOpen = open;
    }

    public SplashScreenAdResp(boolean open, int rtn) {
        this.bOpen = open;
        this.eRtn = rtn;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.bOpen, 0);
        out.write(this.eRtn, 1);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each read passes the current value as its default, so a missing tag keeps that value: a
        // fresh object fed only tag 1 = 3 ends with bOpen still true and eRtn 3.
        this.bOpen = in.read(this.bOpen, 0, false);
        this.eRtn = in.read(this.eRtn, 1, false);
    }
}
