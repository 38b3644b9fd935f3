/*
 * Reply holding an int ret, an errmsg string and an rspData string under tags 0, 1 and 2. rspData
 * travels as one plain string, so anything encoded inside it is not parsed here.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetModuleInfoByIdMoreRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int ret;
    public String errmsg;
    public String rspData;

    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.ret, 0);
        // Null strings are skipped, so a reply built with null errmsg or rspData lacks tag 1 or
        // tag 2.
        if (this.errmsg != null)
        {
            out.write(this.errmsg, 1);
        }
        if (this.rspData != null)
        {
            out.write(this.rspData, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in)
    {
        // ret passes its current value as fallback; the two strings are reassigned on every call.
        this.ret = in.read(this.ret, 0, false);
        this.errmsg = in.readString(1, false);
        this.rspData = in.readString(2, false);
    }

    public GetModuleInfoByIdMoreRsp()
    {
        this.ret = 0;
        this.errmsg = "";
        this.rspData = "";
    }

    public GetModuleInfoByIdMoreRsp(int ret, String errmsg, String rspData)
    {
        this.ret = 0;
        this.errmsg = "";
        this.rspData = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.rspData = rspData;
    }

    /**
     * rspData ends up "", so writeTo still emits tag 2 as an empty string.
     */
    public GetModuleInfoByIdMoreRsp(int ret, String errmsg)
    {
        this.ret = 0;
        this.errmsg = "";
        this.rspData = "";
        this.ret = ret;
        this.errmsg = errmsg;
        this.rspData = "";
    }

    /**
     * Only ret is taken; both strings are "" and are still written as tags 1 and 2.
     */
    public GetModuleInfoByIdMoreRsp(int ret)
    {
        this.ret = 0;
        this.errmsg = "";
        this.rspData = "";
        this.ret = ret;
        this.errmsg = "";
        this.rspData = "";
    }
}
