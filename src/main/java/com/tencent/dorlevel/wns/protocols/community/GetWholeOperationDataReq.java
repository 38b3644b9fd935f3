/*
 * Request for one page of overall operation data between start and end times, with login info
 * attached. It has the same fields and tags as the per-user request. writeTo emits JCE tags 0 to 4
 * and readFrom reads them back in the same order, so both must stay in step when a field is added.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetWholeOperationDataReq extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * Prototype the reader uses to build the tag 0 struct; one instance serves all requests.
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

    public GetWholeOperationDataReq(SAdminLoginInfo loginInfo, int pageSize, int page, int startTime, int endTime)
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
        // Without login info no tag 0 is written. The other four tags always are, zero values
        // included.
        if (null != this.loginInfo) {
            _os.write(this.loginInfo, 0);
        }
        _os.write(this.pageSize, 1);
        _os.write(this.page, 2);
        _os.write(this.startTime, 3);
        _os.write(this.endTime, 4);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.loginInfo = ((SAdminLoginInfo) _is.read(cache_loginInfo, 0, false));

        // Each int read passes the current field as the fallback, so a missing tag leaves, for
        // example, pageSize at 0 on a new object.
        this.pageSize = _is.read(this.pageSize, 1, false);

        this.page = _is.read(this.page, 2, false);

        this.startTime = _is.read(this.startTime, 3, false);

        this.endTime = _is.read(this.endTime, 4, false);
    }
}
