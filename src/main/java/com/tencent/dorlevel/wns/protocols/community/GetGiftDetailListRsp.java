package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGiftDetailListRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    
    public GetGiftDetailListRsp()
    {
        this.ret = 0;
        this.errmsg = "";
        this.gift_info_list = null;
    }
    
    public GetGiftDetailListRsp(int ret)
    {
        this.ret = ret;
    }
    public GetGiftDetailListRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    public GetGiftDetailListRsp(int ret, String errmsg, ArrayList<GiftDetail> gift_info_list)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.gift_info_list = gift_info_list;
    }
    
    /**
     * ret is always written at tag 0. errmsg and gift_info_list are written only when non-null, so
     * setting errmsg to null drops tag 1 from the output.
     */
    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.ret, 0);
        if (null != this.errmsg)
        {
            out.write(this.errmsg, 1);
        }
        if (null != this.gift_info_list)
        {
            out.write(this.gift_info_list, 2);
        }
    }
    
    /**
     * One blank GiftDetail serves as the element prototype for tag 2 in every read.
     */
    static ArrayList<GiftDetail> cache_gift_info_list = new ArrayList<GiftDetail>();
    
    static 
    {
        cache_gift_info_list.add(new GiftDetail());
    }
    
    /**
     * Tags 0 to 2 mirror writeTo. ret falls back to its current value.
     */
    @Override
    public void readFrom(JceInputStream in)
    {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.gift_info_list = (ArrayList<GiftDetail>) in.read((Object) cache_gift_info_list, 2, false);
    }
    
    public int ret = 0;
    
    public String errmsg = "";
    
    public ArrayList<GiftDetail> gift_info_list = null;
}
