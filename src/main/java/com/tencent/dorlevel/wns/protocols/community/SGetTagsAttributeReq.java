package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with one int, written and read as field 0. Both methods must keep that number.
 */
public final class SGetTagsAttributeReq
        extends O0000Oo0 {
    public int classification_id;

    public SGetTagsAttributeReq() {
        this.classification_id = 0;
    }

    public SGetTagsAttributeReq(final int classification_id) {
        this.classification_id = 0;
        this.classification_id = classification_id;
    }

    @Override
    public void writeTo(final O0000OOo os) {
        os.O000000o(this.classification_id, 0);
    }

    @Override
    public void readFrom(final O0000O0o_2 is) {
        this.classification_id = is.O000000o(this.classification_id, 0, false);
    }

    private static final long serialVersionUID = 0L;
}
