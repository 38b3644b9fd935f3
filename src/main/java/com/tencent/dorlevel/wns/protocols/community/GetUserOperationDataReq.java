/*
 * Request for one page of per-user operation data between a start and an end time, with login info
 * attached. writeTo emits JCE tags 0 to 4 and readFrom reads the same tags back, so both sides
 * must keep the same mapping. The constructors fill fields in tag order and leave the rest at
 * zero.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserOperationDataReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype telling the reader which struct type to decode for tag 0.
     */
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public SAdminLoginInfo loginInfo = null;
    public int pageSize = 0;
    public int page = 0;
    public int startTime = 0;
    public int endTime = 0;

    public GetUserOperationDataReq()
    {
    }

    public GetUserOperationDataReq(SAdminLoginInfo loginInfo)
    {
        this.loginInfo = loginInfo;
    }

    public GetUserOperationDataReq(SAdminLoginInfo loginInfo, int pageSize)
    {
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
    }

    public GetUserOperationDataReq(SAdminLoginInfo loginInfo, int pageSize, int page)
    {
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
        this.page = page;
    }

    public GetUserOperationDataReq(SAdminLoginInfo loginInfo, int pageSize, int page, int startTime)
    {
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
        this.page = page;
        this.startTime = startTime;
    }

    public GetUserOperationDataReq(SAdminLoginInfo loginInfo, int pageSize, int page, int startTime, int endTime)
    {
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
        this.page = page;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null login info writes no tag 0 at all rather than an empty struct.
        if (null != this.loginInfo) {
            _os.write(this.loginInfo, 0);
        }
        // The paging and time fields are primitives and are written unconditionally, even when
        // zero.
        _os.write(this.pageSize, 1);
        _os.write(this.page, 2);
        _os.write(this.startTime, 3);
        _os.write(this.endTime, 4);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.loginInfo = ((SAdminLoginInfo) _is.read(cache_loginInfo, 0, false));

        // For an absent optional tag, the current value passed in comes back, so a field keeps its
        // prior value, for example 0 on a fresh instance.
        this.pageSize = _is.read(this.pageSize, 1, false);

        this.page = _is.read(this.page, 2, false);

        this.startTime = _is.read(this.startTime, 3, false);

        this.endTime = _is.read(this.endTime, 4, false);
    }
}
