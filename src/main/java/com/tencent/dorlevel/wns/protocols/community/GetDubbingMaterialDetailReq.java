/*
 * Carries a start index (begin_index) and a count (num) as JCE tags 0 and 1. writeTo writes both
 * ints in tag order, and readFrom reads them back from the same tags.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDubbingMaterialDetailReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int begin_index = 0;
    public int num = 0;

    public GetDubbingMaterialDetailReq() {
    }

    public GetDubbingMaterialDetailReq(int begin_index) {
        this.begin_index = begin_index;
    }

    public GetDubbingMaterialDetailReq(int begin_index, int num) {
        this.begin_index = begin_index;
        this.num = num;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.begin_index, 0);
        jceOutputStream.write(this.num, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both reads are optional. When a tag is absent, the value passed in, here the field's
        // current value, is returned and kept, so a stream without tag 1 leaves num at 0 on a
        // fresh instance.
        this.begin_index = jceInputStream.read(this.begin_index, 0, false);
        this.num = jceInputStream.read(this.num, 1, false);
    }
}
