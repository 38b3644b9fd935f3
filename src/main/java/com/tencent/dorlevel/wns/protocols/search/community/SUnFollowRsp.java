/*
 * Holds the result of an unfollow call: a status code at tag 0 and an error message at tag 1,
 * which writeTo and readFrom keep in step. The message is written only when it is non-null.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SUnFollowRsp extends JceStruct {

    public int ret = 0;

    public String errMsg = "";

    public SUnFollowRsp() {

    }

    public SUnFollowRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }


    @Override
    public void writeTo(JceOutputStream jceOutputstream)
    {

        jceOutputstream.write(ret, 0);


        if (null != errMsg) {
            jceOutputstream.write(errMsg, 1);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputstream)
    {

        ret = (int) jceInputstream.read(ret, 0, false);

        errMsg = jceInputstream.readString(1, false);
    }

}
