package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * A request naming one comic and some of its section ids. Unlike the first four fields of
 * SContentDetailSvip, comic_id is written only when non-null and is read with false.
 */
public final class SGetComicSectionsInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_section_ids = new ArrayList();
    public String comic_id = "";
    public ArrayList<String> section_ids = null;

    static {
        // The cache holds one sample element so the reader knows the element type.
        cache_section_ids.add("");
    }

    public SGetComicSectionsInfoReq() {
    }

    public SGetComicSectionsInfoReq(String comic_id) {
        this.comic_id = comic_id;
    }

    /**
     * The list is kept by reference, so later changes made by the caller are what writeTo sends.
     */
    public SGetComicSectionsInfoReq(String comic_id, ArrayList<String> section_ids) {
        this.comic_id = comic_id;
        this.section_ids = section_ids;
    }

    @Override
    public void writeTo(O0000OOo plugin) {
        if (this.comic_id != null) {
            plugin.O000000o(this.comic_id, 0);
        }
        if (this.section_ids != null) {
            plugin.O000000o(this.section_ids, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 data) {
        this.comic_id = data.O000000o(0, false);
        this.section_ids = (ArrayList) data.O000000o((Object) cache_section_ids, 1, false);
    }
}
