/*
 * Request struct holding a context string and two int ids. writeTo maps them to JCE tags 0, 1 and
 * 2, and readFrom decodes them from the same tags, so writer and reader must keep the same
 * numbering.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CCleanUnreadMsgAllReq extends JceStruct {
    private static final long serialVersionUID = 0;

    public String context = "";
    public int contentId = 0;
    public int busId = 0;

    public CCleanUnreadMsgAllReq() {
    }

    public CCleanUnreadMsgAllReq(String context) {
        this.context = context;
    }

    public CCleanUnreadMsgAllReq(String context, int contentId) {
        this.context = context;
        this.contentId = contentId;
    }

    public CCleanUnreadMsgAllReq(String context, int contentId, int busId) {
        this.context = context;
        this.contentId = contentId;
        this.busId = busId;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // A null context is omitted from the stream. The two ints that follow are written
        // unconditionally.
        if (this.context != null) {
            output.write(this.context, 0);
        }

        output.write(this.contentId, 1);
        output.write(this.busId, 2);
    }

    @Override
    public void readFrom(JceInputStream data) {
        this.context = data.readString(0, false);
        // Each read passes the field's current value as its default, so a stream without tag 2
        // leaves busId unchanged rather than failing.
        this.contentId = data.read(this.contentId, 1, false);
        this.busId = data.read(this.busId, 2, false);
    }
}
