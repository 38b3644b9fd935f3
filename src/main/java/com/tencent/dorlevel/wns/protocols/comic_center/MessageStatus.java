/*
 * Pairs an int status with a startTime string as a JCE struct at tags 0 and 1. status is always
 * written, and startTime only when it is non-null. Both are optional on read, and startTime is
 * kept as text with no parsing.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MessageStatus extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int status;
    public String startTime;

    public MessageStatus() {
        this.status = 0;
        this.startTime = "";
    }

    public MessageStatus(int status) {
        this.status = 0;
        this.startTime = "";
        this.status = status;
    }

    public MessageStatus(int status, String startTime) {
        this.status = 0;
        this.startTime = "";
        this.status = status;
        this.startTime = startTime;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.status, 0);
        if (this.startTime != null) {
            outputStream.write(this.startTime, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // The current status is passed as the default, so a missing tag 0 keeps it, whereas
        // startTime is replaced by whatever the read returns.
        this.status = inputStream.read(this.status, 0, false);
        this.startTime = inputStream.readString(1, false);
    }
}
