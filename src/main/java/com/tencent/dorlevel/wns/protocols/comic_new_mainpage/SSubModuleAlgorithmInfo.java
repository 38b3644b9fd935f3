/*
 * Carries the settings of one sub-module's algorithm as a JCE struct: several int fields, two
 * string fields and a map from long to long. The constructors chain by argument count, each
 * filling fields in tag order and leaving the rest at 0, an empty string or null. writeTo and
 * readFrom use the same tags 0 to 6 in the same ascending order. Int fields are written every
 * time, while null strings or a null map are skipped.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SSubModuleAlgorithmInfo
        extends JceStruct {
    /**
     * Template for decoding tag 6; its single entry of 0 mapped to 0 gives the reader the long key
     * and long value types. It is static and shared by every instance.
     */
    static Map<Long, Long> cache_mapSpecificUin = new HashMap();
    private static final long serialVersionUID = 0L;
    public int iAlgorithmType;
    public int iGetRecommend;
    public int iType;
    public int iValid;
    public Map<Long, Long> mapSpecificUin;
    public String sBusiId;
    public String sPoolId;

    static
    {
        cache_mapSpecificUin.put(Long.valueOf(0L), Long.valueOf(0L));
    }

    /**
     * mapSpecificUin defaults to null, so a struct built this way writes nothing under tag 6.
     */
    public SSubModuleAlgorithmInfo()
    {
        this.iValid = 0;
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
    }

    public SSubModuleAlgorithmInfo(int iValid)
    {
        this.iAlgorithmType = 0;
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
    }

    public SSubModuleAlgorithmInfo(int iValid, int iAlgorithmType)
    {
        this.iType = 0;
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
    }

    public SSubModuleAlgorithmInfo(int iValid, int iAlgorithmType, int iType)
    {
        this.sBusiId = "";
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
    }

    public SSubModuleAlgorithmInfo(int iValid, int iAlgorithmType, int iType, String sBusiId)
    {
        this.sPoolId = "";
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
    }

    public SSubModuleAlgorithmInfo(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId)
    {
        this.iGetRecommend = 0;
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
    }

    public SSubModuleAlgorithmInfo(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend)
    {
        this.mapSpecificUin = null;
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
        this.iGetRecommend = iGetRecommend;
    }

    /**
     * Keeps the caller's map reference as it is, so the caller and this struct share the same map.
     */
    public SSubModuleAlgorithmInfo(int iValid, int iAlgorithmType, int iType, String sBusiId, String sPoolId, int iGetRecommend, Map<Long, Long> mapSpecificUin)
    {
        this.iValid = iValid;
        this.iAlgorithmType = iAlgorithmType;
        this.iType = iType;
        this.sBusiId = sBusiId;
        this.sPoolId = sPoolId;
        this.iGetRecommend = iGetRecommend;
        this.mapSpecificUin = mapSpecificUin;
    }

    /**
     * Every tag is read as optional, and for the int fields the current value is the fallback when
     * a tag is absent. Tag 5 comes after the two string tags, so iGetRecommend is read after
     * sBusiId and sPoolId to keep the tags in ascending order.
     */
    @Override
    public void readFrom(JceInputStream input)
    {
        this.iValid = input.read(this.iValid, 0, false);
        this.iAlgorithmType = input.read(this.iAlgorithmType, 1, false);
        this.iType = input.read(this.iType, 2, false);
        this.sBusiId = input.readString(3, false);
        this.sPoolId = input.readString(4, false);
        this.iGetRecommend = input.read(this.iGetRecommend, 5, false);
        // The cast is unchecked; the entry types come from cache_mapSpecificUin.
        this.mapSpecificUin = ((Map)input.read((Object) cache_mapSpecificUin, 6, false));
    }

    /**
     * Example: new SSubModuleAlgorithmInfo(1, 2) writes 1 under tag 0, 2 under tag 1, 0 under tag
     * 2, empty strings under tags 3 and 4, 0 under tag 5, and nothing for tag 6.
     */
    @Override
    public void writeTo(JceOutputStream output)
    {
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
}
