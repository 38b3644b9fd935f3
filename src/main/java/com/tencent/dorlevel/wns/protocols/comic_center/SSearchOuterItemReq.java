package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SSearchOuterItemReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String keyWord = "";

    public SSearchOuterItemReq() {
    }

    public SSearchOuterItemReq(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * keyWord is written under tag 0 with no null check, and readFrom passes true for that tag.
     */
    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.keyWord, 0);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.keyWord = input.O000000o(0, true);
    }
}
