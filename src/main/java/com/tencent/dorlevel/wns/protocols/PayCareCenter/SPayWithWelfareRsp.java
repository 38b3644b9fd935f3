/*
 * Response struct whose single string field, empty, sits at tag 0. When it is null, writeTo emits
 * nothing, giving an encoding with no tags, and readFrom reads tag 0 without using the previous
 * value as a fallback.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPayWithWelfareRsp extends JceStruct
{

    public SPayWithWelfareRsp()
    {
        empty = "";
    }

    public SPayWithWelfareRsp(String empty)
    {
        this.empty = "";
        this.empty = empty;
    }

    @Override
    public void readFrom(JceInputStream basedata)
    {
        empty = basedata.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream baseadapterplugin)
    {
        if(empty != null)
            baseadapterplugin.write(empty, 0);
    }

    private static final long serialVersionUID = 0L;
    public String empty;
}
