/*
 * Returns a video token result: a status at tag 0, a message at tag 1, an STxVideoInnerToken at
 * tag 2 and a boolean flag at tag 3. writeTo skips the message and token when they are null but
 * always writes the status and flag. readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.tvk;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetTxVideoTokenRsp extends JceStruct {

    public int ret = 0;

    public String err_msg = "";

    static STxVideoInnerToken cache_token;
    public STxVideoInnerToken token = null;

    public boolean b_new = false;

    public SGetTxVideoTokenRsp() {

    }

    public SGetTxVideoTokenRsp(int ret, String err_msg, STxVideoInnerToken token, boolean b_new)
    {
        this.ret = ret;
        this.err_msg = err_msg;
        this.token = token;
        this.b_new = b_new;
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

        jceOutputstream.write(b_new, 3);
    }


    @Override
    public void readFrom(JceInputStream jceInputstream)
    {

        ret = (int) jceInputstream.read(ret, 0, false);

        err_msg = jceInputstream.readString(1, false);


        // The nested token is decoded through STxVideoInnerToken.readFrom, which requires its own
        // tags 1 and 2. A token present here without those tags therefore fails the whole decode.
        token = (STxVideoInnerToken) jceInputstream.read(cache_token, 2, false);

        b_new = jceInputstream.read(b_new, 3, false);

    }

    static {
        cache_token = new STxVideoInnerToken();
    }
}
