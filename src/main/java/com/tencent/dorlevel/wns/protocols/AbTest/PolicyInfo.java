/*
 * Pairs a policy identifier (tag 0) with a string-to-string parameter map (tag 1) for JCE
 * encoding. Each instance is nested as a map value inside AbTestAccessRsp, so its field layout is
 * part of that message too.
 */
package com.tencent.dorlevel.wns.protocols.AbTest;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class PolicyInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * The single empty-string entry tells the reader that both key and value are strings; it is
     * never copied into params as data.
     */
    static Map<String, String> cache_params = new HashMap();
    public Map<String, String> params = null;
    public String policyID = "";

    static {
        cache_params.put("", "");
    }

    public PolicyInfo() {
    }

    public PolicyInfo(String policyID) {
        this.policyID = policyID;
    }

    public PolicyInfo(String policyID, Map<String, String> params) {
        this.policyID = policyID;
        this.params = params;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Null fields are skipped one by one, so either tag may be absent on the wire while the
        // other is still present.
        if (this.policyID != null) {
            out.write(this.policyID, 0);
        }
        if (this.params != null) {
            out.write((Map) this.params, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.policyID = in.readString(0, false);
        // Both tags are optional and are read in the same ascending order they are written.
        this.params = (Map) in.read(cache_params, 1, false);
    }
}
