/*
 * Carries one String, type, under JCE tag 0. writeTo skips the tag when type is null. readFrom
 * fetches it with readString instead of the default-taking read used for ints.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDubbingWorksTableReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String type = "";

    public GetDubbingWorksTableReq() {
    }

    public GetDubbingWorksTableReq(String type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.type != null) {
            jceOutputStream.write(this.type, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString takes no fallback value, so a missing tag 0 can leave type null. writeTo
        // already copes with that by not writing the tag.
        this.type = jceInputStream.readString(0, false);
    }
}
