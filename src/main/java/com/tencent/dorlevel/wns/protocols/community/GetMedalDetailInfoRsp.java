package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetMedalDetailInfoRsp extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        out.write(this.ret_code, 0);
        if (null != this.errmsg)
        {
            out.write(this.errmsg, 1);
        }
        if (null != this.vMedalDetailInfo)
        {
            out.write(this.vMedalDetailInfo, 2);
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
    public void readFrom(JceInputStream in)
    {
        this.ret_code = in.read(this.ret_code, 0, true);
        this.errmsg = in.readString(1, false);
        this.vMedalDetailInfo = (ArrayList<MedalDetailInfo>) in.read((Object) cache_vMedalDetailInfo, 2, false);
    }
    
    public int ret_code = 0;
    
    public String errmsg = "";
    
    public ArrayList<MedalDetailInfo> vMedalDetailInfo = null;
}
