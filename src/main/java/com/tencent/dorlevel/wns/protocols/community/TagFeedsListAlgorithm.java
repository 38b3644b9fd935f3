/*
 * Carries algorithm settings for a tag feed list and encodes them as JCE tags 0 to 6: validity,
 * algorithm type, type, two id strings, a recommend flag and a Long-to-Long map. Constructors
 * reset every field and then set a leading run of fields in tag order. The ints at tags 0 to 2 and
 * 5 are always written; the strings and the map only when non-null. Decoding tag 6 relies on a
 * static sample map filled in a static initializer.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class TagFeedsListAlgorithm extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Passed to the stream when reading tag 6; the static block gives it one entry so that Long
     * key and value objects exist at runtime, which generic type erasure would otherwise leave
     * unavailable.
     */
    static Map<Long, Long> cache_mapSpecificUin = new HashMap<>();
    public int iAlgorithmType;
    public int iGetRecommend;
    public int iType;
    public int iValid;
    /**
     * Null in every constructor except the seven-argument one, so by default tag 6 is absent from
     * the output.
     */
    public Map<Long, Long> mapSpecificUin;
    public String sBusiId;
    public String sPoolId;

    /**
     * Strings start empty and the map null, so this instance writes tags 0 to 5 but not 6.
     */
    public TagFeedsListAlgorithm() {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
    }

    public TagFeedsListAlgorithm(int iValid) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
    }

    public TagFeedsListAlgorithm(int iValid, int iAlgorithmType) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
    }

    public TagFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
    }

    public TagFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
    }

    public TagFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
    }

    public TagFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
        this.iGetRecommend = iGetRecommend;
    }

    /**
     * The map is stored by reference, so later changes to the caller's map show up in what writeTo
     * encodes.
     */
    public TagFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend, Map<Long, Long> mapSpecificUin) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
        this.iGetRecommend = iGetRecommend;
        this.mapSpecificUin = mapSpecificUin;
    }

    static {
        // The 0-to-0 entry only supplies types for decoding; writeTo encodes the instance field,
        // never this map.
        cache_mapSpecificUin.put(Long.valueOf(0), Long.valueOf(0));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iValid, 0);
        _os.write(this.iAlgorithmType, 1);
        _os.write(this.iType, 2);
        if (this.sBusiId != null) {
            _os.write(this.sBusiId, 3);
        }
        if (this.sPoolId != null) {
            _os.write(this.sPoolId, 4);
        }
        _os.write(this.iGetRecommend, 5);
        // A null map drops tag 6 entirely, whereas an empty map is still written under tag 6.
        if (this.mapSpecificUin != null) {
            _os.write(this.mapSpecificUin, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iValid = _is.read(this.iValid, 0, false);
        this.iAlgorithmType = _is.read(this.iAlgorithmType, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.sBusiId = _is.readString(3, false);
        this.sPoolId = _is.readString(4, false);
        this.iGetRecommend = _is.read(this.iGetRecommend, 5, false);
        // The cast to a raw Map is not checked by the compiler, so the Long key and value types
        // rest on what the stream builds from the sample entry.
        this.mapSpecificUin = (Map) _is.read((Object) cache_mapSpecificUin, 6, false);
    }
}
