/*
 * Holds a string-keyed map of PolicyInfo values as tag 0 of a JCE response. The static prototype
 * map tells the reader the key and value types when it decodes.
 */
package com.tencent.dorlevel.wns.protocols.AbTest;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AbTestAccessRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Shared by every instance and used only as a type template: its single empty-key entry stands
     * for a String key and a PolicyInfo value.
     */
    static Map<String, PolicyInfo> cache_bucketTest = new HashMap();
    public Map<String, PolicyInfo> bucketTest = null;

    static {
        PolicyInfo policyInfo = new PolicyInfo();
        cache_bucketTest.put("", policyInfo);
    }

    public AbTestAccessRsp() {
    }

    public AbTestAccessRsp(Map<String, PolicyInfo> bucketTest) {
        this.bucketTest = bucketTest;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.bucketTest != null) {
            out.write((Map) this.bucketTest, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // The tag is optional, so a stream without tag 0 does not throw, and whatever the stream
        // returns replaces the null default.
        this.bucketTest = (Map) in.read(cache_bucketTest, 0, false);
    }
}
