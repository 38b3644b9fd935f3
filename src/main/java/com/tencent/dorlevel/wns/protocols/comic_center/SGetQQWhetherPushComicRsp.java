/*
 * Holds the reply to the push-status query: three ints, status, result and ret, at JCE tags 0 to
 * 2, followed by an errmsg string at tag 3. Here the result code ret sits at tag 2 and not at tag
 * 0, so any peer must match fields by their tag numbers.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetQQWhetherPushComicRsp extends JceStruct {
    private static final long serialVersionUID = 0;
    public String errmsg;
    public int result;
    public int ret;
    public int status;

    public SGetQQWhetherPushComicRsp() {
        this.status = 0;
        this.result = 0;
        this.ret = 0;
        this.errmsg = "";
    }

    /**
     * The one-argument constructor sets status, not ret; result and ret start at 0 and errmsg
     * starts as an empty string.
     */
    public SGetQQWhetherPushComicRsp(int status) {
        this.result = 0;
        this.ret = 0;
        this.errmsg = "";
        this.status = status;
    }

    public SGetQQWhetherPushComicRsp(int status, int result) {
        this.ret = 0;
        this.errmsg = "";
        this.status = status;
        this.result = result;
    }

    public SGetQQWhetherPushComicRsp(int status, int result, int ret) {
        this.errmsg = "";
        this.status = status;
        this.result = result;
        this.ret = ret;
    }

    public SGetQQWhetherPushComicRsp(int status, int result, int ret, String errmsg) {
        this.status = status;
        this.result = result;
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
        _os.write(this.result, 1);
        _os.write(this.ret, 2);
        // errmsg is the only field that can be left out, and only when it is null; the three ints
        // are always written.
        if (this.errmsg != null) {
            _os.write(this.errmsg, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.status = _is.read(this.status, 0, false);
        this.result = _is.read(this.result, 1, false);
        this.ret = _is.read(this.ret, 2, false);
        this.errmsg = _is.readString(3, false);
    }
}
