package com.tencent.dorlevel.wns.protocols.ComicTab;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request naming a scene, written under number 0.
 */
public final class GetSelectedTabReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String scene = "";

    public GetSelectedTabReq(String scene) {
        this.scene = scene;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null scene means nothing is written at all.
        if (this.scene != null) {
            _os.O000000o(this.scene, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.scene = _is.O000000o(0, false);
    }

    public GetSelectedTabReq() {
    }
}
