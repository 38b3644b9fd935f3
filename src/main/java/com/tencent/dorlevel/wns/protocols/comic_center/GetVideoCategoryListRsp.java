/*
 * Holds a reply carrying a status code and message, a category id, name and sort value, a total, a
 * list of strings, a list of VideoSummaryInfo entries and a page total. writeTo emits tags 0
 * through 8 in field order with no null checks, and readFrom reads all nine tags as required, so
 * this message has no optional parts in either direction. The two static lists are decoding
 * templates shared across instances.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetVideoCategoryListRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Each template list holds one element so the decoder knows the element type: a string for
     * list and a VideoSummaryInfo for index.
     */
    static ArrayList<String> cache_list;
    static ArrayList<VideoSummaryInfo> cache_index;
    public int ret;
    public String errmsg;
    public long categoryId;
    public String name;
    public int sort;
    public int total;
    public ArrayList<String> list;
    public ArrayList<VideoSummaryInfo> index;
    public int totalPage;

    public GetVideoCategoryListRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
    }

    /**
     * Every constructor resets all nine fields to the no-argument defaults and then overwrites a
     * leading run of them in tag order. As a result, list stays null unless seven or more
     * arguments are given, and index unless eight or more are given.
     */
    public GetVideoCategoryListRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
        this.ret = ret;
    }

    public GetVideoCategoryListRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetVideoCategoryListRsp(int ret, String errmsg, long categoryId) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
    }

    public GetVideoCategoryListRsp(int ret, String errmsg, long categoryId, String name) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
    }

    public GetVideoCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
    }

    public GetVideoCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
    }

    public GetVideoCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total, ArrayList<String> list) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
    }

    public GetVideoCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total, ArrayList<String> list, ArrayList<VideoSummaryInfo> index) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
        this.ret = ret;
        this.errmsg = errmsg;
        this.categoryId = categoryId;
        this.name = name;
        this.sort = sort;
        this.total = total;
        this.list = list;
        this.index = index;
    }

    public GetVideoCategoryListRsp(int ret, String errmsg, long categoryId, String name, int sort, int total, ArrayList<String> list, ArrayList<VideoSummaryInfo> index, int totalPage) {
        this.ret = 0;
        this.errmsg = "";
        this.categoryId = 0;
        this.name = "";
        this.sort = 0;
        this.total = 0;
        this.list = null;
        this.index = null;
        this.totalPage = 0;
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

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Nothing here checks for null, unlike the request's idList. The null list and index left
        // by the shorter constructors reach the stream writer as they are, so callers set errmsg,
        // name, list and index before encoding.
        outputStream.write(this.ret, 0);
        outputStream.write(this.errmsg, 1);
        outputStream.write(this.categoryId, 2);
        outputStream.write(this.name, 3);
        outputStream.write(this.sort, 4);
        outputStream.write(this.total, 5);
        outputStream.write(this.list, 6);
        outputStream.write(this.index, 7);
        outputStream.write(this.totalPage, 8);
    }

    static {
        cache_list = new ArrayList();
        cache_list.add("");
        cache_index = new ArrayList();
        cache_index.add(new VideoSummaryInfo());
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Every read passes true, so a stream lacking any tag from 0 to 8 is rejected. For
        // example, a reply encoded without totalPage at tag 8 fails at the last line, after the
        // first eight fields have already been assigned.
        this.ret = inputStream.read(this.ret, 0, true);
        // String and list reads take no current value, so on success they replace the field with
        // what the stream holds.
        this.errmsg = inputStream.readString(1, true);
        this.categoryId = inputStream.read(this.categoryId, 2, true);
        this.name = inputStream.readString(3, true);
        this.sort = inputStream.read(this.sort, 4, true);
        this.total = inputStream.read(this.total, 5, true);
        // The cached templates only steer decoding; the list returned by the read is what gets
        // assigned to the field.
        this.list = (ArrayList) inputStream.read((Object) cache_list, 6, true);
        this.index = (ArrayList) inputStream.read((Object) cache_index, 7, true);
        this.totalPage = inputStream.read(this.totalPage, 8, true);
    }
}
