package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Pairs an int id under number 0, always written, with a name under number 1, written only when
 * non-null.
 */
public final class SOuterSourceInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;

    public int id;
    public String name;

    public SOuterSourceInfo() {
        this.id = 0;
        this.name = "";
    }

    public SOuterSourceInfo(int id) {
        this.id = 0;
        this.name = "";
        this.id = id;
    }

    public SOuterSourceInfo(int id, String name) {
        this.id = 0;
        this.name = "";
        this.id = id;
        this.name = name;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.id, 0);
        if (this.name != null) {
            _os.O000000o(this.name, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.id = _is.O000000o(this.id, 0, false);
        this.name = _is.O000000o(1, false);
    }
}
