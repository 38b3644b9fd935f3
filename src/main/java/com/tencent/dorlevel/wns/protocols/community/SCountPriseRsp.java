/*
 * Carries a reply made of ret, errMsg, prise_num and state, and encodes it in the JCE tagged
 * format under tags 0 to 3. writeTo and readFrom must give each field the same tag, or a peer
 * reads values into the wrong fields. Each constructor fills a leading run of fields in tag order
 * and leaves the rest at 0 or "".
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCountPriseRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errMsg;
    public long prise_num;
    public int ret;
    public int state;

    public SCountPriseRsp() {
        this.ret = 0;
        this.errMsg = "";
        this.prise_num = 0;
        this.state = 0;
    }

    public SCountPriseRsp(int ret) {
        this.ret = 0;
        this.errMsg = "";
        this.prise_num = 0;
        this.state = 0;
        this.ret = ret;
    }

    public SCountPriseRsp(int ret, String errMsg) {
        this.ret = 0;
        this.errMsg = "";
        this.prise_num = 0;
        this.state = 0;
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SCountPriseRsp(int ret, String errMsg, long prise_num) {
        this.ret = 0;
        this.errMsg = "";
        this.prise_num = 0;
        this.state = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.prise_num = prise_num;
    }

    public SCountPriseRsp(int ret, String errMsg, long prise_num, int state) {
        this.ret = 0;
        this.errMsg = "";
        this.prise_num = 0;
        this.state = 0;
        this.ret = ret;
        this.errMsg = errMsg;
        this.prise_num = prise_num;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.ret, 0);
        // A null errMsg is skipped, so no tag 1 is written. The numeric fields are written every
        // time.
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
        out.write(this.prise_num, 2);
        out.write(this.state, 3);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The current value is passed as the fallback, so if this optional tag is absent the field
        // keeps its value, for example 0 on a fresh object.
        this.ret = in.read(this.ret, 0, false);
        this.errMsg = in.readString(1, false);
        this.prise_num = in.read(this.prise_num, 2, false);
        this.state = in.read(this.state, 3, false);
    }
}
