package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SGetQQWhetherPushComicReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int placeholder;

    public SGetQQWhetherPushComicReq() {
        this.placeholder = 0;
    }

    public SGetQQWhetherPushComicReq(int placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // This is the only field, and it is written under number 0 even when it is 0.
        _os.O000000o(this.placeholder, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.placeholder = _is.O000000o(this.placeholder, 0, false);
    }
}
