package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

public final class BrokerPicParamOption extends O0000Oo0 {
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

    /**
     * A null field is not written at all. That is why readFrom reads both numbers with the flag
     * false; the two must change together.
     */
    @Override
    public void writeTo(O0000OOo _os) {
        if (vsUrl != null)
            _os.O000000o(this.vsUrl, 0);

        if (sCookie != null)
            _os.O000000o(this.sCookie, 1);
    }

    static ArrayList<String> cache_vsUrl = new ArrayList<String>();

    static {
        cache_vsUrl.add("");
    }

    @Override
    public void readFrom(O0000O0o_2 _is) {
        this.vsUrl = (ArrayList<String>) _is.O000000o((Object) cache_vsUrl, 0, false);
        this.sCookie = _is.O000000o(1, false);
    }
}
