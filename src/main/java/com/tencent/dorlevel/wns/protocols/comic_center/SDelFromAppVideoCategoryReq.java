package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * rankName is number 0 and id is number 1. Both are strings, and writeTo skips either one when it
 * is null.
 */
public final class SDelFromAppVideoCategoryReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public String rankName;
    public String id;
    
    public SDelFromAppVideoCategoryReq()
    {
        this.rankName = "";
        this.id = "";
    }
    public SDelFromAppVideoCategoryReq(String var_rankName)
    {
        this.rankName = "";
        this.id = "";
        this.rankName = var_rankName;
    }
    public SDelFromAppVideoCategoryReq(String var_rankName, String var_id)
    {
        this.rankName = "";
        this.id = "";
        this.rankName = var_rankName;
        this.id = var_id;
    }
    @Override
    public void writeTo(O0000OOo _os)
    {
        if (null != this.rankName)
        {
            _os.O000000o(this.rankName, 0);
        }
        if (null != this.id)
        {
            _os.O000000o(this.id, 1);
        }
    }
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // These read numbers must match the ones used in writeTo.
        this.rankName = _is.O000000o(0, false);
        this.id = _is.O000000o(1, false);
    }
}
