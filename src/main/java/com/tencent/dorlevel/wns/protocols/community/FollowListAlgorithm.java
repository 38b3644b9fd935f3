/*
 * Holds a follow-list algorithm configuration as a JCE struct with seven optional tags, 0 to 6.
 * The fields are four int settings, two string ids and a map from long to long. Constructors fill
 * fields locally, writeTo encodes them in tag order, and readFrom decodes into an existing
 * instance. A shared static map serves as the type template for tag 6.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class FollowListAlgorithm extends JceStruct {
    /**
     * Prototype passed to readFrom so the decoder knows tag 6 holds Long keys and Long values. It
     * is shared by every instance, so its entry types must stay Long to Long.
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
     * Null in every constructor except the seven-argument one; null means tag 6 is left out of the
     * encoding.
     */
    public Map<Long, Long> mapSpecificUin;

    static {
        // The single 0 to 0 entry only gives the template concrete key and value types; this map
        // itself is never written.
        cache_mapSpecificUin = new HashMap();
        cache_mapSpecificUin.put(Long.valueOf(0), Long.valueOf(0));
    }

    /**
     * Defaults are ints 0, strings empty and the map null, so a fresh instance writes tags 0 to 5
     * and omits tag 6.
     */
    public FollowListAlgorithm() {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
    }

    /**
     * Each longer constructor resets all fields and then overwrites a prefix in tag order; only
     * the seven-argument form sets the map.
     */
    public FollowListAlgorithm(int iValid) {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
    }

    public FollowListAlgorithm(int iValid, int iAlgorithmType) {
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

    public FollowListAlgorithm(int iValid, int iAlgorithmType, int iType) {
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

    public FollowListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId) {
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

    public FollowListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId) {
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

    public FollowListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend) {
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

    public FollowListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend, Map<Long, Long> mapSpecificUin) {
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
     * Writes tags 0 to 6 in ascending order. The ints always go out, while sBusiId, sPoolId and
     * mapSpecificUin are written only when non-null. An instance with sPoolId null therefore
     * encodes tags 0 to 3 and 5, plus 6 if the map is set.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        output.write(this.iValid, 0);
        output.write(this.iAlgorithmType, 1);
        output.write(this.iType, 2);
        if (this.sBusiId != null) {
            output.write(this.sBusiId, 3);
        }
        if (this.sPoolId != null) {
            output.write(this.sPoolId, 4);
        }
        output.write(this.iGetRecommend, 5);
        if (this.mapSpecificUin != null) {
            output.write(this.mapSpecificUin, 6);
        }
    }

    /**
     * Decodes each tag as optional, in ascending order. Int tags fall back to the field's current
     * value when absent, and string tags take no fallback. Tag 6 is decoded against
     * cache_mapSpecificUin and cast back to a map.
     */
    @Override
    public void readFrom(JceInputStream input) {
        this.iValid = input.read(this.iValid, 0, false);
        this.iAlgorithmType = input.read(this.iAlgorithmType, 1, false);
        this.iType = input.read(this.iType, 2, false);
        this.sBusiId = input.readString(3, false);
        this.sPoolId = input.readString(4, false);
        this.iGetRecommend = input.read(this.iGetRecommend, 5, false);
        this.mapSpecificUin = (Map) input.read((Object) cache_mapSpecificUin, 6, false);
    }
}
