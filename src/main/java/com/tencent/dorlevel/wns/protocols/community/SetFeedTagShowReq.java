/*
 * Request with admin login info, an id string and an int isTagShow flag, encoded with JCE under
 * tags 0, 1 and 2. Null object fields are left out of the stream, while the flag is always
 * written. readFrom decodes every tag as optional, and the static prototype gives the struct type
 * for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetFeedTagShowReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SAdminLoginInfo cachedLoginInfo;
    public String id = "";
    public SAdminLoginInfo loginInfo = null;
    /**
     * Plain int with no value check in this class. It is written even when 0.
     */
    public int isTagShow = 0;

    public SetFeedTagShowReq() {
    }

    public SetFeedTagShowReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SetFeedTagShowReq(SAdminLoginInfo loginInfo, String id) {
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public SetFeedTagShowReq(SAdminLoginInfo loginInfo, String id, int isTagShow) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.isTagShow = isTagShow;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.loginInfo != null) {
            outputStream.write(this.loginInfo, 0);
        }
        if (this.id != null) {
            outputStream.write(this.id, 1);
        }
        outputStream.write(this.isTagShow, 2);
    }

    /**
     * Every tag is read as not required. The flag passes its current value as the fallback when
     * tag 2 is absent.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.loginInfo = (SAdminLoginInfo) inputStream.read(cachedLoginInfo, 0, false);
        this.id = inputStream.readString(1, false);
        this.isTagShow = inputStream.read(this.isTagShow, 2, false);
    }

    static {
        // Built once at class load so readFrom has a prototype to pass for tag 0.
        SAdminLoginInfo sAdminLoginInfo = new SAdminLoginInfo();
        cachedLoginInfo = sAdminLoginInfo;
    }
}
