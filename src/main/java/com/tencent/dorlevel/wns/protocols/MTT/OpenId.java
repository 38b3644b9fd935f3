/*
 * Pairs two strings and encodes them as JCE tags 0 and 1, skipping a tag on write when its field
 * is null and reading both back as optional strings.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class OpenId extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String sOpenId = "";
    public String sAccessToken = "";

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.sOpenId != null) {
            output.write(this.sOpenId, 0);
        }
        if (this.sAccessToken != null) {
            output.write(this.sAccessToken, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Neither tag is required, so a stream missing either one still decodes without error.
        this.sOpenId = input.readString(0, false);
        this.sAccessToken = input.readString(1, false);
    }

    public OpenId() {
    }

    public OpenId(String sOpenId) {
        this.sOpenId = sOpenId;
    }

    public OpenId(String sOpenId, String sAccessToken) {
        this.sOpenId = sOpenId;
        this.sAccessToken = sAccessToken;
    }
}
