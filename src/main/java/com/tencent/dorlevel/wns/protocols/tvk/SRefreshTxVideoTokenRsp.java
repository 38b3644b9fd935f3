/*
 * Carries the reply to a token refresh: a status code at tag 0, a message at tag 1 and an
 * STxVideoInnerToken at tag 2. The status is always written and the other two only when non-null.
 * readFrom takes all three as optional, so a reply holding only a status still decodes. The layout
 * matches SGetTxVideoTokenRsp without the tag 3 flag.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRefreshTxVideoTokenRsp extends JceStruct {

    public int ret = 0;

    public String err_msg = "";

    static STxVideoInnerToken cache_token;
    public STxVideoInnerToken token = null;

    public SRefreshTxVideoTokenRsp() {

    }

    public SRefreshTxVideoTokenRsp(int ret, String err_msg, STxVideoInnerToken token)
    {
        this.ret = ret;
        this.err_msg = err_msg;
        this.token = token;
    }


    @Override
    public void writeTo(JceOutputStream jceOutputstream)
    {

        jceOutputstream.write(ret, 0);


        if (null != err_msg) {
            jceOutputstream.write(err_msg, 1);
        }


        if (null != token) {
            jceOutputstream.write(token, 2);
        }
    }


    @Override
    public void readFrom(JceInputStream jceInputstream)
    {

        ret = (int) jceInputstream.read(ret, 0, false);

        err_msg = jceInputstream.readString(1, false);


        token = (STxVideoInnerToken) jceInputstream.read(cache_token, 2, false);
    }

    static {
        cache_token = new STxVideoInnerToken();
    }
}
