package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Id under tag 0, always written. Name under tag 1, skipped when null.
 */
public final class STagsAttribute extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    public int id = 0;
    public String name = "";

    public STagsAttribute() {
    }

    public STagsAttribute(int id) {
        this.id = id;
    }

    public STagsAttribute(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public final void writeTo(O0000OOo _os) {
        _os.O000000o(this.id, 0);
        if (this.name != null) {
            _os.O000000o(this.name, 1);
        }
    }

    @Override
    public final void readFrom(O0000O0o_2 _is) {
        this.id = _is.O000000o(this.id, 0, false);
        // name takes the reader's result without a fallback to its current value.
        this.name = _is.O000000o(1, false);
    }
}
