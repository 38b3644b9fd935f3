/*
 * Holds two long values and a Long-to-Long map as a three-tag JCE struct (tags 0, 1 and 2).
 * writeTo and readFrom use the same tags, and each field is optional on read. The map is written
 * only when it is non-null. A static one-entry sample map tells the decoder the map's key and
 * value types.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SLoginTime extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * A sample map with a single 0L to 0L entry, shared by every instance. readFrom passes it for
     * tag 2 so the decoder knows that keys and values are longs.
     */
    static Map<Long, Long> cache_daysFirstLoginTime = new HashMap();
    public long firstLoginTime = 0;
    public long lastLoginTime = 0;
    /**
     * Null by default, unlike the two longs, so a fresh instance writes no tag 2.
     */
    public Map<Long, Long> daysFirstLoginTime = null;

    static {
        cache_daysFirstLoginTime.put(0L, 0L);
    }

    public SLoginTime() {
    }

    public SLoginTime(long firstLoginTime) {
        this.firstLoginTime = firstLoginTime;
    }

    public SLoginTime(long firstLoginTime, long lastLoginTime) {
        this.firstLoginTime = firstLoginTime;
        this.lastLoginTime = lastLoginTime;
    }

    public SLoginTime(long firstLoginTime, long lastLoginTime, Map<Long, Long> daysFirstLoginTime) {
        this.firstLoginTime = firstLoginTime;
        this.lastLoginTime = lastLoginTime;
        this.daysFirstLoginTime = daysFirstLoginTime;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream baseOutputStream) {
        baseOutputStream.write(this.firstLoginTime, 0);
        baseOutputStream.write(this.lastLoginTime, 1);
        Map<Long, Long> map = this.daysFirstLoginTime;
        if (map != null) {
            baseOutputStream.write(map, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.firstLoginTime = jceInputStream.read(this.firstLoginTime, 0, false);
        this.lastLoginTime = jceInputStream.read(this.lastLoginTime, 1, false);
        // Reads tag 2 optionally, typing the entries from the static sample map, and casts the
        // result to Map.
        this.daysFirstLoginTime = (Map) jceInputStream.read((Object) cache_daysFirstLoginTime, 2, false);
    }
}
