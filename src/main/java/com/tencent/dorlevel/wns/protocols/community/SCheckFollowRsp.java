/*
 * Holds a reply's int ret, error message and int result under JCE tags 0 to 2, and converts them
 * to and from the tagged binary form.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCheckFollowRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    public int ret = 0;

    public String errMsg = "";

    public int result = 0;


    public SCheckFollowRsp()
    {
    }

    public SCheckFollowRsp(int ret)
    {
        this.ret = ret;
    }

    public SCheckFollowRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    public SCheckFollowRsp(int ret, String errMsg, int result)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.result = result;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
        // result is written after the optional errMsg, so the tag order stays ascending whether or
        // not tag 1 is present.
        _os.write(this.result, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        // If tag 2 is missing, result keeps its prior value, which is 0 for a fresh instance.
        this.result = _is.read(this.result, 2, false);
    }

}
