/*
 * Response record with a return code, an error message, a long collectNum and an int state under
 * JCE tags 0 to 3. writeTo and readFrom walk the tags in the same order, and errMsg is skipped on
 * write when null.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCollectFeedRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Fields are declared in a different order from their tags; only the tag numbers in writeTo
     * and readFrom decide the wire layout.
     */
    public long collectNum = 0;
    public String errMsg = "";
    public int ret = 0;
    public int state = 0;

    public SCollectFeedRsp() {
    }

    public SCollectFeedRsp(int ret) {
        this.ret = ret;
    }

    public SCollectFeedRsp(int ret, String errMsg) {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SCollectFeedRsp(int ret, String errMsg, long collectNum) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.collectNum = collectNum;
    }

    public SCollectFeedRsp(int ret, String errMsg, long collectNum, int state) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.collectNum = collectNum;
        this.state = state;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        String str = this.errMsg;
        if (str != null) {
            _os.write(str, 1);
        }
        // collectNum is written as a long, so counts beyond the int range survive the round trip.
        _os.write(this.collectNum, 2);
        _os.write(this.state, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, false);
        // errMsg takes readString's result directly, with no fallback to its current value.
        this.errMsg = _is.readString(1, false);
        this.collectNum = _is.read(this.collectNum, 2, false);
        this.state = _is.read(this.state, 3, false);
    }
}
