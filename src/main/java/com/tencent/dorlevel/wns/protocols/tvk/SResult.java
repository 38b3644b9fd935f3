/*
 * Pairs an int status with an error message, using tag 0 for the status and tag 1 for the message.
 * It is nested at tag 0 of SGetVipStatusRsp, and a null message is left off the wire.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SResult extends JceStruct {

    public int ret = 0;

    public String err_msg = "";

    public SResult() {

    }

    public SResult(int ret, String err_msg)
    {
        this.ret = ret;
        this.err_msg = err_msg;
    }


    @Override
    public void writeTo(JceOutputStream jceOutputstream)
    {

        jceOutputstream.write(ret, 0);


        if (null != err_msg) {
            jceOutputstream.write(err_msg, 1);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputstream)
    {

        ret = (int) jceInputstream.read(ret, 0, false);

        err_msg = jceInputstream.readString(1, false);
    }

}
