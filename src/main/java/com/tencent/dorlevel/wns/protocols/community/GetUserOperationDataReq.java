package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Paged request with optional login info and a time window, sent as tags 0 to 4. readFrom must
 * read the same tags that writeTo writes.
 */
public final class GetUserOperationDataReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    /**
     * This is a static instance that every instance's readFrom receives, so changing its state
     * affects all later reads.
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

    /**
     * Constructors fill fields from the left, and omitted ones keep their defaults. For example,
     * new GetUserOperationDataReq(info, 20) sends page, startTime and endTime as 0.
     */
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
    public void writeTo(O0000OOo _os)
    {
        // loginInfo is the only field that can be skipped. The four ints are always written, even
        // when they are 0.
        if (null != this.loginInfo) {
            _os.O000000o(this.loginInfo, 0);
        }
        _os.O000000o(this.pageSize, 1);
        _os.O000000o(this.page, 2);
        _os.O000000o(this.startTime, 3);
        _os.O000000o(this.endTime, 4);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.loginInfo = ((SAdminLoginInfo) _is.O000000o(cache_loginInfo, 0, false));

        this.pageSize = _is.O000000o(this.pageSize, 1, false);

        this.page = _is.O000000o(this.page, 2, false);

        this.startTime = _is.O000000o(this.startTime, 3, false);

        this.endTime = _is.O000000o(this.endTime, 4, false);
    }
}
