/*
 * Holds the reply to the random category-list request: a result code ret (tag 0), an errmsg (tag
 * 1), a total (tag 2) and a list of VideoSummaryInfo entries (tag 3). writeTo and readFrom use the
 * same tags; a null errmsg or index is omitted on write, while ret and total are always written.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAppVideoCategoryListRandomRsp extends JceStruct {
    /**
     * Shared by every instance and read only as a type template for tag 3, so it must keep its
     * single element.
     */
    static ArrayList<VideoSummaryInfo> cache_index = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public ArrayList<VideoSummaryInfo> index = null;
    public int ret = 0;
    public String errmsg = "";
    public int total = 0;

    // Prototype element telling the decoder the list's element type
    static {
        VideoSummaryInfo videoSummaryInfo = new VideoSummaryInfo();
        cache_index.add(videoSummaryInfo);
    }

    public SGetAppVideoCategoryListRandomRsp() {
    }

    public SGetAppVideoCategoryListRandomRsp(int ret) {
        this.ret = ret;
    }

    public SGetAppVideoCategoryListRandomRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetAppVideoCategoryListRandomRsp(int ret, String errmsg, int total) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
    }

    /**
     * Arguments come in ret, errmsg, total, index order, which differs from field declaration
     * order but matches tag order.
     */
    public SGetAppVideoCategoryListRandomRsp(int ret, String errmsg, int total, ArrayList<VideoSummaryInfo> index) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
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
        ArrayList<VideoSummaryInfo> arrayList = this.index;
        if (arrayList != null) {
            baseOutputStream.write(arrayList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        this.ret = baseInputStream.read(this.ret, 0, false);
        this.errmsg = baseInputStream.readString(1, false);
        this.total = baseInputStream.read(this.total, 2, false);
        // ret and total keep their current values when their tags are absent; index takes whatever
        // the list read returns, with cache_index only guiding how elements are built.
        this.index = (ArrayList<VideoSummaryInfo>) baseInputStream.read((Object) cache_index, 3, false);
    }
}
