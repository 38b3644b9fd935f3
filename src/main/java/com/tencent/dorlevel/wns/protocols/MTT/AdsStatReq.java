/*
 * A request carrying a list of statistic URLs plus three client strings, serialized under JCE tags
 * 0 to 3, with any null field left out of the output. The static one-element list is the
 * element-type template that readFrom hands to the stream for tag 0.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AdsStatReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<String> cache_vsStatUrl = new ArrayList();
    public String sGUID = "";
    public String sQua = "";
    public String sUserIp = "";
    public ArrayList<String> vsStatUrl = null;

    @Override
    public void writeTo(JceOutputStream output) {
        // All four fields are references, so any of them can be absent from the encoded form. An
        // empty but non-null list is still written.
        if (this.vsStatUrl != null) {
            output.write(this.vsStatUrl, 0);
        }
        if (this.sGUID != null) {
            output.write(this.sGUID, 1);
        }
        if (this.sQua != null) {
            output.write(this.sQua, 2);
        }
        if (this.sUserIp != null) {
            output.write(this.sUserIp, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The Object cast selects the generic read overload, which decodes a collection shaped
        // like the template. No current value is passed to readString, so the declared "" default
        // is not the fallback for a missing string tag.
        this.vsStatUrl = (ArrayList) input.read((Object) cache_vsStatUrl, 0, false);
        this.sGUID = input.readString(1, false);
        this.sQua = input.readString(2, false);
        this.sUserIp = input.readString(3, false);
    }

    static {
        // This runs once at class initialisation, before any readFrom can use the template. The
        // single empty string only marks the elements as String.
        cache_vsStatUrl.add("");
    }

    public AdsStatReq(ArrayList<String> vsStatUrl, String sGUID, String sQua, String sUserIp) {
        this.vsStatUrl = vsStatUrl;
        this.sGUID = sGUID;
        this.sQua = sQua;
        this.sUserIp = sUserIp;
    }

    public AdsStatReq(ArrayList<String> vsStatUrl, String sGUID, String sQua) {
        this.vsStatUrl = vsStatUrl;
        this.sGUID = sGUID;
        this.sQua = sQua;
    }

    public AdsStatReq(ArrayList<String> vsStatUrl, String sGUID) {
        this.vsStatUrl = vsStatUrl;
        this.sGUID = sGUID;
    }

    public AdsStatReq(ArrayList<String> vsStatUrl) {
        this.vsStatUrl = vsStatUrl;
    }

    public AdsStatReq() {
    }
}
