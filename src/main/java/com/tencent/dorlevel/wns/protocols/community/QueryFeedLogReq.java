/*
 * Builds a query with an SAdminLoginInfo on tag 0 and a string id on tag 1. Both are optional in
 * each direction, and writeTo skips whichever one is null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryFeedLogReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    // Template instance used by readFrom to decode tag 0
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();

    public SAdminLoginInfo loginInfo;
    
    public String id;
    
    public QueryFeedLogReq() {
        this.loginInfo = null;
        this.id = "";
    }
    
    public QueryFeedLogReq(SAdminLoginInfo loginInfo, String id) {
        this.loginInfo = null;
        this.id = "";
        this.loginInfo = loginInfo;
        this.id = id;
    }
    
    @Override
    public void writeTo(JceOutputStream output) {
        if (this.loginInfo != null) {
            output.write(this.loginInfo, 0);
        }
        if (this.id != null) {
            output.write(this.id, 1);
        }
    }
    
    @Override
    public void readFrom(JceInputStream input) {
        // The cached SAdminLoginInfo acts only as a type template for tag 0, and the result is
        // cast back to that type.
        this.loginInfo = (SAdminLoginInfo) input.read(QueryFeedLogReq.cache_loginInfo, 0, false);
        this.id = input.readString(1, false);
    }
    
    /**
     * Leaves id as the empty string, which is not null, so writeTo still sends tag 1.
     */
    public QueryFeedLogReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = null;
        this.id = "";
        this.loginInfo = loginInfo;
    }
}
