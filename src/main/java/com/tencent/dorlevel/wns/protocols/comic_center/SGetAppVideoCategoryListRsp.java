/*
 * Holds the reply to a category-list request: ret, errmsg, total, totalPage, a list of strings and
 * a list of VideoSummaryInfo, under JCE tags 0 through 5 in that order. writeTo skips errmsg and
 * either list when null and always writes the three ints. readFrom reads the same tags, using two
 * static template lists to learn each list's element type.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAppVideoCategoryListRsp extends JceStruct {
    static ArrayList<VideoSummaryInfo> cache_index;
    /**
     * Both templates are shared by every instance and must keep one element each; cache_list is
     * built here, cache_index in the static block below.
     */
    static ArrayList<String> cache_list = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public int ret = 0;
    public String errmsg = "";
    public int total = 0;
    public int totalPage = 0;
    public ArrayList<String> list = null;
    public ArrayList<VideoSummaryInfo> index = null;

    // Prototype elements telling the decoder each list's element type
    static {
        cache_list.add("");
        // cache_index has no initializer, so the static block must create it before adding its
        // template, or the add would fail on null.
        cache_index = new ArrayList<>();
        VideoSummaryInfo videoSummaryInfo = new VideoSummaryInfo();
        cache_index.add(videoSummaryInfo);
    }

    public SGetAppVideoCategoryListRsp() {
    }

    public SGetAppVideoCategoryListRsp(int ret) {
        this.ret = ret;
    }

    public SGetAppVideoCategoryListRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetAppVideoCategoryListRsp(int ret, String errmsg, int total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
    }

    public SGetAppVideoCategoryListRsp(int ret, String errmsg, int total, int totalPage) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.totalPage = totalPage;
    }

    public SGetAppVideoCategoryListRsp(int ret, String errmsg, int total, int totalPage, ArrayList<String> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.totalPage = totalPage;
        this.list = list;
    }

    /**
     * Arguments follow tag order, so each shorter constructor sets a prefix of that order and
     * leaves the later fields at their defaults.
     */
    public SGetAppVideoCategoryListRsp(int ret, String errmsg, int total, int totalPage, ArrayList<String> list, ArrayList<VideoSummaryInfo> index) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.totalPage = totalPage;
        this.list = list;
        this.index = index;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.ret, 0);
        String str = this.errmsg;
        if (str != null) {
            baseOutputStream.write(str, 1);
        }
        baseOutputStream.write(this.total, 2);
        // totalPage goes out even when 0, as do ret and total.
        baseOutputStream.write(this.totalPage, 3);
        ArrayList<String> arrayList = this.list;
        if (arrayList != null) {
            baseOutputStream.write(arrayList, 4);
        }
        ArrayList<VideoSummaryInfo> arrayList2 = this.index;
        if (arrayList2 != null) {
            baseOutputStream.write(arrayList2, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.ret = baseInputStream.read(this.ret, 0, false);
        this.errmsg = baseInputStream.readString(1, false);
        this.total = baseInputStream.read(this.total, 2, false);
        this.totalPage = baseInputStream.read(this.totalPage, 3, false);
        // Lists are read with their matching templates: cache_list for tag 4's strings and
        // cache_index for tag 5's VideoSummaryInfo entries.
        this.list = (ArrayList<String>) baseInputStream.read((Object) cache_list, 4, false);
        this.index = (ArrayList<VideoSummaryInfo>) baseInputStream.read((Object) cache_index, 5, false);
    }
}
