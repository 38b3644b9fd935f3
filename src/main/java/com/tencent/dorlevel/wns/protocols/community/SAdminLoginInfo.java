/*
 * Wraps a single string, rtx, as JCE tag 0; writeTo omits it when null, and readFrom replaces it
 * with whatever readString returns for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAdminLoginInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String rtx;

    public SAdminLoginInfo() {
        this.rtx = "";
    }

    public SAdminLoginInfo(String rtx) {
        this.rtx = "";
        this.rtx = rtx;
    }

    /**
     * This method writes nothing at all when rtx is null.
     */
    @Override
    public void writeTo(JceOutputStream baseAdapterPlugin) {
        if (this.rtx != null) {
            baseAdapterPlugin.write(this.rtx, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream baseData) {
        this.rtx = baseData.readString(0, false);
    }
}
