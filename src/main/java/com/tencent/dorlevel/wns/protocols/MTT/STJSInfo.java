package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class STJSInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    static ArrayList<STJSPDInfo> defaultVSTPDInfo = new ArrayList();
    public byte cJSEvent = (byte) 0;
    public int iJSQD = 0;
    public ArrayList<STJSPDInfo> vSTPDInfo = null;

    static {
        // The shared read default gets exactly one STJSPDInfo once, at class load, before any
        // readFrom uses it.
        defaultVSTPDInfo.add(new STJSPDInfo());
    }

    public STJSInfo() {
    }

    public STJSInfo(byte cJSEvent) {
        this.cJSEvent = cJSEvent;
    }

    public STJSInfo(byte cJSEvent, int iJSQD) {
        this.cJSEvent = cJSEvent;
        this.iJSQD = iJSQD;
    }

    public STJSInfo(byte cJSEvent, int iJSQD, ArrayList<STJSPDInfo> vSTPDInfo) {
        this.cJSEvent = cJSEvent;
        this.iJSQD = iJSQD;
        this.vSTPDInfo = vSTPDInfo;
    }

    /**
     * Tags 0 to 2 must match readFrom. vSTPDInfo is written with no null check, though three
     * constructors leave it null.
     */
    @Override
    public void writeTo(O0000OOo out) {
        // The byte field goes through O00000Oo, while the other fields use O000000o.
        out.O00000Oo(this.cJSEvent, 0);
        out.O000000o(this.iJSQD, 1);
        out.O000000o(this.vSTPDInfo, 2);
    }

    @Override
    public void readFrom(O0000O0o_2 in) {
        this.cJSEvent = in.O000000o(this.cJSEvent, 0, true);
        this.iJSQD = in.O000000o(this.iJSQD, 1, true);
        this.vSTPDInfo = (ArrayList) in.O000000o((Object) defaultVSTPDInfo, 2, true);
    }
}
