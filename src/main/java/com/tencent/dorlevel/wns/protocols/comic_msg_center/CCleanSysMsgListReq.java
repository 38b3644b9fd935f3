/*
 * Request struct holding a context string and two int ids. writeTo puts them under JCE tags 0, 1
 * and 2, and readFrom decodes the same tags, so any change to a tag number has to be made in both
 * methods.
 */
package com.tencent.dorlevel.wns.protocols.comic_msg_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CCleanSysMsgListReq extends JceStruct {
    private static final long serialVersionUID = 0;

    public String context = "";
    public int contentId = 0;
    public int busId = 0;

    public CCleanSysMsgListReq() {
    }

    public CCleanSysMsgListReq(String context) {
        this.context = context;
    }

    public CCleanSysMsgListReq(String context, int contentId) {
        this.context = context;
        this.contentId = contentId;
    }

    public CCleanSysMsgListReq(String context, int contentId, int busId) {
        this.context = context;
        this.contentId = contentId;
        this.busId = busId;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // Only the string can be omitted. contentId and busId are always written, so a reader sees
        // tags 1 and 2 even when they are zero.
        if (this.context != null) {
            output.write(this.context, 0);
        }

        output.write(this.contentId, 1);
        output.write(this.busId, 2);
    }

    @Override
    public void readFrom(JceInputStream data) {
        this.context = data.readString(0, false);
        // The current field value is passed as the fallback, so if tag 1 is absent the field keeps
        // what it held before the call instead of raising an error.
        this.contentId = data.read(this.contentId, 1, false);
        this.busId = data.read(this.busId, 2, false);
    }
}
