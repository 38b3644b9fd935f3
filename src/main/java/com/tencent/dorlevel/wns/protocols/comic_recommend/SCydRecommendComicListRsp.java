/*
 * Response holding a list of SComicSimpleInfo plus a ret code and an errmsg. All three tags are
 * optional: writeTo omits a null list or errmsg, and readFrom tolerates their absence.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SCydRecommendComicListRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Its one SComicSimpleInfo element, added in the static block, tells the decoder which struct
     * to build for each entry of tag 0.
     */
    static ArrayList<SComicSimpleInfo> cache_comicList = new ArrayList();
    public ArrayList<SComicSimpleInfo> comicList = null;
    public String errmsg = "";
    public int ret = 0;

    public SCydRecommendComicListRsp() {
    }

    public SCydRecommendComicListRsp(ArrayList<SComicSimpleInfo> comicList) {
        this.comicList = comicList;
    }

    public SCydRecommendComicListRsp(ArrayList<SComicSimpleInfo> comicList, int ret) {
        this.comicList = comicList;
        this.ret = ret;
    }

    public SCydRecommendComicListRsp(ArrayList<SComicSimpleInfo> comicList, int ret, String errmsg) {
        this.comicList = comicList;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        if (this.comicList != null) {
            output.write(this.comicList, 0);
        }
        // ret is always written at tag 1, between the optional list and errmsg, matching the read
        // order below.
        output.write(this.ret, 1);
        if (this.errmsg != null) {
            output.write(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.comicList = (ArrayList) input.read((Object) cache_comicList, 0, false);
        this.ret = input.read(this.ret, 1, false);
        this.errmsg = input.readString(2, false);
    }

    static {
        cache_comicList.add(new SComicSimpleInfo());
    }
}
