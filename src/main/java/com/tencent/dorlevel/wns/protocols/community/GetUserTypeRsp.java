package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

public final class GetUserTypeRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    public int ret_code = 0;
    public String err_msg = "";
    public int user_type = 0;

    public GetUserTypeRsp()
    {
    }

    public GetUserTypeRsp(int ret_code)
    {
        this.ret_code = ret_code;
    }

    public GetUserTypeRsp(int ret_code, String err_msg)
    {
        this.ret_code = ret_code;
        this.err_msg = err_msg;
    }

    public GetUserTypeRsp(int ret_code, String err_msg, int user_type)
    {
        this.ret_code = ret_code;
        this.err_msg = err_msg;
        this.user_type = user_type;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        _os.O000000o(this.ret_code, 0);
        // Only err_msg may be missing from the stream. ret_code and user_type are written even at
        // their 0 defaults.
        if (null != this.err_msg) {
            _os.O000000o(this.err_msg, 1);
        }
        _os.O000000o(this.user_type, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.ret_code = _is.O000000o(this.ret_code, 0, false);

        // Unlike the int reads, no current value is passed here, so err_msg is overwritten with
        // the reader's result for tag 1.
        this.err_msg = _is.O000000o(1, false);

        this.user_type = _is.O000000o(this.user_type, 2, false);
    }
}
