/*
 * Response carrying a user's medal list, a result code and an error message as JCE tags 0 to 2.
 * writeTo and readFrom must keep the same tag-to-field mapping.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserMedalListRsp extends JceStruct
{
    private static final long serialVersionUID = 0L;
    /**
     * Shared prototype the reader uses to know which struct type to build for tag 0.
     */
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
    public void writeTo(JceOutputStream _os)
    {
        // A null list writes no tag 0 at all. A null message likewise omits tag 2, while the code
        // is always written.
        if (null != this.list) {
            _os.write(this.list, 0);
        }
        _os.write(this.ret_code, 1);
        if (null != this.err_msg) {
            _os.write(this.err_msg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.list = (UserMedalList) _is.read(cache_list, 0, false);

        this.ret_code = _is.read(this.ret_code, 1, false);

        this.err_msg = _is.readString(2, false);
    }
}
