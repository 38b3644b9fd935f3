/*
 * Carries an int result code at tag 0 and an error message at tag 1, encoding and decoding them as
 * a JCE struct.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SChargePowerRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * 错误码
     */
    public int ret = 0;

    /**
     * 错误信息
     */
    public String errMsg = "";

    public SChargePowerRsp()
    {
    }

    public SChargePowerRsp(int ret)
    {
        this.ret = ret;
    }

    public SChargePowerRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // ret is always written; errMsg is skipped only when null, so the default empty message
        // still appears as tag 1.
        _os.write(this.ret, 0);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
    }

}
