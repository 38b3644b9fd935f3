package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class GetMedalDetailInfoRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetMedalDetailInfoRsp()
    {
        this.ret_code = 0;
        this.errmsg = "";
        this.vMedalDetailInfo = null;
    }
    
    public GetMedalDetailInfoRsp(int ret_code)
    {
        this.ret_code = ret_code;
    }
    public GetMedalDetailInfoRsp(int ret_code, String errmsg)
    {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
    }
    public GetMedalDetailInfoRsp(int ret_code, String errmsg, ArrayList<MedalDetailInfo> vMedalDetailInfo)
    {
        this.ret_code = ret_code;
        this.errmsg = errmsg;
        this.vMedalDetailInfo = vMedalDetailInfo;
    }
    
    /**
     * ret_code is always written at tag 0. errmsg and vMedalDetailInfo are written only when
     * non-null.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        out.O000000o(this.ret_code, 0);
        if (null != this.errmsg)
        {
            out.O000000o(this.errmsg, 1);
        }
        if (null != this.vMedalDetailInfo)
        {
            out.O000000o(this.vMedalDetailInfo, 2);
        }
    }
    
    /**
     * A blank MedalDetailInfo acts as the element prototype for tag 2 and is shared across reads.
     */
    static ArrayList<MedalDetailInfo> cache_vMedalDetailInfo = new ArrayList<MedalDetailInfo>();
    
    static 
    {
        cache_vMedalDetailInfo.add(new MedalDetailInfo());
    }
    
    /**
     * ret_code at tag 0 is read with the flag true, while errmsg and the list use false. ret_code
     * passes its current value as the fallback.
     */
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.ret_code = in.O000000o(this.ret_code, 0, true);
        this.errmsg = in.O000000o(1, false);
        this.vMedalDetailInfo = (ArrayList<MedalDetailInfo>) in.O000000o((Object) cache_vMedalDetailInfo, 2, false);
    }
    
    public int ret_code = 0;
    
    public String errmsg = "";
    
    public ArrayList<MedalDetailInfo> vMedalDetailInfo = null;
}
