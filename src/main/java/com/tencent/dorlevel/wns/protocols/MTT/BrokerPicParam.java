/*
 * Holds a list of URL strings and one cookie string as a JCE struct under tags 0 and 1. Both
 * fields are written unconditionally and both are required on read, unlike BrokerPicParamOption,
 * which treats the same tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrokerPicParam extends JceStruct {
    private static final long serialVersionUID = 0L;

    public ArrayList<String> vsUrl = null;
    public String sCookie = "";

    public BrokerPicParam() {

    }

    public BrokerPicParam(ArrayList<String> vsUrl) {
        this.vsUrl = vsUrl;
    }

    public BrokerPicParam(ArrayList<String> vsUrl, String sCookie) {
        this.vsUrl = vsUrl;
        this.sCookie = sCookie;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.vsUrl, 0);
        _os.write(this.sCookie, 1);
    }

    /**
     * A single empty-string element marks tag 0, for the reader, as a list of strings.
     */
    static ArrayList<String> cache_vsUrl = new ArrayList<String>();

    static {
        cache_vsUrl.add("");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.vsUrl = (ArrayList<String>) _is.read((Object) cache_vsUrl, 0, true);
        this.sCookie = _is.readString(1, true);

    }
}
