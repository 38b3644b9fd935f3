/*
 * Holds a reply carrying a count and a list of video summaries, encoded as JCE tags 0 to 3: ret,
 * errmsg, total and list. writeTo skips errmsg or list when either is null. readFrom decodes the
 * list using a shared one-element static list as the element template. total here defaults to 0,
 * unlike the 10 used by the matching request class.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetVideoBelongCategoryWorksRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by every instance; the static block gives it one VideoSummaryInfo so that readFrom
     * can decode the entries of tag 3.
     */
    static ArrayList<VideoSummaryInfo> cache_list = new ArrayList<>();
    public int ret;
    public String errmsg;
    public int total;
    public ArrayList<VideoSummaryInfo> list;

    public SGetVideoBelongCategoryWorksRsp() {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.list = null;
    }

    public SGetVideoBelongCategoryWorksRsp(int ret) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.list = null;
        this.ret = ret;
    }

    public SGetVideoBelongCategoryWorksRsp(int ret, String errmsg) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.list = null;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetVideoBelongCategoryWorksRsp(int ret, String errmsg, int total) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.list = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
    }

    public SGetVideoBelongCategoryWorksRsp(int ret, String errmsg, int total, ArrayList<VideoSummaryInfo> list) {
        this.ret = 0;
        this.errmsg = "";
        this.total = 0;
        this.list = null;
        this.ret = ret;
        this.errmsg = errmsg;
        this.total = total;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (this.errmsg != null) {
            _os.write(this.errmsg, 1);
        }

        _os.write(this.total, 2);
        // A null list leaves tag 3, the last tag, out of the stream.
        if (this.list != null) {
            _os.write(this.list, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errmsg = _is.readString(1, false);
        // total keeps its current value when tag 2 is absent; for a new instance that is 0.
        this.total = _is.read(this.total, 2, false);
        this.list = (ArrayList)_is.read((Object)cache_list, 3, false);
    }

    static {
        cache_list.add(new VideoSummaryInfo());
    }
}
