/*
 * Serialises an event byte, an integer and a list of STJSPDInfo records through JCE under tags 0,
 * 1 and 2; readFrom expects all three tags and decodes each list entry as an STJSPDInfo.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class STJSInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Its one blank STJSPDInfo element only serves as a type template that tells the JCE reader
     * how to decode each list element.
     */
    static ArrayList<STJSPDInfo> defaultVSTPDInfo = new ArrayList();
    public byte cJSEvent = (byte) 0;
    public int iJSQD = 0;
    public ArrayList<STJSPDInfo> vSTPDInfo = null;

    static {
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

    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.cJSEvent, 0);
        out.write(this.iJSQD, 1);
        out.write(this.vSTPDInfo, 2);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every field is read as required, so a missing tag makes decoding throw rather than fall
        // back to a default.
        this.cJSEvent = in.read(this.cJSEvent, 0, true);
        this.iJSQD = in.read(this.iJSQD, 1, true);
        this.vSTPDInfo = (ArrayList) in.read((Object) defaultVSTPDInfo, 2, true);
    }
}
