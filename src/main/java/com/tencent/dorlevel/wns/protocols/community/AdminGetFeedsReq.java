/*
 * Carries a paged admin feed query made of login info, page size, page index and two filter
 * structs, encoded under JCE tags 0 to 4. The three static cache objects are built once in the
 * static initializer. readFrom hands them to the stream as templates for the nested struct types
 * and stores what the stream returns, cast to the field type.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdminGetFeedsReq extends JceStruct
{
    private static final long serialVersionUID = 0;
    /**
     * These templates are shared by every instance. They are used only in readFrom and are never
     * serialized by writeTo.
     */
    static SAdminLoginInfo cache_loginInfo;
    static GetFeedsFilter cache_filter;
    static GetFeedsFilterEx cache_filterex;
    public SAdminLoginInfo loginInfo;
    public int pageSize;
    public int pageIndex;
    public GetFeedsFilter filter;
    public GetFeedsFilterEx filterex;
    
    /**
     * All three nested structs start null, so by default writeTo emits only the page fields at
     * tags 1 and 2.
     */
    public AdminGetFeedsReq() {
        this.loginInfo = null;
        this.pageSize = 0;
        this.pageIndex = 0;
        this.filter = null;
        this.filterex = null;
    }
    
    public AdminGetFeedsReq(final SAdminLoginInfo loginInfo) {
        this.loginInfo = null;
        this.pageSize = 0;
        this.pageIndex = 0;
        this.filter = null;
        this.filterex = null;
        this.loginInfo = loginInfo;
    }
    
    public AdminGetFeedsReq(final SAdminLoginInfo loginInfo, final int pageSize) {
        this.loginInfo = null;
        this.pageSize = 0;
        this.pageIndex = 0;
        this.filter = null;
        this.filterex = null;
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
    }
    
    public AdminGetFeedsReq(final SAdminLoginInfo loginInfo, final int pageSize, final int pageIndex) {
        this.loginInfo = null;
        this.pageSize = 0;
        this.pageIndex = 0;
        this.filter = null;
        this.filterex = null;
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }
    
    public AdminGetFeedsReq(final SAdminLoginInfo loginInfo, final int pageSize, final int pageIndex, final GetFeedsFilter filter) {
        this.loginInfo = null;
        this.pageSize = 0;
        this.pageIndex = 0;
        this.filter = null;
        this.filterex = null;
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.filter = filter;
    }
    
    public AdminGetFeedsReq(final SAdminLoginInfo loginInfo, final int pageSize, final int pageIndex, final GetFeedsFilter filter, final GetFeedsFilterEx filterex) {
        this.loginInfo = null;
        this.pageSize = 0;
        this.pageIndex = 0;
        this.filter = null;
        this.filterex = null;
        this.loginInfo = loginInfo;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.filter = filter;
        this.filterex = filterex;
    }
    
    /**
     * Nested structs are optional and skipped when null, while pageSize and pageIndex are always
     * written. Neither page value is range-checked here, so negative numbers pass through
     * unchanged.
     */
    @Override
    public void writeTo(final JceOutputStream _os) {
        if (this.loginInfo != null) {
            _os.write(this.loginInfo, 0);
        }
        _os.write(this.pageSize, 1);
        _os.write(this.pageIndex, 2);
        if (this.filter != null) {
            _os.write(this.filter, 3);
        }
        if (this.filterex != null) {
            _os.write(this.filterex, 4);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream _is) {
        // The cast is needed because the stream returns Object. The static template decides which
        // struct type is decoded for tag 0.
        this.loginInfo = (SAdminLoginInfo)_is.read(AdminGetFeedsReq.cache_loginInfo, 0, false);
        this.pageSize = _is.read(this.pageSize, 1, false);
        this.pageIndex = _is.read(this.pageIndex, 2, false);
        this.filter = (GetFeedsFilter)_is.read(AdminGetFeedsReq.cache_filter, 3, false);
        this.filterex = (GetFeedsFilterEx)_is.read(AdminGetFeedsReq.cache_filterex, 4, false);
    }
    
    static {
        // The templates are created once at class load, before any readFrom call can use them.
        AdminGetFeedsReq.cache_loginInfo = new SAdminLoginInfo();
        AdminGetFeedsReq.cache_filter = new GetFeedsFilter();
        AdminGetFeedsReq.cache_filterex = new GetFeedsFilterEx();
    }
}
