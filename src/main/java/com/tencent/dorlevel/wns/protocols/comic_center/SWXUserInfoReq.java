/*
 * Request struct with an access token, an openid and a language code at JCE tags 0 to 2. Unlike
 * the other structs here, every tag is required on decode and every field is written
 * unconditionally.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWXUserInfoReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String access_token = "";
    /**
     * This value is sent unless the three-argument constructor or readFrom replaces it.
     */
    public String lang = "zh_CN";
    public String openid = "";

    public SWXUserInfoReq() {
    }

    public SWXUserInfoReq(String access_token) {
        this.access_token = access_token;
    }

    public SWXUserInfoReq(String access_token, String openid) {
        this.access_token = access_token;
        this.openid = openid;
    }

    public SWXUserInfoReq(String access_token, String openid, String lang) {
        this.access_token = access_token;
        this.openid = openid;
        this.lang = lang;
    }

    /**
     * Each readString passes true, so input lacking any of the three tags makes the stream raise
     * an error rather than leave a default in place.
     */
    @Override
    public void readFrom(JceInputStream inputStream)
    {
        this.access_token = inputStream.readString(0, true);
        this.openid = inputStream.readString(1, true);
        this.lang = inputStream.readString(2, true);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Written without null checks, in the same tag order the reads expect.
        outputStream.write(this.access_token, 0);
        outputStream.write(this.openid, 1);
        outputStream.write(this.lang, 2);
    }
}
