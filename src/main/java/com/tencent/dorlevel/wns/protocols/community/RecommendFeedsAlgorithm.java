/*
 * Configuration for a feed recommendation algorithm, with the same field layout: validity,
 * algorithm type, type, business id, pool id, a recommend flag and a Long-to-Long map. writeTo
 * writes them as JCE tags 0 through 6 in field order, and readFrom reads the same tags back with
 * none required. The constructors each set a prefix of the fields in declaration order, leaving
 * the remaining ones at their initial values, and any field can still be changed afterwards
 * through its public field.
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
public final class RecommendFeedsAlgorithm extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * Type sample holding one 0-to-0 entry; readFrom passes it to the decoder so tag 6 is rebuilt
     * with Long keys and values. It is static, so all instances share it.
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
     * Starts as null, which keeps tag 6 out of writeTo's output until a map is set.
     */
    public Map<Long, Long> mapSpecificUin = null;

    public RecommendFeedsAlgorithm() {
    }

    public RecommendFeedsAlgorithm(int iValid) {
        this.iValid = iValid;
    }

    public RecommendFeedsAlgorithm(int iValid, int iAlgorithmType) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
    }

    public RecommendFeedsAlgorithm(int iValid, int iAlgorithmType, int iType) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
    }

    public RecommendFeedsAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
    }

    public RecommendFeedsAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
    }

    public RecommendFeedsAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend) {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
        this.iGetRecommend = iGetRecommend;
    }

    public RecommendFeedsAlgorithm(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend, Map<Long, Long> mapSpecificUin) {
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
        // Null strings or a null map are skipped, while iValid, iAlgorithmType, iType and
        // iGetRecommend are written every time as tags 0, 1, 2 and 5.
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
        // No tag is required here; each absent int falls back to the field's value before the
        // call, and tags 3 to 6 come from readString or the map sample.
        this.iValid = _is.read(this.iValid, 0, false);
        this.iAlgorithmType = _is.read(this.iAlgorithmType, 1, false);
        this.iType = _is.read(this.iType, 2, false);
        this.sBusiId = _is.readString(3, false);
        this.sPoolId = _is.readString(4, false);
        this.iGetRecommend = _is.read(this.iGetRecommend, 5, false);
        this.mapSpecificUin = (Map<Long, Long>) _is.read(cache_mapSpecificUin, 6, false);
    }
}
