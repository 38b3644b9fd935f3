package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetUserReadInfoRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public int ret = 0;
    public String errmsg = "";
    public int is_read = 0;

    public GetUserReadInfoRsp()
    {
    }

    public GetUserReadInfoRsp(int ret)
    {
        this.ret = ret;
    }

    public GetUserReadInfoRsp(int ret, String errmsg)
    {
        this.ret = ret;
        this.errmsg = errmsg;
    }

    public GetUserReadInfoRsp(int ret, String errmsg, int is_read)
    {
        this.ret = ret;
        this.errmsg = errmsg;
        this.is_read = is_read;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        _os.O000000o(this.ret, 0);
        // errmsg is skipped when null, while ret and is_read are always written, at tags 0 and 2.
        if (null != this.errmsg) {
            _os.O000000o(this.errmsg, 1);
        }
        _os.O000000o(this.is_read, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.ret = _is.O000000o(this.ret, 0, false);

        // No current value is passed for errmsg, so the field is replaced by whatever the reader
        // yields for tag 1.
        this.errmsg = _is.O000000o(1, false);

        this.is_read = _is.O000000o(this.is_read, 2, false);
    }
}
