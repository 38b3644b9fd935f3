package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Both fields are written without null checks and read with the flag true. BrokerPicParamOption
 * carries the same fields but skips nulls.
 */
public final class BrokerPicParam extends O0000Oo0 {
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
    public void writeTo(O0000OOo _os) {
        _os.O000000o(this.vsUrl, 0);
        _os.O000000o(this.sCookie, 1);
    }

    /**
     * Seeded with one empty string, so the sample list passed to readFrom holds a String element.
     */
    static ArrayList<String> cache_vsUrl = new ArrayList<String>();

    static {
        cache_vsUrl.add("");
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.vsUrl = (ArrayList<String>) _is.O000000o((Object) cache_vsUrl, 0, true);
        this.sCookie = _is.O000000o(1, true);

    }
}
