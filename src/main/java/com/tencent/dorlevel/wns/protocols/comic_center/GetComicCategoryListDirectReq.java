package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetComicCategoryListDirectReq extends O0000Oo0 {
    public long categoryId = 0L;
    
    public int sort = 0;
    public int pageSize = 0;
    public int page = 0;
    /**
     * 默认为0
     */
    public int freeId = 0;
    
    public int type = 0;
    
    public GetComicCategoryListDirectReq() {
    }
    
    public GetComicCategoryListDirectReq(long categoryId) {
        this.categoryId = categoryId;
    }
    
    public GetComicCategoryListDirectReq(long categoryId, int sort) {
        this.categoryId = categoryId;
        this.sort = sort;
    }
    
    public GetComicCategoryListDirectReq(long categoryId, int sort, int pageSize) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.pageSize = pageSize;
    }
    
    public GetComicCategoryListDirectReq(long categoryId, int sort, int pageSize, int page) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.pageSize = pageSize;
        this.page = page;
    }
    
    public GetComicCategoryListDirectReq(long categoryId, int sort, int pageSize, int page, int freeId) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.pageSize = pageSize;
        this.page = page;
        this.freeId = freeId;
    }
    
    public GetComicCategoryListDirectReq(long categoryId, int sort, int pageSize, int page, int freeId, int type) {
        this.categoryId = categoryId;
        this.sort = sort;
        this.pageSize = pageSize;
        this.page = page;
        this.freeId = freeId;
        this.type = type;
    }
    
    @Override
    public void writeTo(O0000OOo _os) {
        // Tags 0 to 5 follow field order and must match the numbers in readFrom.
        _os.O000000o(this.categoryId, 0);
        _os.O000000o(this.sort, 1);
        _os.O000000o(this.pageSize, 2);
        _os.O000000o(this.page, 3);
        _os.O000000o(this.freeId, 4);
        _os.O000000o(this.type, 5);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.categoryId = _is.O000000o(this.categoryId, 0, true);
        this.sort = _is.O000000o(this.sort, 1, true);
        // pageSize is read with the flag false even though page, after it, is read with true. A
        // missing tag 2 therefore keeps the current pageSize, while a missing tag 3 does not pass.
        this.pageSize = _is.O000000o(this.pageSize, 2, false);
        this.page = _is.O000000o(this.page, 3, true);
        // freeId and type are the trailing tags read with the flag false. Left out, they keep
        // their current values, which is 0 on a fresh object, as the freeId note says.
        this.freeId = _is.O000000o(this.freeId, 4, false);
        this.type = _is.O000000o(this.type, 5, false);
    }
    
    private static final long serialVersionUID = 0L;
}
