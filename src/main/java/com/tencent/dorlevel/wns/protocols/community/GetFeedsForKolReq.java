package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetFeedsForKolReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetFeedsForKolReq()
    {
        this.session = null;
        this.sortCmd = 0;
        this.sortType = 0;
        this.feedsReq = null;
    }
    
    /**
     * Omitted arguments keep their initializer values, so feedsReq stays null and tag 3 is not
     * written.
     */
    public GetFeedsForKolReq(SUinSession session)
    {
        this.session = session;
    }
    public GetFeedsForKolReq(SUinSession session, int sortCmd)
    {
        this.session = session;
        this.sortCmd = sortCmd;
    }
    public GetFeedsForKolReq(SUinSession session, int sortCmd, int sortType)
    {
        this.session = session;
        this.sortCmd = sortCmd;
        this.sortType = sortType;
    }
    public GetFeedsForKolReq(SUinSession session, int sortCmd, int sortType, AdminGetFeedsReq feedsReq)
    {
        this.session = session;
        this.sortCmd = sortCmd;
        this.sortType = sortType;
        this.feedsReq = feedsReq;
    }
    
    /**
     * session and feedsReq are written only when non-null. sortCmd and sortType are primitives and
     * always go out at tags 1 and 2.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        if (null != this.session)
        {
            out.O000000o(this.session, 0);
        }
        out.O000000o(this.sortCmd, 1);
        out.O000000o(this.sortType, 2);
        if (null != this.feedsReq)
        {
            out.O000000o(this.feedsReq, 3);
        }
    }
    
    /**
     * Shared prototype instances handed to the reader for tags 0 and 3. They serve every read, so
     * never mutate them.
     */
    static SUinSession cache_session = new SUinSession();
    static AdminGetFeedsReq cache_feedsReq = new AdminGetFeedsReq();
    
    /**
     * Tags mirror writeTo, and every field is read with the flag false. The two ints fall back to
     * their current values.
     */
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
        this.sortCmd = in.O000000o(this.sortCmd, 1, false);
        this.sortType = in.O000000o(this.sortType, 2, false);
        this.feedsReq = (AdminGetFeedsReq) in.O000000o(cache_feedsReq, 3, false);
    }
    
    public SUinSession session = null;
    
    public int sortCmd = 0;
    
    public int sortType = 0;
    
    public AdminGetFeedsReq feedsReq = null;
}
