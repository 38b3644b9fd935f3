/*
 * JCE struct holding a long categoryId on tag 0 and five int fields (sort, pageSize, page, freeId,
 * type) on tags 1 to 5. writeTo emits every tag, while readFrom requires only tags 0, 1 and 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicCategoryListDirectReq extends JceStruct {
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
    
    /**
     * Each constructor extends the previous one by one field in tag order. For example, new
     * GetComicCategoryListDirectReq(7L, 1, 20) sets pageSize to 20 but leaves page, freeId and
     * type at 0.
     */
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.categoryId, 0);
        _os.write(this.sort, 1);
        _os.write(this.pageSize, 2);
        _os.write(this.page, 3);
        _os.write(this.freeId, 4);
        _os.write(this.type, 5);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.categoryId = _is.read(this.categoryId, 0, true);
        this.sort = _is.read(this.sort, 1, true);
        // pageSize is optional even though the tags on either side of it are required. A stream
        // without tag 2 therefore still decodes, and pageSize keeps its current value.
        this.pageSize = _is.read(this.pageSize, 2, false);
        this.page = _is.read(this.page, 3, true);
        // freeId and type are optional as well, so on a fresh object a missing tag 4 or 5 leaves
        // that value at 0.
        this.freeId = _is.read(this.freeId, 4, false);
        this.type = _is.read(this.type, 5, false);
    }
    
    private static final long serialVersionUID = 0L;
}
