/*
 * Has the same fields and tags as BrokerPicParam, but both are optional: writeTo skips a null
 * field so its tag is absent from the stream, and readFrom reads each tag with the required flag
 * off, so a missing tag does not fail the decode. Because the tags and types match, bytes written
 * by BrokerPicParam can also be read by this type.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class BrokerPicParamOption extends JceStruct {
    private static final long serialVersionUID = 0L;

    public ArrayList<String> vsUrl = null;
    public String sCookie = "";

    public BrokerPicParamOption() {

    }

    public BrokerPicParamOption(ArrayList<String> vsUrl) {
        this.vsUrl = vsUrl;
    }

    public BrokerPicParamOption(ArrayList<String> vsUrl, String sCookie) {
        this.vsUrl = vsUrl;
        this.sCookie = sCookie;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (vsUrl != null)
            _os.write(this.vsUrl, 0);

        if (sCookie != null)
            _os.write(this.sCookie, 1);
    }

    static ArrayList<String> cache_vsUrl = new ArrayList<String>();

    static {
        cache_vsUrl.add("");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.vsUrl = (ArrayList<String>) _is.read((Object) cache_vsUrl, 0, false);
        this.sCookie = _is.readString(1, false);
    }
}
