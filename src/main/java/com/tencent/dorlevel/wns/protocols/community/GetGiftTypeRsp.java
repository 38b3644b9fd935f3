package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGiftTypeRsp extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        out.write(this.ret, 0);
        if (null != this.errmsg)
        {
            out.write(this.errmsg, 1);
        }
        if (null != this.award_type)
        {
            out.write(this.award_type, 2);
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
    public void readFrom(JceInputStream in)
    {
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.award_type = (ArrayList<String>) in.read((Object) cache_award_type, 2, false);
    }
    
    public int ret = 0;
    
    public String errmsg = "";
    
    public ArrayList<String> award_type = null;
}
