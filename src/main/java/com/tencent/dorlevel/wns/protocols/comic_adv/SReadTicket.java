package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Both fields are written with no null check and read with true, under numbers 0 and 1. Both must
 * keep those numbers in both methods.
 */
public final class SReadTicket extends O0000Oo0 {
    public String comicId = "";

    public String name = "";

    public SReadTicket() {
    }

    public SReadTicket(String comicId) {
        this.comicId = comicId;
    }

    public SReadTicket(String comicId, String name) {
        this.comicId = comicId;
        this.name = name;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.comicId, 0);
        _os.O000000o(this.name, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.comicId = _is.O000000o(0, true);
        this.name = _is.O000000o(1, true);
    }

    private static final long serialVersionUID = 0l;
}
