package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class GetHotTagRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public GetHotTagRsp()
    {
        this.ret = 0;
        this.errMsg = "";
        this.hotList = null;
    }
    
    public GetHotTagRsp(int ret)
    {
        this.ret = ret;
    }
    public GetHotTagRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }
    public GetHotTagRsp(int ret, String errMsg, ArrayList<TagInfo> hotList)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.hotList = hotList;
    }
    
    /**
     * ret is always written at tag 0. errMsg and hotList are written only when non-null.
     */
    @Override
    public void writeTo(O0000OOo out)
    {
        out.O000000o(this.ret, 0);
        if (null != this.errMsg)
        {
            out.O000000o(this.errMsg, 1);
        }
        if (null != this.hotList)
        {
            out.O000000o(this.hotList, 2);
        }
    }
    
    /**
     * One blank TagInfo gives the reader the element type for tag 2.
     */
    static ArrayList<TagInfo> cache_hotList = new ArrayList<TagInfo>();
    
    static 
    {
        cache_hotList.add(new TagInfo());
    }
    
    /**
     * The message field here is errMsg, not errmsg as in the other responses.
     */
    @Override
    public void readFrom(O0000O0o_2 in)
    {
        this.ret = in.O000000o(this.ret, 0, false);
        this.errMsg = in.O000000o(1, false);
        this.hotList = (ArrayList<TagInfo>) in.O000000o((Object) cache_hotList, 2, false);
    }
    
    public int ret = 0;
    
    public String errMsg = "";
    
    public ArrayList<TagInfo> hotList = null;
}
