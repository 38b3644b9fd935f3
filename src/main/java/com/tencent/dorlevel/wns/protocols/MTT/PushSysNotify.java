package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Three tags, all read with the flag true. Both byte fields are written with O00000Oo and strData
 * with O000000o.
 */
public final class PushSysNotify extends O0000Oo0 {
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
    public void writeTo(O0000OOo output) {
        output.O00000Oo(this.cPriority, 0);
        output.O00000Oo(this.cType, 1);
        // strData is written without a null check. It starts as "" and is replaced by whatever
        // readFrom returns for tag 2.
        output.O000000o(this.strData, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.cPriority = input.O000000o(this.cPriority, 0, true);
        this.cType = input.O000000o(this.cType, 1, true);
        this.strData = input.O000000o(2, true);
    }
}
