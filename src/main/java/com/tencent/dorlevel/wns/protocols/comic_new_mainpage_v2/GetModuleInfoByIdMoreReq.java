/*
 * Request carrying a module id, a module type and a page index as three int tags 0, 1 and 2.
 * writeTo writes them in that order and readFrom reads the same tags back.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetModuleInfoByIdMoreReq extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int moduleId;
    public int moduleType;
    public int pageIdx;

    @Override
    public void writeTo(JceOutputStream out)
    {
        // All three ints are always written, even when 0, since an int has no null case to skip.
        out.write(this.moduleId, 0);
        out.write(this.moduleType, 1);
        out.write(this.pageIdx, 2);
    }

    @Override
    public void readFrom(JceInputStream in)
    {
        // Each read falls back to the field's current value, so a missing tag keeps the old
        // number.
        this.moduleId = in.read(this.moduleId, 0, false);
        this.moduleType = in.read(this.moduleType, 1, false);
        this.pageIdx = in.read(this.pageIdx, 2, false);
    }

    public GetModuleInfoByIdMoreReq()
    {
        this.moduleId = 0;
        this.moduleType = 0;
        this.pageIdx = 0;
    }

    /**
     * The fields are zeroed and then overwritten, so the object ends up holding exactly the
     * arguments.
     */
    public GetModuleInfoByIdMoreReq(int moduleId, int moduleType, int pageIdx)
    {
        this.moduleId = 0;
        this.moduleType = 0;
        this.pageIdx = 0;
        this.moduleId = moduleId;
        this.moduleType = moduleType;
        this.pageIdx = pageIdx;
    }

    /**
     * pageIdx ends up 0.
     */
    public GetModuleInfoByIdMoreReq(int moduleId, int moduleType)
    {
        this.moduleId = 0;
        this.moduleType = 0;
        this.pageIdx = 0;
        this.moduleId = moduleId;
        this.moduleType = moduleType;
        this.pageIdx = 0;
    }

    public GetModuleInfoByIdMoreReq(int moduleId)
    {
        this.moduleId = 0;
        this.moduleType = 0;
        this.pageIdx = 0;
        this.moduleId = moduleId;
        this.moduleType = 0;
        this.pageIdx = 0;
    }
}
