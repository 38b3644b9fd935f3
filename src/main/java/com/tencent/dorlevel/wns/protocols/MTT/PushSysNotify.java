/*
 * Holds a system notification made of a priority byte, a type byte and a string payload,
 * serialised as JCE tags 0, 1 and 2. All three tags are required when decoding, and writeTo emits
 * them in the same tag order.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PushSysNotify extends JceStruct {
    private static final long serialVersionUID = 0;
    public byte cPriority = (byte) 0;
    public byte cType = (byte) 0;
    public String strData = "";

    public PushSysNotify() {
    }

    public PushSysNotify(byte cPriority) {
        this.cPriority = cPriority;
    }

    public PushSysNotify(byte cPriority, byte cType) {
        this.cPriority = cPriority;
        this.cType = cType;
    }

    public PushSysNotify(byte cPriority, byte cType, String strData) {
        this.cPriority = cPriority;
        this.cType = cType;
        this.strData = strData;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.cPriority, 0);
        output.write(this.cType, 1);
        output.write(this.strData, 2);
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.cPriority = input.read(this.cPriority, 0, true);
        this.cType = input.read(this.cType, 1, true);
        // readString takes no fallback argument, so unlike the byte reads above, the field's prior
        // value plays no part in the result.
        this.strData = input.readString(2, true);
    }
}
