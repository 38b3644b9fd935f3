/*
 * Holds an int ret, an errmsg string and three boolean flags, serialized as JCE tags 0 to 4 in
 * constructor argument order: ret, errmsg, is_first, is_new, is_init. The flags are declared in a
 * different order, so the tag mapping lives only in writeTo and readFrom.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SAddActDurationRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    public String errmsg = "";
    public boolean is_first = false;
    public boolean is_init = false;
    public boolean is_new = false;
    public int ret = 0;

    public SAddActDurationRsp() {
    }

    public SAddActDurationRsp(int ret) {
        this.ret = ret;
    }

    public SAddActDurationRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public SAddActDurationRsp(int ret, String errmsg, boolean is_first) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.is_first = is_first;
    }

    public SAddActDurationRsp(int ret, String errmsg, boolean is_first, boolean is_new) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.is_first = is_first;
        this.is_new = is_new;
    }

    public SAddActDurationRsp(int ret, String errmsg, boolean is_first, boolean is_new, boolean is_init) {
        this.ret = ret;
        this.errmsg = errmsg;
        this.is_first = is_first;
        this.is_new = is_new;
        this.is_init = is_init;
    }

    /**
     * errmsg is the only field that can be left out, when it is null. ret and all three flags are
     * always written, so flags that are false still occupy tags 2 to 4.
     */
    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.ret, 0);
        if (this.errmsg != null) {
            outputStream.write(this.errmsg, 1);
        }
        outputStream.write(this.is_first, 2);
        outputStream.write(this.is_new, 3);
        outputStream.write(this.is_init, 4);
    }

    /**
     * Missing numeric or boolean tags keep their current values, which on a new instance are 0 and
     * false.
     */
    @Override
    public void readFrom(JceInputStream inputStream) {
        this.ret = inputStream.read(this.ret, 0, false);
        this.errmsg = inputStream.readString(1, false);
        this.is_first = inputStream.read(this.is_first, 2, false);
        this.is_new = inputStream.read(this.is_new, 3, false);
        this.is_init = inputStream.read(this.is_init, 4, false);
    }
}
