/*
 * Request carrying a category id and three small integers, encoded as a tagged JCE struct. writeTo
 * writes each field under tags 0 to 3, and readFrom reads them back by the same tags, so the tag
 * numbers, not the field order, tie the two sides together.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetComicCategoryListRandomReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public long categoryId = 0L;
    /**
     * Defaults to 3 rather than 0, so the no-argument and one-argument constructors still send 3
     * unless a caller sets it.
     */
    public int reqNum = 3;
    public int freeId = 0;
    public int type = 0;

    public GetComicCategoryListRandomReq() {
    }

    public GetComicCategoryListRandomReq(long categoryId) {
        this.categoryId = categoryId;
    }

    public GetComicCategoryListRandomReq(long categoryId, int reqNum) {
        this.categoryId = categoryId;
        this.reqNum = reqNum;
    }

    public GetComicCategoryListRandomReq(long categoryId, int reqNum, int freeId) {
        this.categoryId = categoryId;
        this.reqNum = reqNum;
        this.freeId = freeId;
    }

    public GetComicCategoryListRandomReq(long categoryId, int reqNum, int freeId, int type) {
        this.categoryId = categoryId;
        this.reqNum = reqNum;
        this.freeId = freeId;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.categoryId, 0);
        _os.write(this.reqNum, 1);
        _os.write(this.freeId, 2);
        _os.write(this.type, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Only tag 0 is required. When tags 1 to 3 are absent, read returns the value passed in,
        // so those fields keep what they held, e.g. reqNum stays 3 on a fresh object.
        this.categoryId = _is.read(this.categoryId, 0, true);
        this.reqNum = _is.read(this.reqNum, 1, false);
        this.freeId = _is.read(this.freeId, 2, false);
        this.type = _is.read(this.type, 3, false);
    }
}
