package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response with a list of SRecommendVideo at tag 0, ret at 1 and errmsg at 2, the same layout as
 * SCydRecommendComicListRsp.
 */
public final class SGetPersonalRecommendRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * One default SRecommendVideo, added when the class loads, is passed to every read of tag 0.
     */
    static ArrayList<SRecommendVideo> cache_recommendList = new ArrayList();
    public String errmsg = "";
    public ArrayList<SRecommendVideo> recommendList = null;
    public int ret = 0;

    public SGetPersonalRecommendRsp() {
    }

    public SGetPersonalRecommendRsp(ArrayList<SRecommendVideo> recommendList) {
        this.recommendList = recommendList;
    }

    public SGetPersonalRecommendRsp(ArrayList<SRecommendVideo> recommendList, int ret) {
        this.recommendList = recommendList;
        this.ret = ret;
    }

    public SGetPersonalRecommendRsp(ArrayList<SRecommendVideo> recommendList, int ret, String errmsg) {
        this.recommendList = recommendList;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // Both reference fields are skipped when null; ret is always written.
        if (this.recommendList != null) {
            output.O000000o(this.recommendList, 0);
        }
        output.O000000o(this.ret, 1);
        if (this.errmsg != null) {
            output.O000000o(this.errmsg, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.recommendList = (ArrayList) input.O000000o((Object) cache_recommendList, 0, false);
        this.ret = input.O000000o(this.ret, 1, false);
        this.errmsg = input.O000000o(2, false);
    }

    static {
        cache_recommendList.add(new SRecommendVideo());
    }
}
