package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * 获取热门话题
 */
public final class GetHotTagReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetHotTagReq()
    {
        this.session = null;
        this.type = 0L;
        this.parent = null;
        this.dataFrom = 0;
    }
    
    public GetHotTagReq(SUinSession session)
    {
        this.session = session;
    }
    public GetHotTagReq(SUinSession session, long type)
    {
        this.session = session;
        this.type = type;
    }
    public GetHotTagReq(SUinSession session, long type, ArrayList<String> parent)
    {
        this.session = session;
        this.type = type;
        this.parent = parent;
    }
    public GetHotTagReq(SUinSession session, long type, ArrayList<String> parent, int dataFrom)
    {
        this.session = session;
        this.type = type;
        this.parent = parent;
        this.dataFrom = dataFrom;
    }
    
    /**
     * type and dataFrom are primitives and always written, at tags 1 and 3. session and parent are
     * skipped when null, leaving tags 0 and 2 absent.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        if (null != this.session)
        {
            out.O000000o(this.session, 0);
        }
        out.O000000o(this.type, 1);
        if (null != this.parent)
        {
            out.O000000o(this.parent, 2);
        }
        out.O000000o(this.dataFrom, 3);
    }
    
    /**
     * Read prototypes: a blank SUinSession for tag 0 and a one-element String list for tag 2. Both
     * are static and shared by every instance.
     */
    static SUinSession cache_session = new SUinSession();
    static ArrayList<String> cache_parent = new ArrayList<String>();
    
    static 
    {
        cache_parent.add("");
    }
    
    /**
     * Tag order matches writeTo. type and dataFrom fall back to their current values when their
     * tags are absent.
     */
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.session = (SUinSession) in.O000000o(cache_session, 0, false);
        this.type = in.O000000o(this.type, 1, false);
        this.parent = (ArrayList<String>) in.O000000o((Object) cache_parent, 2, false);
        this.dataFrom = in.O000000o(this.dataFrom, 3, false);
    }
    
    public SUinSession session = null;
    
    public long type = 0L;
    
    public ArrayList<String> parent = null;
    
    public int dataFrom = 0;
}
