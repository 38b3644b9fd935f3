/*
 * Carries a workId string and an int transferTime under tags 0 and 1, encoded by writeTo and
 * decoded by readFrom in that tag order; a null workId is left out of the output, while
 * transferTime is always written.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPCTransferEventInfo extends JceStruct
{

    public SPCTransferEventInfo()
    {
        workId = "";
        transferTime = 0;
    }

    public SPCTransferEventInfo(String workId)
    {
        this.workId = "";
        this.transferTime = 0;
        this.workId = workId;
    }

    public SPCTransferEventInfo(String workId, int transferTime)
    {
        this.workId = "";
        this.transferTime = 0;
        this.workId = workId;
        this.transferTime = transferTime;
    }

    @Override
    public void readFrom(JceInputStream basedata)
    {
        workId = basedata.readString(0, false);
        // Falls back to the current transferTime, which is 0 after default construction, when tag
        // 1 is missing.
        transferTime = basedata.read(transferTime, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream baseadapterplugin)
    {
        if(workId != null)
            baseadapterplugin.write(workId, 0);
        baseadapterplugin.write(transferTime, 1);
    }

    private static final long serialVersionUID = 0L;
    public String workId;
    public int transferTime;
}
