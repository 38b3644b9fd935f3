package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetOuterComicSourceListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String comicId;

    public SGetOuterComicSourceListReq() {
        this.comicId = "";
    }

    public SGetOuterComicSourceListReq(String comicId) {
        this.comicId = comicId;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null comicId writes nothing, so the output then has no field 0.
        if (this.comicId != null) {
            _os.O000000o(this.comicId, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.comicId = _is.O000000o(0, false);
    }
}
