package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGiftIdListRsp extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        out.write(this.ret, 0);
        if (null != this.errmsg)
        {
            out.write(this.errmsg, 1);
        }
        if (null != this.gift_id_list)
        {
            out.write(this.gift_id_list, 2);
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
    public void readFrom(JceInputStream in)
    {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.gift_id_list = (ArrayList<GiftDetail>) in.read((Object) cache_gift_id_list, 2, false);
    }
    
    public int ret = 0;
    
    public String errmsg = "";
    
    public ArrayList<GiftDetail> gift_id_list = null;
}
