/*
 * Paged request record: an SUinSession at JCE tag 0 plus the ints pageIndex and pageSize at tags 1
 * and 2. writeTo and readFrom walk the tags in the same order, so any new field needs an unused
 * tag on both sides.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetDiscussDetailListReq extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type template for the struct at tag 0. The reader builds the session from it rather than
     * filling the existing field object.
     */
    static SUinSession cache_session = new SUinSession();
    public SUinSession session = null;
    public int pageIndex = 0;
    public int pageSize = 0;

    public SGetDiscussDetailListReq() {
    }

    public SGetDiscussDetailListReq(SUinSession session) {
        this.session = session;
    }

    public SGetDiscussDetailListReq(SUinSession session, int pageIndex) {
        this.session = session;
        this.pageIndex = pageIndex;
    }

    public SGetDiscussDetailListReq(SUinSession session, int pageIndex, int pageSize) {
        this.session = session;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream output) {
        SUinSession session = this.session;
        if (session != null) {
            output.write(session, 0);
        }
        // Both ints are always written, even when 0, so 0 goes on the wire explicitly.
        output.write(this.pageIndex, 1);
        output.write(this.pageSize, 2);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream input) {
        this.session = (SUinSession) input.read(cache_session, 0, false);
        // Each int read falls back to the field's current value when its tag is missing. For
        // example, a stream holding only tag 1 = 3 leaves pageSize at 0 on a fresh instance.
        this.pageIndex = input.read(this.pageIndex, 1, false);
        this.pageSize = input.read(this.pageSize, 2, false);
    }
}
