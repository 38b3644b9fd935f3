package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Nested in SComicSectionItem as field 20. Its own fields are numbered 0 to 2.
 */
public final class SComicSectionItemPlugin extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public long lWrFlag = 0;
    public String sContUrl = "";
    public short isStatusValid = 0;

    public SComicSectionItemPlugin() {
    }

    public SComicSectionItemPlugin(long lWrFlag) {
        this.lWrFlag = lWrFlag;
    }

    public SComicSectionItemPlugin(long lWrFlag, String sContUrl) {
        this.lWrFlag = lWrFlag;
        this.sContUrl = sContUrl;
    }

    public SComicSectionItemPlugin(long lWrFlag, String sContUrl, short isStatusValid) {
        this.lWrFlag = lWrFlag;
        this.sContUrl = sContUrl;
        this.isStatusValid = isStatusValid;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.lWrFlag, 0);
        // Only sContUrl is optional. lWrFlag and isStatusValid are written unconditionally, and
        // isStatusValid is a short despite its name.
        if (this.sContUrl != null) {
            _os.O000000o(this.sContUrl, 1);
        }
        _os.O000000o(this.isStatusValid, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.lWrFlag = _is.O000000o(this.lWrFlag, 0, false);
        this.sContUrl = _is.O000000o(1, false);
        this.isStatusValid = _is.O000000o(this.isStatusValid, 2, false);
    }
}
