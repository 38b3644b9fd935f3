package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_cmem;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Wraps a single list of SLostUserGuideItem under number 0. A null guideList is skipped on write.
 */
public final class SLostUserGuide extends O0000Oo0 {
    public ArrayList<SLostUserGuideItem> guideList;
    private static final long serialVersionUID = 0;
    /**
     * One default item, passed to the read call in readFrom. The returned list replaces guideList.
     */
    static ArrayList<SLostUserGuideItem> cache_guideList;

    static {
        cache_guideList = new ArrayList<>();
        cache_guideList.add(new SLostUserGuideItem());
    }

    public SLostUserGuide() {
        this.guideList = null;
    }

    public SLostUserGuide(ArrayList<SLostUserGuideItem> guideList) {
        this.guideList = null;
        this.guideList = guideList;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (this.guideList != null) {
            _os.O000000o(this.guideList, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.guideList = (ArrayList) _is.O000000o((Object) cache_guideList, 0, false);
    }
}
