/*
 * Paging request holding a start index and a size, written as ints under JCE tags 0 and 1 and read
 * back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTagsClassificationReq
        extends JceStruct {
    public int begin_index;
    /**
     * size starts at -1, not 0, in every constructor that does not take it as an argument.
     */
    public int size;

    public SGetTagsClassificationReq() {
        this.begin_index = 0;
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
    public void writeTo(final JceOutputStream os) {
        os.write(this.begin_index, 0);
        os.write(this.size, 1);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        this.begin_index = is.read(this.begin_index, 0, false);
        // A missing tag keeps the current value. On a new request with neither tag present,
        // begin_index stays 0 and size stays -1.
        this.size = is.read(this.size, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
