// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's pushed message (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class STMsg extends JceStruct {
    public byte[] Data = null;
    public long AddTime = 0;
    public byte Flag = 0;
    public String MsgTag = "";

    public STMsg() {
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (Data != null) {
            os.write(Data, 0);
        }
        os.write(AddTime, 1);
        os.write(Flag, 2);
        if (MsgTag != null) {
            os.write(MsgTag, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        Data = is.read(new byte[1], 0, false);
        AddTime = is.read(AddTime, 1, false);
        Flag = is.read(Flag, 2, false);
        MsgTag = is.readString(3, false);
    }

    public byte[] getData() {
        return Data;
    }

    public void setData(byte[] data) {
        this.Data = data;
    }

    public long getAddTime() {
        return AddTime;
    }

    public void setAddTime(long addTime) {
        this.AddTime = addTime;
    }

    public byte getFlag() {
        return Flag;
    }
}
