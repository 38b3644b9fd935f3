package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Paged request with optional login info and a startTime/endTime pair, encoded as tags 0 to 4 in
 * that order.
 */
public final class GetWholeOperationDataReq extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    /**
     * One static instance is handed to every readFrom call on every object, so do not change its
     * state.
     */
    static SAdminLoginInfo cache_loginInfo = new SAdminLoginInfo();
    public SAdminLoginInfo loginInfo = null;
    public int pageSize = 0;
    public int page = 0;
    public int startTime = 0;
    public int endTime = 0;

    public GetWholeOperationDataReq() {}

    public GetWholeOperationDataReq(SAdminLoginInfo loginInfo)
    {
        this.loginInfo = loginInfo;
    }

    public GetWholeOperationDataReq(SAdminLoginInfo loginInfo, int pageSize)
    {
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
    }

    public GetWholeOperationDataReq(SAdminLoginInfo loginInfo, int pageSize, int page)
    {
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
        this.page = page;
    }

    public GetWholeOperationDataReq(SAdminLoginInfo loginInfo, int pageSize, int page, int startTime)
    {
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
        this.page = page;
        this.startTime = startTime;
    }

    /**
     * Fields that a shorter constructor does not take keep their declared values. For example,
     * (info, 10, 2) leaves startTime and endTime at 0.
     */
    public GetWholeOperationDataReq(SAdminLoginInfo loginInfo, int pageSize, int page, int startTime, int endTime)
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
        // A null loginInfo is left out, but all four int fields are always written.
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
