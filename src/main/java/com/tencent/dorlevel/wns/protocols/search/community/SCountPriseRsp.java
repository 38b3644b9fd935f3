/*
 * Reply to the count request, made of a return code, an error message, a count and a state under
 * tags 0 to 3. Every tag is read as optional, so an absent numeric tag keeps that field's prior
 * value.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCountPriseRsp extends JceStruct {
    public int ret = 0;

    public String errMsg = "";

    public long prise_num = 0L;

    public int state = 0;

    public SCountPriseRsp() {
    }

    public SCountPriseRsp(int ret, String errMsg, long prise_num, int state) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.prise_num = prise_num;
        this.state = state;
    }

    /**
     * Only errMsg is conditional and is skipped when null; the three numbers are always written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.prise_num, 2);
        _os.write(this.state, 3);
    }

    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.prise_num = _is.read(this.prise_num, 2, false);
        this.state = _is.read(this.state, 3, false);
    }
}
