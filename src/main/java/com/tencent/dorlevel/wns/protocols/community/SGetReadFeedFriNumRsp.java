/*
 * Response holding a status code, an error message and a map from string keys to integer values
 * under JCE tags 0, 1 and 2. The static cache map gives readFrom the key and value types for tag
 * 2, and every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetReadFeedFriNumRsp extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        // ret is always written; a null err_msg or read_fri_num leaves its tag out.
        _os.write(this.ret, 0);
        if (null != this.err_msg) {
            _os.write(this.err_msg, 1);
        }
        if (null != this.read_fri_num) {
            _os.write(this.read_fri_num, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.err_msg = _is.readString(1, false);
        this.read_fri_num = (Map<String, Integer>) _is.read((Object) cache_read_fri_num, 2, false);
    }

    static {
        // The single entry's key and value classes, String and Integer, are what the decoder uses
        // to build entries of the decoded map.
        cache_read_fri_num = new HashMap<String, Integer>();
        String obj0 = "";
        Integer obj1 = Integer.valueOf(0);
        cache_read_fri_num.put(obj0, obj1);

    }
}
