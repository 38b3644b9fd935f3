/*
 * Wraps a string-to-long map as one JCE field under tag 0, using a static sample map so the reader
 * knows the key and value types.
 */
package com.tencent.dorlevel.wns.protocols.comic;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SComicLimitFreeEndTime extends JceStruct {
    /**
     * The single entry added in the static block gives the map reader one String key and one Long
     * value to take the types from.
     */
    static Map<String, Long> cache_mapEndTime = new HashMap();
    private static final long serialVersionUID = 0;
    public Map<String, Long> mapEndTime = null;

    static {
        cache_mapEndTime.put("", Long.valueOf(0));
    }

    public SComicLimitFreeEndTime() {
    }

    public SComicLimitFreeEndTime(Map<String, Long> mapEndTime) {
        this.mapEndTime = mapEndTime;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.mapEndTime != null) {
            _os.write(this.mapEndTime, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The field is read as optional, so a stream without tag 0 does not raise an error here.
        this.mapEndTime = (Map) _is.read(cache_mapEndTime, 0, false);
    }
}
