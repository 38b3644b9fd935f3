package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with ret at tag 0, errmsg at 1 and a list of SSearchComicInfo at 2, in the same order
 * as SGetComicPersonalRecommendRsp.
 */
public final class SGetSearchRecommendRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * One default SSearchComicInfo from the static block is passed to every read of tag 2.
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

    public SGetSearchRecommendRsp(int ret, String errmsg, ArrayList<SSearchComicInfo> list) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.list = list;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.ret, 0);
        if (this.errmsg != null) {
            output.O000000o(this.errmsg, 1);
        }
        if (this.list != null) {
            output.O000000o(this.list, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Every tag is read with the flag cleared.
        this.ret = input.O000000o(this.ret, 0, false);
        this.errmsg = input.O000000o(1, false);
        this.list = (ArrayList) input.O000000o((Object) cache_list, 2, false);
    }

    static {
        cache_list.add(new SSearchComicInfo());
    }
}
