/*
 * Holds one video ad record and converts it to and from the JCE tagged encoding, with each field
 * bound to a fixed tag from 0 to 12. Constructors build a record by resetting every field and then
 * copying in a leading run of arguments. writeTo emits the fields in ascending tag order and
 * readFrom pulls them back by the same tags. Every read is optional, so a payload that carries
 * fewer tags still decodes. The static sample map is shared by all instances and is used only as
 * the type sample for tag 11.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdsVideoInfoEx extends JceStruct {
    private static final long serialVersionUID = 0L;
    // Sample map that tells the reader the key and value types of tag 11.
    static Map<String, String> cache_mAdVideoExt = new HashMap();
    /**
     * The fields are public and have no accessors, so writeTo and readFrom alone fix the wire
     * layout. Constructor argument order equals tag order: sAdVideoUrl is tag 0, through sPostId
     * at 9, dVideoAspectRatio at 10, mAdVideoExt at 11 and iStopSeconds at 12.
     */
    public double dVideoAspectRatio;
    public int iCommentNum;
    public int iLikeNum;
    public int iPlayNum;
    public int iShareNum;
    public int iStopSeconds;
    /**
     * Null by default; a null map leaves tag 11 out of the encoding rather than writing an empty
     * map.
     */
    public Map<String, String> mAdVideoExt;
    public String sAdVideoUrl;
    public String sCircleId;
    public String sIconUrl;
    public String sPostId;
    public String sQBVid;
    public String sTCVid;

    static {
        // One String pair is enough here, because the sample supplies the key and value types for
        // tag 11.
        cache_mAdVideoExt.put("", "");
    }

    /**
     * Strings start empty, numbers at zero and the map at null, so a default instance encodes
     * every tag except 11.
     */
    public AdsVideoInfoEx() {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
    }

    /**
     * Each longer constructor repeats the full reset before copying its arguments, so any field
     * past the last argument keeps its default. A null string argument is stored as is, and
     * writeTo then drops that tag.
     */
    public AdsVideoInfoEx(String sAdVideoUrl) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
    }

    /**
     * For example, new AdsVideoInfoEx("u", "v") ends with sTCVid as the empty string, all four
     * counters at 0 and mAdVideoExt null.
     */
    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
    }

    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
    }

    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
    }

    /**
     * Counts are plain ints with no range check here, so negative values are accepted and encoded
     * as given.
     */
    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
    }

    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum, int iCommentNum) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
        this.iCommentNum = iCommentNum;
    }

    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum, int iCommentNum, int iLikeNum) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
        this.iCommentNum = iCommentNum;
        this.iLikeNum = iLikeNum;
    }

    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum, int iCommentNum, int iLikeNum, int iShareNum) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
        this.iCommentNum = iCommentNum;
        this.iLikeNum = iLikeNum;
        this.iShareNum = iShareNum;
    }

    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum, int iCommentNum, int iLikeNum, int iShareNum, String sCircleId) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
        this.iCommentNum = iCommentNum;
        this.iLikeNum = iLikeNum;
        this.iShareNum = iShareNum;
        this.sCircleId = sCircleId;
    }

    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum, int iCommentNum, int iLikeNum, int iShareNum, String sCircleId, String sPostId) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
        this.iCommentNum = iCommentNum;
        this.iLikeNum = iLikeNum;
        this.iShareNum = iShareNum;
        this.sCircleId = sCircleId;
        this.sPostId = sPostId;
    }

    /**
     * This class does not check dVideoAspectRatio, so zero or negative values are stored and
     * written as given.
     */
    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum, int iCommentNum, int iLikeNum, int iShareNum, String sCircleId, String sPostId, double dVideoAspectRatio) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
        this.iCommentNum = iCommentNum;
        this.iLikeNum = iLikeNum;
        this.iShareNum = iShareNum;
        this.sCircleId = sCircleId;
        this.sPostId = sPostId;
        this.dVideoAspectRatio = dVideoAspectRatio;
    }

    /**
     * The map is stored by reference, not copied, so later changes the caller makes to it show up
     * in the next writeTo.
     */
    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum, int iCommentNum, int iLikeNum, int iShareNum, String sCircleId, String sPostId, double dVideoAspectRatio, Map<String, String> mAdVideoExt) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
        this.iCommentNum = iCommentNum;
        this.iLikeNum = iLikeNum;
        this.iShareNum = iShareNum;
        this.sCircleId = sCircleId;
        this.sPostId = sPostId;
        this.dVideoAspectRatio = dVideoAspectRatio;
        this.mAdVideoExt = mAdVideoExt;
    }

    /**
     * This is the only constructor that sets iStopSeconds. With all thirteen arguments given, the
     * reset lines before them leave no lasting effect.
     */
    public AdsVideoInfoEx(String sAdVideoUrl, String sQBVid, String sTCVid, String sIconUrl, int iPlayNum, int iCommentNum, int iLikeNum, int iShareNum, String sCircleId, String sPostId, double dVideoAspectRatio, Map<String, String> mAdVideoExt, int iStopSeconds) {
        this.sAdVideoUrl = "";
        this.sQBVid = "";
        this.sTCVid = "";
        this.sIconUrl = "";
        this.iPlayNum = 0;
        this.iCommentNum = 0;
        this.iLikeNum = 0;
        this.iShareNum = 0;
        this.sCircleId = "";
        this.sPostId = "";
        this.dVideoAspectRatio = 0.0d;
        this.mAdVideoExt = null;
        this.iStopSeconds = 0;
        this.sAdVideoUrl = sAdVideoUrl;
        this.sQBVid = sQBVid;
        this.sTCVid = sTCVid;
        this.sIconUrl = sIconUrl;
        this.iPlayNum = iPlayNum;
        this.iCommentNum = iCommentNum;
        this.iLikeNum = iLikeNum;
        this.iShareNum = iShareNum;
        this.sCircleId = sCircleId;
        this.sPostId = sPostId;
        this.dVideoAspectRatio = dVideoAspectRatio;
        this.mAdVideoExt = mAdVideoExt;
        this.iStopSeconds = iStopSeconds;
    }

    /**
     * Reference fields are written only when non-null and primitives always, in ascending tag
     * order. The tag numbers here must match readFrom exactly, because the peer finds each value
     * only by its tag.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        if (this.sAdVideoUrl != null) {
            output.write(this.sAdVideoUrl, 0);
        }
        if (this.sQBVid != null) {
            output.write(this.sQBVid, 1);
        }
        if (this.sTCVid != null) {
            output.write(this.sTCVid, 2);
        }
        if (this.sIconUrl != null) {
            output.write(this.sIconUrl, 3);
        }
        // Counters are written even when zero, so every encoding carries tags 4 to 7, 10 and 12.
        output.write(this.iPlayNum, 4);
        output.write(this.iCommentNum, 5);
        output.write(this.iLikeNum, 6);
        output.write(this.iShareNum, 7);
        if (this.sCircleId != null) {
            output.write(this.sCircleId, 8);
        }
        if (this.sPostId != null) {
            output.write(this.sPostId, 9);
        }
        output.write(this.dVideoAspectRatio, 10);
        // A null map omits tag 11 entirely, so on the reading side a null map looks the same as
        // one that was never sent.
        if (this.mAdVideoExt != null) {
            output.write(this.mAdVideoExt, 11);
        }
        output.write(this.iStopSeconds, 12);
    }

    @Override
    public void readFrom(JceInputStream payload) {
        this.sAdVideoUrl = payload.readString(0, false);
        this.sQBVid = payload.readString(1, false);
        this.sTCVid = payload.readString(2, false);
        this.sIconUrl = payload.readString(3, false);
        this.iPlayNum = payload.read(this.iPlayNum, 4, false);
        this.iCommentNum = payload.read(this.iCommentNum, 5, false);
        this.iLikeNum = payload.read(this.iLikeNum, 6, false);
        this.iShareNum = payload.read(this.iShareNum, 7, false);
        this.sCircleId = payload.readString(8, false);
        this.sPostId = payload.readString(9, false);
        this.dVideoAspectRatio = payload.read(this.dVideoAspectRatio, 10, false);
        // The shared sample, not this.mAdVideoExt, is passed in, so the map this instance held
        // before plays no part in the result. The cast is unchecked and relies on the sample's
        // String-to-String types.
        this.mAdVideoExt = (Map) payload.read((Object) cache_mAdVideoExt, 11, false);
        this.iStopSeconds = payload.read(this.iStopSeconds, 12, false);
    }
}
