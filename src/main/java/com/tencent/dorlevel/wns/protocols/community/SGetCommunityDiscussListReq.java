/*
 * Request for a paged discussion list. It carries a login struct, a query string and two int
 * paging values as JCE tags 0 through 3. The references are written only when non-null, and the
 * two ints are always written. Every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetCommunityDiscussListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * This is the SAdminLoginInfo template used only by readFrom to decode tag 0. The instance
     * field loginInfo receives the result.
     */
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public SAdminLoginInfo loginInfo = null;
    public String query = "";
    public int pageNum = 0;
    public int pageSize = 0;

    public SGetCommunityDiscussListReq() {
    }

    public SGetCommunityDiscussListReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public SGetCommunityDiscussListReq(SAdminLoginInfo loginInfo, String query) {
        this.loginInfo = loginInfo;
        this.query = query;
    }

    public SGetCommunityDiscussListReq(SAdminLoginInfo loginInfo, String query, int pageNum) {
        this.loginInfo = loginInfo;
        this.query = query;
        this.pageNum = pageNum;
    }

    public SGetCommunityDiscussListReq(SAdminLoginInfo loginInfo, String query, int pageNum, int pageSize) {
        this.loginInfo = loginInfo;
        this.query = query;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null loginInfo or query sends no tag. Tags 2 and 3 always go out.
        if (this.loginInfo != null) {
            out.write(this.loginInfo, 0);
        }
        if (this.query != null) {
            out.write(this.query, 1);
        }
        // The paging ints are always sent, so a request built with fewer constructor arguments
        // still carries 0. For example, new SGetCommunityDiscussListReq(info, "x") writes tag 2 =
        // 0 and tag 3 = 0.
        out.write(this.pageNum, 2);
        out.write(this.pageSize, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.loginInfo = (SAdminLoginInfo) in.read(cache_loginInfo, 0, false);
        this.query = in.readString(1, false);
        // The current pageNum and pageSize are passed as fallbacks. A message without tags 2 or 3
        // leaves them as they were, which is 0 on a fresh instance.
        this.pageNum = in.read(this.pageNum, 2, false);
        this.pageSize = in.read(this.pageSize, 3, false);
    }
}
