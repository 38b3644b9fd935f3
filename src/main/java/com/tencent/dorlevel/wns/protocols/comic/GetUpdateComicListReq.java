/*
 * Single-field request holding an access token as optional JCE tag 0. A null token is left out of
 * the encoding, and a missing tag decodes to null.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUpdateComicListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String accessToken = "";

    public GetUpdateComicListReq() {
    }

    public GetUpdateComicListReq(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.accessToken != null) {
            out.write(this.accessToken, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.accessToken = in.readString(0, false);
    }
}
