/*
 * Request struct with a long id at tag 0 and an int page_id at tag 1; both are primitives, so
 * writeTo always emits both tags, and readFrom keeps each field's current value when its tag is
 * absent.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPayWithWelfareReq extends JceStruct
{

    public SPayWithWelfareReq()
    {
        id = 0L;
        page_id = 0;
    }

    public SPayWithWelfareReq(long id)
    {
        this.id = 0L;
        this.page_id = 0;
        this.id = id;
    }

    /**
     * Fields that are not passed keep 0; for example, new SPayWithWelfareReq(7L) encodes page_id
     * 0.
     */
    public SPayWithWelfareReq(long id, int page_id)
    {
        this.id = 0L;
        this.page_id = 0;
        this.id = id;
        this.page_id = page_id;
    }

    @Override
    public void readFrom(JceInputStream basedata)
    {
        id = basedata.read(id, 0, false);
        page_id = basedata.read(page_id, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream baseadapterplugin)
    {
        baseadapterplugin.write(id, 0);
        baseadapterplugin.write(page_id, 1);
    }

    private static final long serialVersionUID = 0L;
    public long id;
    public int page_id;
}
