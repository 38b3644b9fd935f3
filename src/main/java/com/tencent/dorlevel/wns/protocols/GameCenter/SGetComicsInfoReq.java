package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Carries only a list of comic ids under number 0. A null list makes no write call.
 */
public final class SGetComicsInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_comic_ids = new ArrayList();
    public ArrayList<String> comic_ids = null;

    static {
        // The cache holds one sample element so the reader knows the element type.
        cache_comic_ids.add("");
    }

    public SGetComicsInfoReq() {
    }

    /**
     * The list is stored by reference, not copied.
     */
    public SGetComicsInfoReq(ArrayList<String> comic_ids) {
        this.comic_ids = comic_ids;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        if (this.comic_ids != null) {
            plugin.O000000o(this.comic_ids, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 data) {
        this.comic_ids = (ArrayList) data.O000000o((Object) cache_comic_ids, 0, false);
    }
}
