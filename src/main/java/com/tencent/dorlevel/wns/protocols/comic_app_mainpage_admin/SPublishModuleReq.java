/*
 * Carries a publish-module request as a JCE struct with type at tag 0, id at tag 1 and
 * fromMultiChannel at tag 2. Its layout matches SPublishGrayReq field for field.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPublishModuleReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public int type = 0;
    public String id = "";
    public int fromMultiChannel = 0;

    public SPublishModuleReq() {
    }

    public SPublishModuleReq(int type) {
        this.type = type;
    }

    public SPublishModuleReq(int type, String id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Each shorter constructor sets a leading subset of these fields and leaves the rest at their
     * defaults: 0 for the ints and an empty string for id.
     */
    public SPublishModuleReq(int type, String id, int fromMultiChannel) {
        this.type = type;
        this.id = id;
        this.fromMultiChannel = fromMultiChannel;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.type, 0);
        // Only the string can be null, so only it is guarded. Tag 2 is still written after a
        // skipped tag 1.
        if (null != this.id) {
            os.write(this.id, 1);
        }
        os.write(this.fromMultiChannel, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The tags read here must stay equal to those in writeTo, or values land in the wrong
        // members.
        this.type = is.read(this.type, 0, false);
        this.id = is.readString(1, false);
        this.fromMultiChannel = is.read(this.fromMultiChannel, 2, false);
    }
}
