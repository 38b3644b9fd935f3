/*
 * Request for one module's info, keyed by the string id at tag 0, with the ints state and
 * fromMultiChannel at tags 1 and 2.
 */
package com.tencent.dorlevel.wns.protocols.comic_app_mainpage_admin;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetModuleInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String id = "";
    public int state = 0;
    public int fromMultiChannel = 0;

    public SGetModuleInfoReq() {
    }

    public SGetModuleInfoReq(String id) {
        this.id = id;
    }

    public SGetModuleInfoReq(String id, int state) {
        this.id = id;
        this.state = state;
    }

    public SGetModuleInfoReq(String id, int state, int fromMultiChannel) {
        this.id = id;
        this.state = state;
        this.fromMultiChannel = fromMultiChannel;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null id is skipped rather than written, so the peer sees tag 0 as missing.
        if (this.id != null) {
            os.write(this.id, 0);
        }

        os.write(this.state, 1);
        os.write(this.fromMultiChannel, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // id is replaced by the reader's result, while both ints keep their current value when
        // their tag is absent.
        this.id = is.readString(0, false);
        this.state = is.read(this.state, 1, false);
        this.fromMultiChannel = is.read(this.fromMultiChannel, 2, false);
    }
}
