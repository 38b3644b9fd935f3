/*
 * One post entry within a series list: a feeds id string at tag 0, a title at tag 1 and an int
 * data type at tag 2. Strings are omitted from the stream when null while dataType is always
 * written, and readFrom treats all three tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SerialPostInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String feedsId = "";
    public String title = "";
    public int dataType = 0;

    public SerialPostInfo() {
    }

    public SerialPostInfo(String feedsId) {
        this.feedsId = feedsId;
    }

    public SerialPostInfo(String feedsId, String title) {
        this.feedsId = feedsId;
        this.title = title;
    }

    public SerialPostInfo(String feedsId, String title, int dataType) {
        this.feedsId = feedsId;
        this.title = title;
        this.dataType = dataType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        String str = this.feedsId;
        if (str != null) {
            out.write(str, 0);
        }
        str = this.title;
        if (str != null) {
            out.write(str, 1);
        }
        out.write(this.dataType, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.feedsId = in.readString(0, false);
        this.title = in.readString(1, false);
        // dataType falls back to its current value when tag 2 is missing, so a new instance reads
        // 0.
        this.dataType = in.read(this.dataType, 2, false);
    }
}
