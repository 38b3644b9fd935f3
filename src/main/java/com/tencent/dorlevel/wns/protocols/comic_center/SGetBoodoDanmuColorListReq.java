package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request whose only field, empty, is written under tag 0 when non-null and read back from the
 * same tag.
 */
public final class SGetBoodoDanmuColorListReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    /**
     * Defaults to "", so the no-argument form still writes tag 0.
     */
    public String empty = "";

    public SGetBoodoDanmuColorListReq() {
    }

    public SGetBoodoDanmuColorListReq(String empty) {
        this.empty = empty;
    }

    @Override
    public void writeTo(O0000OOo baseOutputStream) {
        String str = this.empty;
        if (str != null) {
            baseOutputStream.O000000o(str, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseInputStream) {
        this.empty = baseInputStream.O000000o(0, false);
    }
}
