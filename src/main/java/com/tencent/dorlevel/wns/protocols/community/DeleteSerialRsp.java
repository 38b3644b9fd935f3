package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Response tags are ret 0, errMsg 1 and serialList 2. Each constructor fills a leading run of
 * these; the rest keep "" or null.
 */
public final class DeleteSerialRsp extends O0000Oo0
{
    private static final long serialVersionUID = 0L;
    
    public int ret = 0;
    
    public String errMsg = "";
    
    public ArrayList<SerialInfo> serialList = null;
    
    public DeleteSerialRsp()
    {
    }
    public DeleteSerialRsp(int ret)
    {
        this.ret = ret;
    }
    
    public DeleteSerialRsp(int ret, String errMsg)
    {
        this.ret = ret;
        this.errMsg = errMsg;
    }
    
    public DeleteSerialRsp(int ret, String errMsg, ArrayList<SerialInfo> serialList)
    {
        this.ret = ret;
        this.errMsg = errMsg;
        this.serialList = serialList;
    }
    
    @Override
    public void writeTo(O0000OOo _os)
    {
        // ret always goes out. errMsg and serialList are written only when non-null.
        _os.O000000o(ret, 0);
        if (errMsg != null) {
            _os.O000000o(errMsg, 1);
        }
        if (serialList != null) {
            _os.O000000o(serialList, 2);
        }
    }
    
    /**
     * One default SerialInfo in a static list, passed into the tag 2 read and shared by all
     * instances.
     */
    static ArrayList<SerialInfo> defaultSerialList = new ArrayList<SerialInfo>();
    static {
        SerialInfo tempSerialInfo = new SerialInfo();
        defaultSerialList.add(tempSerialInfo);
    }
    
    @Override
    public void readFrom(O0000O0o_2 _is)
    {
        this.ret = _is.O000000o(this.ret, 0, false);
        this.errMsg = _is.O000000o(1, false);
        this.serialList = (ArrayList<SerialInfo>)_is.O000000o((Object)defaultSerialList, 2, false);
    }
}
