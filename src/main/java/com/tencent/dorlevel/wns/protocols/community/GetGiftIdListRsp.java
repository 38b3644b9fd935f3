package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class GetGiftIdListRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetGiftIdListRsp()
    {
        this.ret = 0;
        this.errmsg = "";
        this.gift_id_list = null;
    }
    
    public GetGiftIdListRsp(int ret)
    {
        this.ret = ret;
    }
    public GetGiftIdListRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    /**
     * gift_id_list holds GiftDetail entries, not integers. This is the same element type as
     * GetGiftDetailListRsp.gift_info_list.
     */
    public GetGiftIdListRsp(int ret, String errmsg, ArrayList<GiftDetail> gift_id_list)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_id_list = gift_id_list;
    }
    
    /**
     * Same layout as GetGiftDetailListRsp: ret at tag 0, errmsg at 1 and the list at 2. The last
     * two are written only when non-null.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        out.O000000o(this.ret, 0);
        if (null != this.errmsg)
        {
            out.O000000o(this.errmsg, 1);
        }
        if (null != this.gift_id_list)
        {
            out.O000000o(this.gift_id_list, 2);
        }
    }
    
    /**
     * Element prototype for tag 2, static and shared across instances.
     */
    static ArrayList<GiftDetail> cache_gift_id_list = new ArrayList<GiftDetail>();
    
    static 
    {
        cache_gift_id_list.add(new GiftDetail());
    }
    
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errmsg = in.O000000o(1, false);
        this.gift_id_list = (ArrayList<GiftDetail>) in.O000000o((Object) cache_gift_id_list, 2, false);
    }
    
    public int ret = 0;
    
    public String errmsg = "";
    
    public ArrayList<GiftDetail> gift_id_list = null;
}
