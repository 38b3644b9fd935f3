package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Response with a medal list, a result code and a message at tags 0 to 2. The tag numbers are the
 * contract with the peer, so renumbering one breaks decoding on the other side.
 */
public final class GetUserMedalListRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    static UserMedalList cache_list = new UserMedalList();
    public UserMedalList list = null;
    public int ret_code = 0;
    public String err_msg = "";

    public GetUserMedalListRsp()
    {
    }

    public GetUserMedalListRsp(UserMedalList list)
    {
        this.list = list;
    }

    public GetUserMedalListRsp(UserMedalList list, int ret_code)
    {
        this.list = list;
        this.ret_code = ret_code;
    }

    public GetUserMedalListRsp(UserMedalList list, int ret_code, String err_msg)
    {
        this.list = list;
        this.ret_code = ret_code;
        this.err_msg = err_msg;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        // A null list or err_msg is left out of the stream, but ret_code is always written, even
        // when it is 0.
        if (null != this.list) {
            _os.O000000o(this.list, 0);
        }
        _os.O000000o(this.ret_code, 1);
        if (null != this.err_msg) {
            _os.O000000o(this.err_msg, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        // cache_list is one static instance passed on every read by every object, so never modify
        // it.
        this.list = (UserMedalList) _is.O000000o(cache_list, 0, false);

        this.ret_code = _is.O000000o(this.ret_code, 1, false);

        this.err_msg = _is.O000000o(2, false);
    }
}
