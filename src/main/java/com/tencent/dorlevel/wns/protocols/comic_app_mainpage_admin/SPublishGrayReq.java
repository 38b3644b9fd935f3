/*
 * Carries a publish-gray request as a JCE struct made of a type, an id string and a
 * fromMultiChannel int, bound to tags 0, 1 and 2. writeTo and readFrom must use the same tags so
 * both sides agree on the wire.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishGrayReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int type = 0;
    public String id = "";
    public int fromMultiChannel = 0;

    public SPublishGrayReq() {
    }

    public SPublishGrayReq(int type) {
        this.type = type;
    }

    public SPublishGrayReq(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public SPublishGrayReq(int type, String id, int fromMultiChannel) {
        this.type = type;
        this.id = id;
        this.fromMultiChannel = fromMultiChannel;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The ints are always written. Only id is skipped when it is null, which leaves tag 1 out
        // of the stream.
        os.write(this.type, 0);
        if (null != this.id) {
            os.write(this.id, 1);
        }
        os.write(this.fromMultiChannel, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each int read passes the field's current value as its default and false as the required
        // flag, so a missing tag leaves the field unchanged.
        this.type = is.read(this.type, 0, false);
        this.id = is.readString(1, false);
        this.fromMultiChannel = is.read(this.fromMultiChannel, 2, false);
    }
}
