package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Holds a single int flag under number 0, always written and read back by that same number.
 */
public final class STransferXingYueCardFlag extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int flag = 0;

    public STransferXingYueCardFlag() {
    }

    public STransferXingYueCardFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.flag, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.flag = _is.O000000o(this.flag, 0, false);
    }
}
