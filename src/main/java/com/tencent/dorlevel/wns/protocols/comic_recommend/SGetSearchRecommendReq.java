package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request holding only a list of strings, filterList, under tag 0.
 */
public final class SGetSearchRecommendReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * Holds a single empty string added when the class loads; it is passed to each read of tag 0.
     */
    static ArrayList<String> cache_filterList = new ArrayList();
    public ArrayList<String> filterList = null;

    public SGetSearchRecommendReq() {
    }

    public SGetSearchRecommendReq(ArrayList<String> filterList) {
        this.filterList = filterList;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // A null filterList writes nothing at all.
        if (this.filterList != null) {
            output.O000000o(this.filterList, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.filterList = (ArrayList) input.O000000o((Object) cache_filterList, 0, false);
    }

    static {
        cache_filterList.add("");
    }
}
