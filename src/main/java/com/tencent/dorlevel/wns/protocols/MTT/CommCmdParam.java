/*
 * Wraps one String-to-String parameter map as a JCE struct under tag 0. It is written only when
 * non-null and read back as an optional tag.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class CommCmdParam extends JceStruct {
    private static final long serialVersionUID = 0L;
    static Map<String, String> cache_mParameters = new HashMap();
    public Map<String, String> mParameters = null;

    static {
        // The empty-key sample entry tells the input stream that tag 0 is a map of String to
        // String.
        cache_mParameters.put("", "");
    }

    @Override
    public void writeTo(JceOutputStream output) {
        Map<String, String> parameters = this.mParameters;
        if (parameters != null) {
            output.write(parameters, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.mParameters = (Map) input.read((Object) cache_mParameters, 0, false);
    }

    public CommCmdParam() {
    }

    public CommCmdParam(Map<String, String> parameters) {
        this.mParameters = parameters;
    }
}
