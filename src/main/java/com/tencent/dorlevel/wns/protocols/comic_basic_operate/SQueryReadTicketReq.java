package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with a single field, id, at tag 0. writeTo leaves it out when it is null.
 */
public final class SQueryReadTicketReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String id = "";

    public SQueryReadTicketReq() {
    }

    public SQueryReadTicketReq(String id) {
        this.id = id;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        if (this.id != null) {
            _os.O000000o(this.id, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.id = _is.O000000o(0, false);
    }
}
