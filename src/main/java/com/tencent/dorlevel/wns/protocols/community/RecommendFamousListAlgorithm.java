/*
 * Settings for a recommendation algorithm: a validity flag, an algorithm type, a type, business
 * and pool id strings, a recommend flag and a map of long keys to long values. writeTo emits these
 * as JCE tags 0 to 6 in declaration order, and readFrom reads the same tags back in the same
 * order, treating every tag as optional. Each constructor fills a leading run of fields and leaves
 * the rest at their defaults, and any later field can still be set through its public field.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Class for holding all the algorithm info
 */
public final class RecommendFamousListAlgorithm extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * A sample map with one 0-to-0 entry, passed to read so the decoder knows both keys and values
     * are Long; it is static and shared by every instance of the class.
     */
    static Map<Long, Long> cache_mapSpecificUin = new HashMap<Long, Long>();

    static {
        cache_mapSpecificUin.put(0L, 0L);
    }

    public int iValid = 0;
    public int iAlgorithmType = 0;
    public int iType = 0;
    public String sBusiId = "";
    public String sPoolId = "";
    public int iGetRecommend = 0;
    /**
     * Null by default, so tag 6 stays out of the output until a map is assigned.
     */
    public Map<Long, Long> mapSpecificUin = null;

    public RecommendFamousListAlgorithm() {
    }

    public RecommendFamousListAlgorithm(int iValid) {
        this.iValid = iValid;
    }

    public RecommendFamousListAlgorithm(int iValid, int iAlgorithmType) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
    }

    public RecommendFamousListAlgorithm(int iValid, int iAlgorithmType, int iType) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
    }

    public RecommendFamousListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
    }

    public RecommendFamousListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
    }

    public RecommendFamousListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
        this.iGetRecommend = iGetRecommend;
    }

    public RecommendFamousListAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend, Map<Long, Long> mapSpecificUin) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
        this.iGetRecommend = iGetRecommend;
        this.mapSpecificUin = mapSpecificUin;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iValid, 0);
        _os.write(iAlgorithmType, 1);
        _os.write(iType, 2);
        // String and map fields are written only when non-null, but the int fields always go out,
        // so tags 0, 1, 2 and 5 appear in every encoding.
        if (sBusiId != null) {
            _os.write(sBusiId, 3);
        }
        if (sPoolId != null) {
            _os.write(sPoolId, 4);
        }
        _os.write(iGetRecommend, 5);
        if (mapSpecificUin != null) {
            _os.write(mapSpecificUin, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional: an absent int keeps the value it had before the call, for
        // example 0 on a fresh object.
        this.iValid = _is.read(this.iValid, 0, false);
        this.iAlgorithmType = _is.read(this.iAlgorithmType, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.sBusiId = _is.readString(3, false);
        this.sPoolId = _is.readString(4, false);
        this.iGetRecommend = _is.read(this.iGetRecommend, 5, false);
        this.mapSpecificUin = (Map<Long, Long>) _is.read(cache_mapSpecificUin, 6, false);
    }
}
