/*
 * Response with a result code, an error message and a user type value, serialized as JCE tags 0 to
 * 2 in that order by writeTo and read back by tag in readFrom.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserTypeRsp extends JceStruct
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

    /**
     * Each shorter constructor sets a prefix of these three fields; the rest stay at 0 or the
     * empty string.
     */
    public GetUserTypeRsp(int ret_code, String err_msg, int user_type)
    {
        this.ret_code = ret_code;
        this.err_msg = err_msg;
        this.user_type = user_type;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.ret_code, 0);
        // Only the message can be null, and then tag 1 is left out of the stream.
        if (null != this.err_msg) {
            _os.write(this.err_msg, 1);
        }
        _os.write(this.user_type, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret_code = _is.read(this.ret_code, 0, false);

        this.err_msg = _is.readString(1, false);

        this.user_type = _is.read(this.user_type, 2, false);
    }
}
