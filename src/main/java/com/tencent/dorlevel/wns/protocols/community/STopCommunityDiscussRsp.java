/*
 * Reply to the discussion request: a return code at tag 0 and an error text at tag 1. The text is
 * omitted from the stream when null, and both tags are read back as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STopCommunityDiscussRsp extends JceStruct {
    /**
     * 返回码
     */
    public int ret = 0;
    /**
     * 错误内容
     */
    public String errmsg = "";
    private static final long serialVersionUID = 0L;

    public STopCommunityDiscussRsp() {
    }

    public STopCommunityDiscussRsp(int ret) {
        this.ret = ret;
    }

    /**
     * The two values map straight onto tags 0 and 1 in writeTo.
     */
    public STopCommunityDiscussRsp(int ret, String errmsg) {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(ret, 0);
        if (errmsg != null) {
            _os.write(errmsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        ret = _is.read(ret, 0, false);
        errmsg = _is.readString(1, false);
    }
}
