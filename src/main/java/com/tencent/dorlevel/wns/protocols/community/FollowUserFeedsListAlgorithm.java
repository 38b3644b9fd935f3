/*
 * Holds a follow-user feeds-list algorithm configuration as a JCE struct with seven optional tags,
 * 0 to 6. The fields are four int settings, two string ids and a map from long to long, in the
 * same layout as FollowListAlgorithm. Constructors set fields locally, writeTo encodes non-null
 * values in tag order, and readFrom decodes into an existing instance. A shared static map serves
 * as the type template for tag 6.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FollowUserFeedsListAlgorithm extends JceStruct {
    /**
     * Decoding template for tag 6, shared by every instance. It tells readFrom to build a map of
     * Long keys to Long values, so its entry types must not change.
     */
    static Map<Long, Long> cache_mapSpecificUin;
    private static final long serialVersionUID = 0;
    public String sBusiId;
    public String sPoolId;
    public int iAlgorithmType;
    public int iGetRecommend;
    public int iType;
    public int iValid;
    /**
     * Null unless the seven-argument constructor or readFrom supplies a map; while null, writeTo
     * leaves tag 6 out.
     */
    public Map<Long, Long> mapSpecificUin;

    static {
        // One 0 to 0 entry exists only to fix the key and value types the decoder uses; writeTo
        // never sends this map.
        cache_mapSpecificUin = new HashMap();
        cache_mapSpecificUin.put(Long.valueOf(0), Long.valueOf(0));
    }

    /**
     * Defaults are ints 0, strings empty and the map null, so a fresh instance encodes tags 0 to 5
     * only.
     */
    public FollowUserFeedsListAlgorithm() {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
    }

    /**
     * Every longer constructor resets all fields and then assigns its arguments as a prefix in tag
     * order; the four-argument form, for example, sets tags 0 to 3.
     */
    public FollowUserFeedsListAlgorithm(int iValid) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
    }

    public FollowUserFeedsListAlgorithm(int iValid, int iAlgorithmType) {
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

    public FollowUserFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType) {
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

    public FollowUserFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId) {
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

    public FollowUserFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId) {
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

    public FollowUserFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend) {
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

    public FollowUserFeedsListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend, Map<Long, Long> mapSpecificUin) {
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

    /**
     * Ints at tags 0, 1, 2 and 5 are always written, while each string and the map is written only
     * if non-null. Tags still go out in ascending order, which readFrom relies on.
     */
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
        if (this.mapSpecificUin != null) {
            _os.write(this.mapSpecificUin, 6);
        }
    }

    /**
     * Reads tags 0 to 6 as optional, in ascending order. A missing int tag keeps the field's
     * current value, and a missing string tag gets no fallback. Tag 6 is decoded against the
     * shared template and cast to a map.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iValid = _is.read(this.iValid, 0, false);
        this.iAlgorithmType = _is.read(this.iAlgorithmType, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.sBusiId = _is.readString(3, false);
        this.sPoolId = _is.readString(4, false);
        this.iGetRecommend = _is.read(this.iGetRecommend, 5, false);
        this.mapSpecificUin = (Map) _is.read((Object) cache_mapSpecificUin, 6, false);
    }
}
