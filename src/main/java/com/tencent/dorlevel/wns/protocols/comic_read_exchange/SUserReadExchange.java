/*
 * Wraps one map from string keys to int values under JCE tag 0. It is written only when non-null
 * and is read back through the static template.
 */
package com.tencent.dorlevel.wns.protocols.comic_read_exchange;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SUserReadExchange extends JceStruct {
    private static final long serialVersionUID = 0;
    public Map<String, Integer> all = null;
    static Map<String, Integer> cache_all = new HashMap();

    static {
        // The entry exists so the decoder knows to build String keys and Integer values. Its
        // contents are not what readFrom assigns.
        cache_all.put("", 0);
    }

    public SUserReadExchange() {
    }

    public SUserReadExchange(Map<String, Integer> all) {
        this.all = all;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        Map<String, Integer> all = this.all;
        if (all != null) {
            output.write(all, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {
        this.all = (Map) input.read((Object) cache_all, 0, false);
    }
}
