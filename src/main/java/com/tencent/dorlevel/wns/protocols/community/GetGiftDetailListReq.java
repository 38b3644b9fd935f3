package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGiftDetailListReq extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        if (null != this.gift_id_list)
        {
            out.write(this.gift_id_list, 0);
        }
        out.write(this.env, 1);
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
    public void readFrom(JceInputStream in)
    {
        this.gift_id_list = (ArrayList<Integer>) in.read((Object) cache_gift_id_list, 0, false);
        this.env = in.read(this.env, 1, false);
    }
    
    public ArrayList<Integer> gift_id_list = null;
    
    public int env = 0;
}
