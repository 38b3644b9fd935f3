/*
 * Wraps one JSON string as a JCE struct under tag 0. writeTo leaves the tag out when the string is
 * null, and readFrom reads it as optional, so a stream without tag 0 still decodes.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWonderfulHistoryCache extends JceStruct {
    private static final long serialVersionUID = 0;
    public String strJson = "";

    public SWonderfulHistoryCache() {
    }

    public SWonderfulHistoryCache(String strJson) {
        this.strJson = strJson;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.strJson != null) {
            out.write(this.strJson, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.strJson = in.readString(0, false);
    }
}
