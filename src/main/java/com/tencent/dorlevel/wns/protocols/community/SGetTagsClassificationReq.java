package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request with begin_index as field 0 and size as field 1. Both are always written, even at their
 * defaults.
 */
public final class SGetTagsClassificationReq
        extends O0000Oo0 {
    public int begin_index;
    public int size;

    public SGetTagsClassificationReq() {
        this.begin_index = 0;
        // size defaults to -1, not 0, so a request built without a size still sends -1.
        this.size = -1;
    }

    public SGetTagsClassificationReq(final int begin_index) {
        this.begin_index = 0;
        this.size = -1;
        this.begin_index = begin_index;
    }

    public SGetTagsClassificationReq(final int begin_index, final int size) {
        this.begin_index = 0;
        this.size = -1;
        this.begin_index = begin_index;
        this.size = size;
    }

    @Override
    public void writeTo(final O0000OOo os) {
        os.O000000o(this.begin_index, 0);
        os.O000000o(this.size, 1);
    }

    @Override
    public void readFrom(final O0000O0o_2 is) {
        this.begin_index = is.O000000o(this.begin_index, 0, false);
        this.size = is.O000000o(this.size, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
