package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetHotTagRsp extends JceStruct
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
    public void writeTo(JceOutputStream out)
    {
        out.write(this.ret, 0);
        if (null != this.errMsg)
        {
            out.write(this.errMsg, 1);
        }
        if (null != this.hotList)
        {
            out.write(this.hotList, 2);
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
    public void readFrom(JceInputStream in)
    {
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        this.hotList = (ArrayList<TagInfo>) in.read((Object) cache_hotList, 2, false);
    }
    
    public int ret = 0;
    
    public String errMsg = "";
    
    public ArrayList<TagInfo> hotList = null;
}
