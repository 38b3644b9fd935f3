/*
 * Response to the paged category-list request, holding a status code, an error message, category
 * id and name, a sort value, a total, a list of strings, a list of ComicSummaryInfo entries, a
 * page count and two more numeric fields. writeTo writes them under tags 0 to 10, and readFrom
 * reads the same tags, requiring tags 0 to 8 and treating tags 9 and 10 as optional. Two static
 * sample lists are filled once in the static block and shared by all instances; they tell the
 * stream the element types for tags 6 and 7.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetComicCategoryListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Sample list for tag 6; its single empty string marks the elements as strings.
     */
    static ArrayList<String> cache_list = new ArrayList<>();
    /**
     * Unlike cache_list, this one is created in the static block rather than at its declaration.
     * Either way, both hold one sample element once class initialization completes, which is
     * before any instance exists.
     */
    static ArrayList<ComicSummaryInfo> cache_index;
    public int ret = 0;
    public String errmsg = "";
    public long categoryId = 0L;
    public String name = "";
    public int sort = 0;
    public int total = 0;
    /**
     * list and index start as null and are set only by the longer constructors or by readFrom.
     */
    public ArrayList<String> list = null;
    public ArrayList<ComicSummaryInfo> index = null;
    public int totalPage = 0;
    public int freeId = 0;
    public int type = 0;

    public GetComicCategoryListRsp() {
    }

    public GetComicCategoryListRsp(int ret) {
        this.ret = ret;
    }

    public GetComicCategoryListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId, String name) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total, ArrayList<String> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total, ArrayList<String> list, ArrayList<ComicSummaryInfo> index) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
        this.index = index;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total, ArrayList<String> list, ArrayList<ComicSummaryInfo> index, int totalPage) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
        this.index = index;
        this.totalPage = totalPage;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total, ArrayList<String> list, ArrayList<ComicSummaryInfo> index, int totalPage, int freeId) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
        this.index = index;
        this.totalPage = totalPage;
        this.freeId = freeId;
    }

    public GetComicCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total, ArrayList<String> list, ArrayList<ComicSummaryInfo> index, int totalPage, int freeId, int type) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
        this.index = index;
        this.totalPage = totalPage;
        this.freeId = freeId;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        _os.write(this.errmsg, 1);
        _os.write(this.categoryId, 2);
        _os.write(this.name, 3);
        _os.write(this.sort, 4);
        _os.write(this.total, 5);
        // Both lists are written every time, in line with readFrom, which requires tags 6 and 7.
        _os.write(this.list, 6);
        _os.write(this.index, 7);
        _os.write(this.totalPage, 8);
        _os.write(this.freeId, 9);
        _os.write(this.type, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow tags 0 to 10 in order. Each required read rejects input that lacks its tag,
        // so a payload without totalPage at tag 8 does not decode even if everything before it is
        // present.
        this.ret = _is.read(this.ret, 0, true);
        this.errmsg = _is.readString(1, true);
        this.categoryId = _is.read(this.categoryId, 2, true);
        this.name = _is.readString(3, true);
        this.sort = _is.read(this.sort, 4, true);
        this.total = _is.read(this.total, 5, true);
        this.list = (ArrayList) _is.read(cache_list, 6, true);
        // Decoded through the ComicSummaryInfo sample in cache_index, then cast because read
        // returns a general object.
        this.index = (ArrayList) _is.read(cache_index, 7, true);
        this.totalPage = _is.read(this.totalPage, 8, true);
        // freeId and type are the only optional tags here. When absent, they keep their current
        // values, 0 on a fresh object.
        this.freeId = _is.read(this.freeId, 9, false);
        this.type = _is.read(this.type, 10, false);
    }

    static {
        // Runs once at class load and fills both sample lists before any instance can call
        // readFrom.
        cache_list.add("");
        cache_index = new ArrayList<>();
        cache_index.add(new ComicSummaryInfo());
    }
}
