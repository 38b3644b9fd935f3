/*
 * Response struct with one string, empty, at tag 0. A null value is skipped by writeTo, so the
 * encoding is then empty, and readFrom reads tag 0 without keeping the previous value as a
 * fallback.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSendWelfareRsp extends JceStruct
{

    public SSendWelfareRsp()
    {
        empty = "";
    }

    public SSendWelfareRsp(String empty)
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
