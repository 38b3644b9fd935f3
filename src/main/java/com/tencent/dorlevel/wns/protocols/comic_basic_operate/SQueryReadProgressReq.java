package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Request with comicId at tag 0 and sectionReaded at tag 1. writeTo and readFrom must keep these
 * tags in step. A null field is left out of the stream.
 */
public final class SQueryReadProgressReq extends O0000Oo0 {
    static ArrayList<SSectionReaded> cache_sectionReaded = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String comicId = "";
    public ArrayList<SSectionReaded> sectionReaded = null;

    public SQueryReadProgressReq() {
    }

    public SQueryReadProgressReq(String comicId) {
        this.comicId = comicId;
    }

    public SQueryReadProgressReq(String comicId, ArrayList<SSectionReaded> sectionReaded) {
        this.comicId = comicId;
        this.sectionReaded = sectionReaded;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (this.comicId != null) {
            _os.O000000o(this.comicId, 0);
        }
        if (this.sectionReaded != null) {
            _os.O000000o(this.sectionReaded, 1);
        }
    }

    static {
        // This runs after cache_sectionReaded's own initializer, so the element stays in the list.
        // If the static block moved above that declaration, the initializer would then replace the
        // list with an empty one.
        SSectionReaded tmp_elem1 = new SSectionReaded();
        cache_sectionReaded.add(tmp_elem1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.comicId = _is.O000000o(0, false);
        this.sectionReaded = (ArrayList) _is.O000000o((Object) cache_sectionReaded, 1, false);
    }
}
