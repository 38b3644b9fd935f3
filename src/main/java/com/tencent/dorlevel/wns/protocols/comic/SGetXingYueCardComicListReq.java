package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * index goes out under number 0 and listSize under number 1, both written even when zero.
 */
public final class SGetXingYueCardComicListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0L;

    public int index = 0;

    public int listSize = 0;

    public SGetXingYueCardComicListReq() {
    }

    public SGetXingYueCardComicListReq(final int index) {
        this.index = index;
    }

    public SGetXingYueCardComicListReq(final int index, final int listSize) {
        this.index = index;
        this.listSize = listSize;
    }

    @Override
    public void writeTo(final O0000OOo _os) {
        _os .O000000o(this.index, 0);
        _os .O000000o(this.listSize, 1);
    }

    @Override
    public void readFrom(final O0000O0o_2 _is) {
        // Read with the same numbers as writeTo, passing the current values.
        this.index = _is .O000000o(this.index, 0, false);
        this.listSize = _is .O000000o(this.listSize, 1, false);
    }
}
