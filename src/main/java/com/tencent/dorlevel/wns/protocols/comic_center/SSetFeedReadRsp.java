package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class SSetFeedReadRsp extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public int result = 0;
    public String message = "";

    public SSetFeedReadRsp() {
    }

    public SSetFeedReadRsp(int result) {
        this.result = result;
    }

    public SSetFeedReadRsp(int result, String message) {
        this.result = result;
        this.message = message;
    }

    /**
     * result is always written under tag 0, and message under tag 1 only when it is non-null. Both
     * tags are read with false.
     */
    @Override
    public void writeTo(O0000OOo output) {
        output.O000000o(this.result, 0);
        String text = this.message;
        if (text != null) {
            output.O000000o(text, 1);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.result = input.O000000o(this.result, 0, false);
        this.message = input.O000000o(1, false);
    }
}
