/*
 * Response with ret at tag 0, errmsg at tag 1 and a list of SSearchComicInfo at tag 2, all
 * optional on read; writeTo omits a null errmsg or list.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetSearchRecommendRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The SSearchComicInfo element added in the static block gives the decoder the entry type for
     * tag 2.
     */
    static ArrayList<SSearchComicInfo> cache_list = new ArrayList();
    public String errmsg = "";
    public ArrayList<SSearchComicInfo> list = null;
    public int ret = 0;

    public SGetSearchRecommendRsp() {
    }

    public SGetSearchRecommendRsp(int ret) {
        this.ret = ret;
    }

    public SGetSearchRecommendRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    /**
     * Arguments follow tag order. For example, (0, "ok", list) fills ret, errmsg and list, while
     * (0) leaves errmsg "" and list null.
     */
    public SGetSearchRecommendRsp(int ret, String errmsg, ArrayList<SSearchComicInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.ret, 0);
        if (this.errmsg != null) {
            output.write(this.errmsg, 1);
        }
        if (this.list != null) {
            output.write(this.list, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.ret = input.read(this.ret, 0, false);
        this.errmsg = input.readString(1, false);
        this.list = (ArrayList) input.read((Object) cache_list, 2, false);
    }

    static {
        cache_list.add(new SSearchComicInfo());
    }
}
