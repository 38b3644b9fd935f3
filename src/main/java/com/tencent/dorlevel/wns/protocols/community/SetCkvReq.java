/*
 * Request holding one key string and one value string, encoded with JCE under tags 0 and 1.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetCkvReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String skey = "";
    public String svalue = "";

    public SetCkvReq() {
    }

    public SetCkvReq(String skey) {
        this.skey = skey;
    }

    public SetCkvReq(String skey, String svalue) {
        this.skey = skey;
        this.svalue = svalue;
    }

    /**
     * Either string is left out of the stream when null. Both start as empty strings, so both are
     * written unless a caller has set one of them to null.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.skey != null) {
            outputStream.write(this.skey, 0);
        }
        if (this.svalue != null) {
            outputStream.write(this.svalue, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.skey = inputStream.readString(0, false);
        this.svalue = inputStream.readString(1, false);
    }
}
