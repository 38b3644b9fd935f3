/*
 * Request with admin login info, an id string and an int flag, encoded with JCE under tags 0, 1
 * and 2. writeTo skips the object fields when they are null but always writes the flag, and
 * readFrom treats every tag as optional. The static prototype supplies the struct type for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SetFeedRecommendReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    static SAdminLoginInfo cachedLoginInfo;
    public String id = "";
    public SAdminLoginInfo loginInfo = null;
    /**
     * Plain int with no range check here. It defaults to 0 and is written even at that value.
     */
    public int isRecommend = 0;

    public SetFeedRecommendReq() {
    }

    public SetFeedRecommendReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SetFeedRecommendReq(SAdminLoginInfo loginInfo, String id) {
        this.loginInfo = loginInfo;
        this.id = id;
    }

    public SetFeedRecommendReq(SAdminLoginInfo loginInfo, String id, int isRecommend) {
        this.loginInfo = loginInfo;
        this.id = id;
        this.isRecommend = isRecommend;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.loginInfo != null) {
            outputStream.write(this.loginInfo, 0);
        }
        if (this.id != null) {
            outputStream.write(this.id, 1);
        }
        outputStream.write(this.isRecommend, 2);
    }

    /**
     * For isRecommend, the current field value is passed as the fallback used when tag 2 is
     * missing.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.loginInfo = (SAdminLoginInfo) inputStream.read(cachedLoginInfo, 0, false);
        this.id = inputStream.readString(1, false);
        this.isRecommend = inputStream.read(this.isRecommend, 2, false);
    }

    static {
        SAdminLoginInfo sAdminLoginInfo = new SAdminLoginInfo();
        cachedLoginInfo = sAdminLoginInfo;
    }
}
