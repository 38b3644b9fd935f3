package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class GetGiftTypeRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetGiftTypeRsp()
    {
        this.ret = 0;
        this.errmsg = "";
        this.award_type = null;
    }
    
    public GetGiftTypeRsp(int ret)
    {
        this.ret = ret;
    }
    public GetGiftTypeRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    public GetGiftTypeRsp(int ret, String errmsg, ArrayList<String> award_type)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.award_type = award_type;
    }
    
    /**
     * ret is always written at tag 0, while errmsg and award_type are written only when non-null.
     * A default instance therefore sends ret and an empty errmsg.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        out.O000000o(this.ret, 0);
        if (null != this.errmsg)
        {
            out.O000000o(this.errmsg, 1);
        }
        if (null != this.award_type)
        {
            out.O000000o(this.award_type, 2);
        }
    }
    
    /**
     * The empty string entry tells the reader that tag 2 is a list of String. It is shared, so do
     * not change it.
     */
    static ArrayList<String> cache_award_type = new ArrayList<String>();
    
    static 
    {
        cache_award_type.add("");
    }
    
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errmsg = in.O000000o(1, false);
        this.award_type = (ArrayList<String>) in.O000000o((Object) cache_award_type, 2, false);
    }
    
    public int ret = 0;
    
    public String errmsg = "";
    
    public ArrayList<String> award_type = null;
}
