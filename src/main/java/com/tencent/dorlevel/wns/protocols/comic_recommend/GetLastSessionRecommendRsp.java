package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response whose tags run 0 to 5 in the order collectStatus, status, prompt, recommendComic, ret,
 * errmsg; writeTo and readFrom must keep the same numbers.
 */
public final class GetLastSessionRecommendRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * Holds one default RecommendComic, added in the static block when the class loads, and is the
     * object passed to every read of tag 3.
     */
    static ArrayList<RecommendComic> cache_recommendComic = new ArrayList();
    public int collectStatus = 0;
    public String errmsg = "";
    public String prompt = "";
    public ArrayList<RecommendComic> recommendComic = null;
    public int ret = 0;
    public int status = 0;

    /**
     * Each constructor sets a leading run of fields; the rest keep their initializers, so
     * recommendComic stays null unless it is passed.
     */
    public GetLastSessionRecommendRsp() {
    }

    public GetLastSessionRecommendRsp(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public GetLastSessionRecommendRsp(int collectStatus, int status) {
        this.collectStatus = collectStatus;
        this.status = status;
    }

    public GetLastSessionRecommendRsp(int collectStatus, int status, String prompt) {
        this.collectStatus = collectStatus;
        this.status = status;
        this.prompt = prompt;
    }

    public GetLastSessionRecommendRsp(int collectStatus, int status, String prompt, ArrayList<RecommendComic> recommendComic) {
        this.collectStatus = collectStatus;
        this.status = status;
        this.prompt = prompt;
        this.recommendComic = recommendComic;
    }

    public GetLastSessionRecommendRsp(int collectStatus, int status, String prompt, ArrayList<RecommendComic> recommendComic, int ret) {
        this.collectStatus = collectStatus;
        this.status = status;
        this.prompt = prompt;
        this.recommendComic = recommendComic;
        this.ret = ret;
    }

    public GetLastSessionRecommendRsp(int collectStatus, int status, String prompt, ArrayList<RecommendComic> recommendComic, int ret, String errmsg) {
        this.collectStatus = collectStatus;
        this.status = status;
        this.prompt = prompt;
        this.recommendComic = recommendComic;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.collectStatus, 0);
        output.O000000o(this.status, 1);
        output.O000000o(this.prompt, 2);
        output.O000000o(this.recommendComic, 3);
        output.O000000o(this.ret, 4);
        // errmsg is the only field skipped when null, and it is read at tag 5 with the flag
        // cleared.
        if (this.errmsg != null) {
            output.O000000o(this.errmsg, 5);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // Tags 0 to 3 are read with the flag set, ret and errmsg with it cleared; int reads pass
        // in the field's current value, 0 on a freshly built object.
        this.collectStatus = input.O000000o(this.collectStatus, 0, true);
        this.status = input.O000000o(this.status, 1, true);
        this.prompt = input.O000000o(2, true);
        this.recommendComic = (ArrayList) input.O000000o((Object) cache_recommendComic, 3, true);
        this.ret = input.O000000o(this.ret, 4, false);
        this.errmsg = input.O000000o(5, false);
    }

    static {
        cache_recommendComic.add(new RecommendComic());
    }
}
