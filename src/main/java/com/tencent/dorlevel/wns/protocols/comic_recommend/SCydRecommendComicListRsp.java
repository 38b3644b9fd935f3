package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with a list of SComicSimpleInfo at tag 0, ret at 1 and errmsg at 2.
 */
public final class SCydRecommendComicListRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * One default SComicSimpleInfo, added when the class loads, is the object passed to each read
     * of tag 0.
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
    public void writeTo(O0000OOo output) {
        // comicList starts null and is left out while still null; ret is always written.
        if (this.comicList != null) {
            output.O000000o(this.comicList, 0);
        }
        output.O000000o(this.ret, 1);
        if (this.errmsg != null) {
            output.O000000o(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // All three tags are read with the flag cleared.
        this.comicList = (ArrayList) input.O000000o((Object) cache_comicList, 0, false);
        this.ret = input.O000000o(this.ret, 1, false);
        this.errmsg = input.O000000o(2, false);
    }

    static {
        cache_comicList.add(new SComicSimpleInfo());
    }
}
