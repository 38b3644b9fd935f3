package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * loginInfo on tag 0 and id on tag 1 are each written only when non-null and read with the flag
 * false.
 */
public final class QueryFeedLogReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    // Template instance used by readFrom to decode tag 0
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();

    public SAdminLoginInfo loginInfo;
    
    public String id;
    
    /**
     * loginInfo starts null, so a default instance writes only tag 1, the empty id.
     */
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
    public void writeTo(O0000OOo output) {
        if (this.loginInfo != null) {
            output.O000000o(this.loginInfo, 0);
        }
        if (this.id != null) {
            output.O000000o(this.id, 1);
        }
    }
    
    @Override
    public void readFrom(O0000O0o_2 input) {
        this.loginInfo = (SAdminLoginInfo) input.O000000o(QueryFeedLogReq.cache_loginInfo, 0, false);
        this.id = input.O000000o(1, false);
    }
    
    /**
     * id stays "", so it is still written on tag 1.
     */
    public QueryFeedLogReq(SAdminLoginInfo loginInfo) {
        this.loginInfo = null;
        this.id = "";
        this.loginInfo = loginInfo;
    }
}
