/*
 * Response to the random category-list request, holding a status code, an error message, category
 * id and name, a total, and a list of ComicSummaryInfo entries. writeTo puts the fields under tags
 * 0 to 7, and readFrom decodes them by the same tags. Tags 0 to 5 must be present in the input,
 * while tags 6 and 7 may be missing. The class-wide cache_index list is shared by every instance
 * and serves only as a sample for decoding the list at tag 5.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicCategoryListRandomRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Holds one empty ComicSummaryInfo, added in the static block. readFrom passes it to the
     * stream so the decoder knows the element type of the list at tag 5.
     */
    static ArrayList<ComicSummaryInfo> cache_index = new ArrayList<>();
    public int ret = 0;
    public String errmsg = "";
    public long categoryId = 0L;
    public String name = "";
    public int total = 0;
    /**
     * Null until it is set by the six-, seven- or eight-argument constructor or by readFrom.
     */
    public ArrayList<ComicSummaryInfo> index = null;
    public int freeId = 0;
    public int type = 0;

    public GetComicCategoryListRandomRsp() {
    }

    public GetComicCategoryListRandomRsp(int ret) {
        this.ret = ret;
    }

    public GetComicCategoryListRandomRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetComicCategoryListRandomRsp(int ret, String errmsg, long categoryId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
    }

    public GetComicCategoryListRandomRsp(int ret, String errmsg, long categoryId, String name) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
    }

    public GetComicCategoryListRandomRsp(int ret, String errmsg, long categoryId, String name, int total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.total = total;
    }

    public GetComicCategoryListRandomRsp(int ret, String errmsg, long categoryId, String name, int total, ArrayList<ComicSummaryInfo> index) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.total = total;
        this.index = index;
    }

    public GetComicCategoryListRandomRsp(int ret, String errmsg, long categoryId, String name, int total, ArrayList<ComicSummaryInfo> index, int freeId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.total = total;
        this.index = index;
        this.freeId = freeId;
    }

    public GetComicCategoryListRandomRsp(int ret, String errmsg, long categoryId, String name, int total, ArrayList<ComicSummaryInfo> index, int freeId, int type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.total = total;
        this.index = index;
        this.freeId = freeId;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.categoryId, 2);
        _os.write(this.name, 3);
        _os.write(this.total, 4);
        _os.write(this.index, 5);
        _os.write(this.freeId, 6);
        _os.write(this.type, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.categoryId = _is.read(this.categoryId, 2, true);
        this.name = _is.readString(3, true);
        this.total = _is.read(this.total, 4, true);
        // The decoded value comes back as a general object, so it is cast to ArrayList.
        // cache_index only tells the stream which element type to build.
        this.index = (ArrayList) _is.read(cache_index, 5, true);
        // Tags 6 and 7 are optional, so input that ends after the list still decodes, leaving
        // freeId and type at their current values (0 on a fresh object).
        this.freeId = _is.read(this.freeId, 6, false);
        this.type = _is.read(this.type, 7, false);
    }

    static {
        // Runs once at class load, so the sample element exists before any instance can call
        // readFrom.
        cache_index.add(new ComicSummaryInfo());
    }
}
