/*
 * Encodes a 64-bit mask at tag 0 and an optional String-to-Integer map at tag 1 as a JCE struct.
 * writeTo and readFrom must use the same tag numbers so that either side can decode what the other
 * sends.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SVideoInfoMngSync extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * A one-entry prototype, shared by every instance, whose String key and Integer value tell the
     * JCE reader what types to decode at tag 1.
     */
    static Map<String, Integer> cache_mapModifyFlag = new HashMap();
    public Map<String, Integer> mapModifyFlag = null;
    public long mask = 0;

    static {
        cache_mapModifyFlag.put("", Integer.valueOf(0));
    }

    public SVideoInfoMngSync() {
    }

    public SVideoInfoMngSync(long mask) {
        this.mask = mask;
    }

    public SVideoInfoMngSync(long mask, Map<String, Integer> mapModifyFlag) {
        this.mask = mask;
        this.mapModifyFlag = mapModifyFlag;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.mask, 0);
        // A null map is left out of the stream entirely; the mask is always written.
        if (this.mapModifyFlag != null) {
            outputStream.write((Map) this.mapModifyFlag, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        this.mask = inputStream.read(this.mask, 0, false);
        this.mapModifyFlag = (Map) inputStream.read((Object) cache_mapModifyFlag, 1, false);
    }
}
