package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Response with ret under number 0, err_msg under 1, and a map from String keys to Integer values
 * under 2.
 */
public final class SGetReadFeedFriNumRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;

    static Map<String, Integer> cache_read_fri_num;

    public int ret = 0;
    public String err_msg = "";
    public Map<String, Integer> read_fri_num = null;

    public SGetReadFeedFriNumRsp()
    {
    }

    public SGetReadFeedFriNumRsp(int ret)
    {
        this.ret = ret;
    }

    public SGetReadFeedFriNumRsp(int ret, String err_msg)
    {
        this.ret = ret;
        this.err_msg = err_msg;
    }

    public SGetReadFeedFriNumRsp(int ret, String err_msg, Map<String, Integer> read_fri_num)
    {
        this.ret = ret;
        this.err_msg = err_msg;
        this.read_fri_num = read_fri_num;
    }

    @Override
    public void writeTo(O0000OOo _os)
    {
        _os.O000000o(this.ret, 0);
        if (null != this.err_msg) {
            _os.O000000o(this.err_msg, 1);
        }
        // A null map writes nothing under number 2, while ret is always written.
        if (null != this.read_fri_num) {
            _os.O000000o(this.read_fri_num, 2);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.err_msg = _is.O000000o(1, false);
        this.read_fri_num = (Map<String, Integer>) _is.O000000o((Object) cache_read_fri_num, 2, false);
    }

    static {
        // The shared cache map holds one default entry and is passed to the reader for
        // read_fri_num.
        cache_read_fri_num = new HashMap<String, Integer>();
        String obj0 = "";
        Integer obj1 = Integer.valueOf(0);
        cache_read_fri_num.put(obj0, obj1);

    }
}
