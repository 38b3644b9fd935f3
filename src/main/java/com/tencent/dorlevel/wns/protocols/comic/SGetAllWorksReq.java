/*
 * Request message with a string and two longs under JCE tags 0 to 2, written and read in the same
 * tag order.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAllWorksReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String moduleId;
    public long lastSeq;
    public long pageSize;

    /**
     * The defaults are "", 0 and 10, so a request built with no arguments encodes tag 0 as "", tag
     * 1 as 0 and tag 2 as 10.
     */
    public SGetAllWorksReq() {
        this.moduleId = "";
        this.lastSeq = 0L;
        this.pageSize = 10L;
    }

    public SGetAllWorksReq(String moduleId) {
        this.moduleId = "";
        this.lastSeq = 0L;
        this.pageSize = 10L;
        this.moduleId = moduleId;
    }

    public SGetAllWorksReq(String moduleId, long lastSeq) {
        this.moduleId = "";
        this.lastSeq = 0L;
        this.pageSize = 10L;
        this.moduleId = moduleId;
        this.lastSeq = lastSeq;
    }

    public SGetAllWorksReq(String moduleId, long lastSeq, long pageSize) {
        this.moduleId = "";
        this.lastSeq = 0L;
        this.pageSize = 10L;
        this.moduleId = moduleId;
        this.lastSeq = lastSeq;
        this.pageSize = pageSize;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null moduleId is skipped, which leaves tag 0 absent. The two longs are always written.
        if (this.moduleId != null) {
            out.write(this.moduleId, 0);
        }

        out.write(this.lastSeq, 1);
        out.write(this.pageSize, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.moduleId = in.readString(0, false);
        // If tag 1 or 2 is missing, the field keeps its existing value. For example, pageSize
        // stays 10 on a freshly constructed instance.
        this.lastSeq = in.read(this.lastSeq, 1, false);
        this.pageSize = in.read(this.pageSize, 2, false);
    }
}
