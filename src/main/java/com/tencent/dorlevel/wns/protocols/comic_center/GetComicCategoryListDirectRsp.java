/*
 * JCE struct holding ret and errmsg, then categoryId, name, sort, total, a list of
 * ComicSummaryInfo entries, totalPage, freeId and type, on tags 0 to 9 in that order. writeTo
 * emits all ten tags. readFrom requires tags 0 to 7 and treats freeId and type as optional. The
 * list is decoded through the static cache_list template, and each argument-taking constructor
 * sets one more leading field than the one before it.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicCategoryListDirectRsp extends JceStruct {
    public int ret = 0;
    public String errmsg = "";
    public long categoryId = 0L;
    public String name = "";
    public int sort = 0;
    public int total = 0;
    /**
     * Null until it is set by a constructor or by readFrom, and the constructors keep the caller's
     * reference.
     */
    public ArrayList<ComicSummaryInfo> list = null;
    public int totalPage = 0;
    /**
     * 默认为0
     */
    public int freeId = 0;
    
    public int type = 0;
    
    public GetComicCategoryListDirectRsp() {
    }
    
    public GetComicCategoryListDirectRsp(int ret) {
        this.ret = ret;
    }
    
    public GetComicCategoryListDirectRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }
    
    public GetComicCategoryListDirectRsp(int ret, String errmsg, long categoryId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
    }
    
    public GetComicCategoryListDirectRsp(int ret, String errmsg, long categoryId, String name) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
    }
    
    public GetComicCategoryListDirectRsp(int ret, String errmsg, long categoryId, String name, int sort) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
    }
    
    public GetComicCategoryListDirectRsp(int ret, String errmsg, long categoryId, String name, int sort, int total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
    }
    
    public GetComicCategoryListDirectRsp(int ret, String errmsg, long categoryId, String name, int sort, int total,
                                         ArrayList<ComicSummaryInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
    }
    
    public GetComicCategoryListDirectRsp(int ret, String errmsg, long categoryId, String name, int sort, int total,
                                         ArrayList<ComicSummaryInfo> list, int totalPage) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
        this.totalPage = totalPage;
    }
    
    public GetComicCategoryListDirectRsp(int ret, String errmsg, long categoryId, String name, int sort, int total,
                                         ArrayList<ComicSummaryInfo> list, int totalPage, int freeId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
        this.totalPage = totalPage;
        this.freeId = freeId;
    }
    
    /**
     * Only this constructor sets all ten fields. Passing 0 for freeId and type gives the same
     * values that the shorter constructors leave in place for those two fields.
     */
    public GetComicCategoryListDirectRsp(int ret, String errmsg, long categoryId, String name, int sort, int total,
                                         ArrayList<ComicSummaryInfo> list, int totalPage, int freeId, int type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
        this.totalPage = totalPage;
        this.freeId = freeId;
        this.type = type;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Every field is written in ascending tag order 0 to 9, matching readFrom, so both sides
        // must agree on each tag number.
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.categoryId, 2);
        _os.write(this.name, 3);
        _os.write(this.sort, 4);
        _os.write(this.total, 5);
        _os.write(this.list, 6);
        _os.write(this.totalPage, 7);
        _os.write(this.freeId, 8);
        _os.write(this.type, 9);
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.categoryId = _is.read(this.categoryId, 2, true);
        this.name = _is.readString(3, true);
        this.sort = _is.read(this.sort, 4, true);
        this.total = _is.read(this.total, 5, true);
        // As in the other list reads, cache_list is passed as the element template and the result
        // is cast back. Tag 6 is required, so a stream with no list fails to decode.
        this.list = (ArrayList<ComicSummaryInfo>) _is.read((Object) cache_list, 6, true);
        this.totalPage = _is.read(this.totalPage, 7, true);
        // Only the two trailing fields are optional. A stream ending at totalPage on tag 7 still
        // decodes, with freeId and type left at their current values, which is 0 on a fresh
        // object.
        this.freeId = _is.read(this.freeId, 8, false);
        this.type = _is.read(this.type, 9, false);
    }
    
    /**
     * Static template shared across instances and built once at class load with one default
     * ComicSummaryInfo. It holds no decoded data and must stay unchanged so that later decodes
     * keep their element type.
     */
    static ArrayList<ComicSummaryInfo> cache_list;
    
    static {
        cache_list = new ArrayList<>();
        ComicSummaryInfo info = new ComicSummaryInfo();
        cache_list.add(info);
    }
    
    private static final long serialVersionUID = 0L;
}
