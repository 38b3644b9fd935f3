/*
 * Holds the settings for a follow-list algorithm as a JCE struct with seven fields on tags 0 to 6,
 * which writeTo encodes and readFrom decodes in the same tag order. The four int fields are always
 * written, while the two strings and the map are written only when non-null. To decode tag 6,
 * reading relies on a shared static prototype map that gives the key and value types.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FollowListAlgorithm
        extends JceStruct {
    /**
     * Prototype map with a single 0L to 0L entry, built in the static block, that tells the reader
     * tag 6 maps Long keys to Long values.
     */
    static Map<Long, Long> cache_mapSpecificUin;
    public int iValid = 0;
    public int iAlgorithmType = 0;
    public int iType = 0;
    public String sBusiId = "";
    public String sPoolId = "";
    public int iGetRecommend = 0;
    /**
     * Null by default, so an instance made with the no-argument constructor leaves tag 6 out of
     * its output.
     */
    public Map<Long, Long> mapSpecificUin = null;

    public FollowListAlgorithm() {
    }

    public FollowListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend, Map<Long, Long> mapSpecificUin) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
        this.iGetRecommend = iGetRecommend;
        this.mapSpecificUin = mapSpecificUin;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iValid, 0);
        jceOutputStream.write(this.iAlgorithmType, 1);
        jceOutputStream.write(this.iType, 2);
        String str = this.sBusiId;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        str = this.sPoolId;
        if (str != null) {
            jceOutputStream.write(str, 4);
        }
        jceOutputStream.write(this.iGetRecommend, 5);
        Map map = this.mapSpecificUin;
        if (map != null) {
            jceOutputStream.write(map, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current value as the fallback keeps the field's value when tag 0 is absent
        // from the input; the other int reads below work the same way.
        this.iValid = jceInputStream.read(this.iValid, 0, false);
        this.iAlgorithmType = jceInputStream.read(this.iAlgorithmType, 1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        this.sBusiId = jceInputStream.readString(3, false);
        this.sPoolId = jceInputStream.readString(4, false);
        this.iGetRecommend = jceInputStream.read(this.iGetRecommend, 5, false);
        this.mapSpecificUin = ((Map) jceInputStream.read(cache_mapSpecificUin, 6, false));
    }

    static {
        cache_mapSpecificUin = new HashMap();
        Long key = Long.valueOf(0L);
        Long value = Long.valueOf(0L);
        cache_mapSpecificUin.put(key, value);
    }
}
