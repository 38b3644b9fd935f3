package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * A request with a single int confId at tag 0. It is always written, so 0 goes out when unset.
 */
public final class SPublishConfReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;

    public int confId;

    public SPublishConfReq() {
        this.confId = 0;
    }

    public SPublishConfReq(int confId) {
        this.confId = 0;
        this.confId = confId;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.confId, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.confId = _is.O000000o(this.confId, 0, false);
    }

}
