package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a single map under tag 0. A null mParameters leaves tag 0 out of the output.
 */
public final class CommCmdParam extends O0000Oo0 {
    private static final long serialVersionUID = 0L;
    static Map<String, String> cache_mParameters = new HashMap();
    public Map<String, String> mParameters = null;

    static {
        // The shared cache map holds one entry, so it is not empty when readFrom passes it to
        // input.
        cache_mParameters.put("", "");
    }

    @Override
    public void writeTo(O0000OOo output) {
        Map<String, String> parameters = this.mParameters;
        if (parameters != null) {
            output.O000000o(parameters, 0);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        this.mParameters = (Map) input.O000000o((Object) cache_mParameters, 0, false);
    }

    public CommCmdParam() {
    }

    public CommCmdParam(Map<String, String> parameters) {
        this.mParameters = parameters;
    }
}
