/*
 * Wraps a single map from string keys to lists of strings, encoded with JCE under tag 0. When the
 * field is null, writeTo writes nothing. readFrom decodes through a static prototype map, built at
 * class load, that gives the stream the key and value types.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SourceMapping
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Prototype map with one entry whose key and single list element are Strings. It tells in.read
     * the key and value types for tag 0.
     */
    static Map<String, ArrayList<String>> cache_val = null;

    static {
        cache_val = new HashMap<>();
    }

    static {
        // This block runs after the one above, so cache_val already exists when the entry is put.
        ArrayList<String> arrayList = new ArrayList();

        arrayList.add("");
        cache_val.put("", arrayList);
    }

    public Map<String, ArrayList<String>> val;

    public SourceMapping()
            {
                this.val = null;
            }

    public SourceMapping(Map<String, ArrayList<String>> val)
            {
                this.val = null;
                this.val = val;
            }

    @Override
    public void writeTo(JceOutputStream out)
            {
                if (this.val != null) {
                    out.write(this.val, 0);
                }
            }

    @Override
    public void readFrom(JceInputStream in)
            {
                // The result is cast to a raw Map and replaces val.
                this.val = ((Map) in.read((Object) cache_val, 0, false));
            }
}
