/*
 * Response carrying a list of recommended comics, collect and status codes, a prompt string and a
 * ret/errmsg pair. writeTo emits tags 0 to 5 in ascending order, and readFrom reads them back in
 * the same order. Tags 0 to 3 are required on read, while 4 and 5 are optional. The static
 * one-element list gives the decoder the element type for tag 3.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetLastSessionRecommendRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Every readFrom call shares this list; its single RecommendComic element, added in the static
     * block, tells the decoder which type to build for each list entry.
     */
    static ArrayList<RecommendComic> cache_recommendComic = new ArrayList();
    public int collectStatus = 0;
    public String errmsg = "";
    public String prompt = "";
    public ArrayList<RecommendComic> recommendComic = null;
    public int ret = 0;
    public int status = 0;

    public GetLastSessionRecommendRsp() {
    }

    /**
     * Overloads fill leading fields in declaration order. For example, (1, 2) sets collectStatus 1
     * and status 2, and leaves prompt "" and recommendComic null.
     */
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
    public void writeTo(JceOutputStream output) {
        output.write(this.collectStatus, 0);
        output.write(this.status, 1);
        output.write(this.prompt, 2);
        output.write(this.recommendComic, 3);
        output.write(this.ret, 4);
        // errmsg is omitted when null, which readers accept because tag 5 is read as optional.
        if (this.errmsg != null) {
            output.write(this.errmsg, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.collectStatus = input.read(this.collectStatus, 0, true);
        this.status = input.read(this.status, 1, true);
        this.prompt = input.readString(2, true);
        this.recommendComic = (ArrayList) input.read((Object) cache_recommendComic, 3, true);
        // An optional int falls back to the value passed in, so reusing an instance for a message
        // without tag 4 keeps its previous ret.
        this.ret = input.read(this.ret, 4, false);
        this.errmsg = input.readString(5, false);
    }

    static {
        cache_recommendComic.add(new RecommendComic());
    }
}
