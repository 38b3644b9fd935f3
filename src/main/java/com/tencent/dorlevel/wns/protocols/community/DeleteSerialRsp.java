/*
 * Response carrying a result code, an error message and a list of SerialInfo entries under tags 0,
 * 1 and 2. writeTo always emits the code and skips the message or list when null, and readFrom
 * treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class DeleteSerialRsp extends JceStruct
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
    public void writeTo(JceOutputStream _os)
    {
        _os.write(ret, 0);
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        // A null list and an empty list differ on the wire: null omits tag 2, while an empty list
        // is written with no elements.
        if (serialList != null) {
            _os.write(serialList, 2);
        }
    }
    
    /**
     * One-element prototype telling the reader to decode tag 2 as SerialInfo structs.
     */
    static ArrayList<SerialInfo> defaultSerialList = new ArrayList<SerialInfo>();
    static {
        SerialInfo tempSerialInfo = new SerialInfo();
        defaultSerialList.add(tempSerialInfo);
    }
    
    @Override
    public void readFrom(JceInputStream _is)
    {
        this.ret = _is.read(this.ret, 0, false);
        this.errMsg = _is.readString(1, false);
        this.serialList = (ArrayList<SerialInfo>)_is.read((Object)defaultSerialList, 2, false);
    }
}
