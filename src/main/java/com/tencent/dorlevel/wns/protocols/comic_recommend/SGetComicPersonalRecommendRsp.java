/*
 * Response returning a list of SRecommendComic at tag 2, after a ret code at tag 0 and an errmsg
 * at tag 1. As in SGetSearchRecommendRsp, ret and errmsg come before the list. Every tag is
 * optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetComicPersonalRecommendRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The SRecommendComic element added in the static block gives the decoder the entry type for
     * tag 2.
     */
    static ArrayList<SRecommendComic> cache_data = new ArrayList();
    public ArrayList<SRecommendComic> data = null;
    public String errmsg = "";
    public int ret = 0;

    public SGetComicPersonalRecommendRsp() {
    }

    public SGetComicPersonalRecommendRsp(int ret) {
        this.ret = ret;
    }

    public SGetComicPersonalRecommendRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SGetComicPersonalRecommendRsp(int ret, String errmsg, ArrayList<SRecommendComic> data) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        // A null data list is left out of the message rather than written as empty.
        if (this.data != null) {
            output.write(this.data, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.data = (ArrayList) input.read((Object) cache_data, 2, false);
    }

    static {
        cache_data.add(new SRecommendComic());
    }
}
