package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two ints under tags 0 and 1, both always written even when zero. A missing tag on read keeps the
 * current value.
 */
public final class STagSource extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static int cache_adminSource;
    static int cache_tagLibSource;
    public int adminSource = 0;
    public int tagLibSource = 0;

    public STagSource() {
    }

    public STagSource(int adminSource) {
        this.adminSource = adminSource;
    }

    public STagSource(int adminSource, int tagLibSource) {
        this.adminSource = adminSource;
        this.tagLibSource = tagLibSource;
    }

    @Override
    public final void writeTo(O0000OOo _os) {
        _os.O000000o(this.adminSource, 0);
        _os.O000000o(this.tagLibSource, 1);
    }

    @Override
    public final void readFrom(O0000O0o_2 _is) {
        this.adminSource = _is.O000000o(this.adminSource, 0, false);
        this.tagLibSource = _is.O000000o(this.tagLibSource, 1, false);
    }
}
