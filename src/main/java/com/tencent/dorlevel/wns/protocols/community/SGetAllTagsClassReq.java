/*
 * Paged request for tag classes: a start index and a size, always written as JCE int tags 0 and 1
 * and read back as optional, with their current values as fallbacks.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAllTagsClassReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int begin_index = 0;
    /**
     * Defaults to -1, which writeTo sends as is when no size is given to a constructor.
     */
    public int size = -1;

    public SGetAllTagsClassReq() {
    }

    public SGetAllTagsClassReq(int begin_index) {
        this.begin_index = begin_index;
    }

    public SGetAllTagsClassReq(int begin_index, int size) {
        this.begin_index = begin_index;
        this.size = size;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.begin_index, 0);
        os.write(this.size, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.begin_index = is.read(this.begin_index, 0, false);
        this.size = is.read(this.size, 1, false);
    }
}
