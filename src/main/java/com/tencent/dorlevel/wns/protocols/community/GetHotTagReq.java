package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取热门话题
 */
public final class GetHotTagReq extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        if (null != this.session)
        {
            out.write(this.session, 0);
        }
        out.write(this.type, 1);
        if (null != this.parent)
        {
            out.write(this.parent, 2);
        }
        out.write(this.dataFrom, 3);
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
    public void readFrom(JceInputStream in)
    {
        this.session = (SUinSession) in.read(cache_session, 0, false);
        this.type = in.read(this.type, 1, false);
        this.parent = (ArrayList<String>) in.read((Object) cache_parent, 2, false);
        this.dataFrom = in.read(this.dataFrom, 3, false);
    }
    
    public SUinSession session = null;
    
    public long type = 0L;
    
    public ArrayList<String> parent = null;
    
    public int dataFrom = 0;
}
