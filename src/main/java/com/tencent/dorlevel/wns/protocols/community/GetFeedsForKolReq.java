package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetFeedsForKolReq extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        if (null != this.session)
        {
            out.write(this.session, 0);
        }
        out.write(this.sortCmd, 1);
        out.write(this.sortType, 2);
        if (null != this.feedsReq)
        {
            out.write(this.feedsReq, 3);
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
    public void readFrom(JceInputStream in)
    {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.sortCmd = in.read(this.sortCmd, 1, false);
        this.sortType = in.read(this.sortType, 2, false);
        this.feedsReq = (AdminGetFeedsReq) in.read(cache_feedsReq, 3, false);
    }
    
    public SUinSession session = null;
    
    public int sortCmd = 0;
    
    public int sortType = 0;
    
    public AdminGetFeedsReq feedsReq = null;
}
