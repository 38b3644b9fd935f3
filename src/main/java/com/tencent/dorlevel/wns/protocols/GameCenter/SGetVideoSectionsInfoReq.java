package com.tencent.dorlevel.wns.protocols.GameCenter;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request naming one video and its section ids. Each field is written only when non-null, so a
 * default-built request carries only the empty video_id.
 */
public final class SGetVideoSectionsInfoReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static ArrayList<String> cache_section_ids;
    public ArrayList<String> section_ids;
    public String video_id;

    static {
        cache_section_ids = new ArrayList();
        cache_section_ids.add("");
    }

    public SGetVideoSectionsInfoReq() {
        this.video_id = "";
        this.section_ids = null;
    }

    public SGetVideoSectionsInfoReq(String video_id) {
        this.video_id = "";
        this.section_ids = null;
        this.video_id = video_id;
    }

    public SGetVideoSectionsInfoReq(String video_id, ArrayList<String> section_ids) {
        this.video_id = "";
        this.section_ids = null;
        this.video_id = video_id;
        this.section_ids = section_ids;
    }

    @Override
    public void writeTo(O0000OOo out) {
        if (this.video_id != null) {
            out.O000000o(this.video_id, 0);
        }
        if (this.section_ids != null) {
            out.O000000o(this.section_ids, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.video_id = in.O000000o(0, false);
        this.section_ids = (ArrayList) in.O000000o((Object) cache_section_ids, 1, false);
    }
}
