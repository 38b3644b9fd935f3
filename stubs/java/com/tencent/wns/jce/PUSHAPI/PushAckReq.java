// Stand-in for the WNS SDK protocol (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the WNS protocol's group push ack (a JCE struct; fields by tag in the order its callers name them).
package com.tencent.wns.jce.PUSHAPI;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushAckReq extends JceStruct {
    public String name = "";
    public int type = 0;
    public long pushId = 0;
    public String from = "";
    public byte flags = 0;

    public PushAckReq() {
    }

    public PushAckReq(String name, int type, long pushId, String from, byte flags) {
        this.name = name;
        this.type = type;
        this.pushId = pushId;
        this.from = from;
        this.flags = flags;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (name != null) {
            os.write(name, 0);
        }
        os.write(type, 1);
        os.write(pushId, 2);
        if (from != null) {
            os.write(from, 3);
        }
        os.write(flags, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        name = is.readString(0, false);
        type = is.read(type, 1, false);
        pushId = is.read(pushId, 2, false);
        from = is.readString(3, false);
        flags = is.read(flags, 4, false);
    }
}
