/*
 * Holds an integer result code under JCE tag 0 and an error message under tag 1, and writes them
 * to or reads them from the JCE tagged binary format.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SResult extends JceStruct {
    private static final long serialVersionUID = 0;

    public int ret = 0;
    public String err_msg = "";

    public SResult() {
    }

    public SResult(int ret) {
        this.ret = ret;
    }

    public SResult(int ret, String err_msg) {
        this.ret = ret;
        this.err_msg = err_msg;
    }


    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.ret, 0);
        // A null message is skipped rather than written, so tag 1 is then absent from the output.
        if (null != this.err_msg) {
            os.write(this.err_msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.ret = is.read(this.ret, 0, false);
        this.err_msg = is.readString(1, false);
    }

}
