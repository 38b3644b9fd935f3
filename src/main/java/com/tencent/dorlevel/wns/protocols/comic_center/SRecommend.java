package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Wire message holding one list of SRecommendItem. The list goes out under number 0 and is read
 * back from the same number.
 */
public final class SRecommend extends O0000Oo0 {
    static ArrayList<SRecommendItem> cache_vecRecommend;
    private static final long serialVersionUID = 0;
    public ArrayList<SRecommendItem> vecRecommend = null;

    public SRecommend() {
    }

    public SRecommend(ArrayList<SRecommendItem> vecRecommend) {
        this.vecRecommend = vecRecommend;
    }

    @Override
    public void writeTo(O0000OOo output) {
        // A null list is left out of the output entirely instead of being written empty.
        if (this.vecRecommend != null) {
            output.O000000o(this.vecRecommend, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.vecRecommend = (ArrayList) input.O000000o((Object) cache_vecRecommend, 0, false);
    }

    static {
        // Sample list with one default item, passed to the reader so it knows which element type
        // to build.
        cache_vecRecommend = new ArrayList();
        cache_vecRecommend.add(new SRecommendItem());
    }
}
