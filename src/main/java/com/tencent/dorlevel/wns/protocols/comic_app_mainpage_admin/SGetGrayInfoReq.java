/*
 * Request for gray-release info, encoded as a JCE struct of three ints: type, state and
 * fromMultiChannel under tags 0, 1 and 2. All three are always written.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetGrayInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int type = 0;
    public int state = 0;
    public int fromMultiChannel = 0;

    public SGetGrayInfoReq() {
    }

    public SGetGrayInfoReq(int type) {
        this.type = type;
    }

    public SGetGrayInfoReq(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public SGetGrayInfoReq(int type, int state, int fromMultiChannel) {
        this.type = type;
        this.state = state;
        this.fromMultiChannel = fromMultiChannel;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.type, 0);
        os.write(this.state, 1);
        os.write(this.fromMultiChannel, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the field's current value as the fallback, so a tag missing from the
        // stream leaves that field unchanged, which is 0 on a new instance.
        this.type = is.read(this.type, 0, false);
        this.state = is.read(this.state, 1, false);
        this.fromMultiChannel = is.read(this.fromMultiChannel, 2, false);
    }
}
