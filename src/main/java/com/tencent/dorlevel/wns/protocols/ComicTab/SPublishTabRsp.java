/*
 * Result of publishing a tab: a return code at tag 0, always written, and an error message at tag
 * 1, written only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishTabRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg = "";
    public int ret = 0;

    public SPublishTabRsp() {
    }

    public SPublishTabRsp(int ret) {
        this.ret = ret;
    }

    public SPublishTabRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        String errmsg = this.errmsg;
        // Skipping a null errmsg means tag 1 is absent from the output rather than sent as an
        // empty string.
        if (errmsg != null) {
            out.write(errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        // No fallback is passed here, unlike the ret read just above it.
        this.errmsg = input.readString(1, false);
    }
}
