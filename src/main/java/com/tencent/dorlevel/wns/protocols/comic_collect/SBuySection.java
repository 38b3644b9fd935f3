package com.tencent.dorlevel.wns.protocols.comic_collect;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Two-field record written at tags 0 and 1. The tag numbers must stay in step with the peer's
 * definition of this struct.
 */
public final class SBuySection extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String sectionId = "";
    public int sectionSeq = 0;

    public SBuySection() {
    }

    public SBuySection(String sectionId) {
        this.sectionId = sectionId;
    }

    public SBuySection(String sectionId, int sectionSeq) {
        this.sectionId = sectionId;
        this.sectionSeq = sectionSeq;
    }

    @Override
    public void writeTo(O0000OOo _os) {
        // A null sectionId writes nothing, so the reader sees tag 0 as absent.
        if (this.sectionId != null) {
            _os.O000000o(this.sectionId, 0);
        }
        _os.O000000o(this.sectionSeq, 1);
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.sectionId = _is.O000000o(0, false);
        this.sectionSeq = _is.O000000o(this.sectionSeq, 1, false);
    }
}
