package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class GetGiftDetailListReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetGiftDetailListReq()
    {
        this.gift_id_list = null;
        this.env = 0;
    }
    
    public GetGiftDetailListReq(ArrayList<Integer> gift_id_list)
    {
        this.gift_id_list = gift_id_list;
    }
    public GetGiftDetailListReq(ArrayList<Integer> gift_id_list, int env)
    {
        this.gift_id_list = gift_id_list;
        this.env = env;
    }
    
    /**
     * A null gift_id_list leaves tag 0 out entirely, which is not the same as writing an empty
     * list. env is always written at tag 1.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        if (null != this.gift_id_list)
        {
            out.O000000o(this.gift_id_list, 0);
        }
        out.O000000o(this.env, 1);
    }
    
    /**
     * The single 0 entry tells the reader the elements of tag 0 are Integer. It is static and
     * shared, so leave it unchanged.
     */
    static ArrayList<Integer> cache_gift_id_list = new ArrayList<Integer>();
    
    static 
    {
        cache_gift_id_list.add(0);
    }
    
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.gift_id_list = (ArrayList<Integer>) in.O000000o((Object) cache_gift_id_list, 0, false);
        this.env = in.O000000o(this.env, 1, false);
    }
    
    public ArrayList<Integer> gift_id_list = null;
    
    public int env = 0;
}
