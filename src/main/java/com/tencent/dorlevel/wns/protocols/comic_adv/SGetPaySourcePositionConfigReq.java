package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Single-field request. scene is always written under 0 but read with false, so a fresh instance
 * keeps 0 if nothing is read.
 */
public final class SGetPaySourcePositionConfigReq extends O0000Oo0 {
    public int scene = 0;

    public SGetPaySourcePositionConfigReq() {
    }

    public SGetPaySourcePositionConfigReq(int scene) {
        this.scene = scene;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.scene, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.scene = _is.O000000o(this.scene, 0, false);
    }

    private static final long serialVersionUID = 0l;
}
