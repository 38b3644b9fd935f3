/*
 * Records one feed log entry as a JCE struct of three strings: operateTime at tag 0, user at tag 1
 * and msg at tag 2. Each is written only when non-null and read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FeedLogItemInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String msg;
    public String operateTime;
    public String user;

    /**
     * All three strings start as "", so a default instance still writes all three tags.
     */
    public FeedLogItemInfo() {
        this.operateTime = "";
        this.user = "";
        this.msg = "";
    }

    public FeedLogItemInfo(String operateTime) {
        this.operateTime = "";
        this.user = "";
        this.msg = "";
        this.operateTime = operateTime;
    }

    public FeedLogItemInfo(String operateTime, String user) {
        this.operateTime = "";
        this.user = "";
        this.msg = "";
        this.operateTime = operateTime;
        this.user = user;
    }

    /**
     * Arguments map to tags in order, operateTime to 0, user to 1 and msg to 2. Passing null for
     * any of them drops that tag when writing.
     */
    public FeedLogItemInfo(String operateTime, String user, String msg) {
        this.operateTime = "";
        this.user = "";
        this.msg = "";
        this.operateTime = operateTime;
        this.user = user;
        this.msg = msg;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.operateTime != null) {
            out.write(this.operateTime, 0);
        }
        if (this.user != null) {
            out.write(this.user, 1);
        }
        if (this.msg != null) {
            out.write(this.msg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // readString results are assigned directly, so a tag missing from the stream does not
        // restore the "" default.
        this.operateTime = in.readString(0, false);
        this.user = in.readString(1, false);
        this.msg = in.readString(2, false);
    }
}
