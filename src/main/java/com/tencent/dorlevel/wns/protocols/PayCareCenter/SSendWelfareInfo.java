/*
 * One entry of the list in SSendWelfareReq, with a long uin at tag 0, a workId string at tag 1 and
 * an int welfareId at tag 2. writeTo emits the tags in that order and skips workId when it is
 * null. readFrom reads them back, keeping the current uin and welfareId when their tags are
 * absent.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSendWelfareInfo extends JceStruct
{

    public SSendWelfareInfo()
    {
        uin = 0L;
        workId = "";
        welfareId = 0;
    }

    public SSendWelfareInfo(long uin)
    {
        this.uin = 0L;
        this.workId = "";
        this.welfareId = 0;
        this.uin = uin;
    }

    public SSendWelfareInfo(long uin, String workId)
    {
        this.uin = 0L;
        this.workId = "";
        this.welfareId = 0;
        this.uin = uin;
        this.workId = workId;
    }

    /**
     * Only this form sets all three fields; the shorter forms leave welfareId at 0 and, below two
     * arguments, workId empty.
     */
    public SSendWelfareInfo(long uin, String workId, int welfareId)
    {
        this.uin = 0L;
        this.workId = "";
        this.welfareId = 0;
        this.uin = uin;
        this.workId = workId;
        this.welfareId = welfareId;
    }

    @Override
    public void readFrom(JceInputStream basedata)
    {
        uin = basedata.read(uin, 0, false);
        workId = basedata.readString(1, false);
        welfareId = basedata.read(welfareId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream baseadapterplugin)
    {
        baseadapterplugin.write(uin, 0);
        if(workId != null)
            baseadapterplugin.write(workId, 1);
        baseadapterplugin.write(welfareId, 2);
    }

    private static final long serialVersionUID = 0L;
    public long uin;
    public String workId;
    public int welfareId;
}
