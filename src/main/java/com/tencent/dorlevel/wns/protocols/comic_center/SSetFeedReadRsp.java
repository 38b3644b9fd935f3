/*
 * Holds a reply of an integer result at tag 0 and a message at tag 1, encoded with JCE. The result
 * always goes out and the message only when non-null; both tags are optional when reading.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetFeedReadRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public int result = 0;
    public String message = "";

    public SSetFeedReadRsp() {
    }

    public SSetFeedReadRsp(int result) {
        this.result = result;
    }

    public SSetFeedReadRsp(int result, String message) {
        this.result = result;
        this.message = message;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.result, 0);
        String text = this.message;
        if (text != null) {
            output.write(text, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // An absent tag 0 leaves result unchanged, 0 on a new instance, since the current value is
        // the fallback.
        this.result = input.read(this.result, 0, false);
        this.message = input.readString(1, false);
    }
}
