/*
 * Encodes a user entry as a long uin at tag 0 and a headUrl string at tag 1; writeTo always writes
 * uin and skips a null headUrl, and readFrom reads both tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPowerTopUserInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public long uin = 0;
    public String headUrl = "";

    public SPowerTopUserInfo() {
    }

    public SPowerTopUserInfo(long uin) {
        this.uin = uin;
    }

    public SPowerTopUserInfo(long uin, String headUrl) {
        this.uin = uin;
        this.headUrl = headUrl;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.uin, 0);
        String headUrl = this.headUrl;
        if (headUrl != null) {
            out.write(headUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // uin keeps its current value if tag 0 is absent.
        this.uin = in.read(this.uin, 0, false);
        this.headUrl = in.readString(1, false);
    }
}
