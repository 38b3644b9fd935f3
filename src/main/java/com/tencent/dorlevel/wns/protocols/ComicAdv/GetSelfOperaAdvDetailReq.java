/*
 * Request that carries a map from int ids to strings as tag 0. The static prototype supplies the
 * key and value types that the reader needs.
 */
package com.tencent.dorlevel.wns.protocols.ComicAdv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetSelfOperaAdvDetailReq extends JceStruct {
    private static final long serialVersionUID = 0;
    static Map<Integer, String> cache_mapAdvId2Comic = new HashMap();
    public Map<Integer, String> mapAdvId2Comic = null;

    static {
        // A single (0, "") entry marks the key as Integer and the value as String; the entry
        // itself is never sent.
        cache_mapAdvId2Comic.put(Integer.valueOf(0), "");
    }

    public GetSelfOperaAdvDetailReq() {
    }

    public GetSelfOperaAdvDetailReq(Map<Integer, String> mapAdvId2Comic) {
        this.mapAdvId2Comic = mapAdvId2Comic;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null map is omitted entirely; an empty non-null map is still written.
        if (this.mapAdvId2Comic != null) {
            out.write((Map) this.mapAdvId2Comic, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Optional tag: a stream without tag 0 does not throw.
        this.mapAdvId2Comic = (Map) in.read(cache_mapAdvId2Comic, 0, false);
    }
}
