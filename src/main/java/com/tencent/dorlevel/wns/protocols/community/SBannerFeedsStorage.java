/*
 * Holds one banner record with more fields than the display entry: a numeric uniqueId, an index, a
 * beginTime/endTime pair, status, platId, packetId and a beginClientVer/endClientVer pair, along
 * with the picture size and display strings. writeTo encodes all seventeen fields under JCE tags 0
 * through 16 in ascending order, and readFrom decodes those same tags, so the two methods must
 * change together. Its eight strings are optional on the wire and skipped when null, while its
 * nine int fields are always written. Fields that share a name with SBannerFeeds sit under
 * different tags here (actName is at 1 here and at 5 there), so neither struct can be read as the
 * other.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * No field is validated or cross-checked. Nothing ties beginTime to endTime or beginClientVer to
 * endClientVer, so whatever values callers assign are serialized unchanged.
 */
public final class SBannerFeedsStorage extends JceStruct {

    private static final long serialVersionUID = 0;
    /**
     * uniqueId uses tag 0. Because it is an int it is written even when 0, so a reader cannot tell
     * an unset id from an explicit 0.
     */
    public int uniqueId;
    public String actName;
    public String coverUrl;
    /**
     * index sits at tag 3, between two strings. Here the tag numbers follow the order the fields
     * are declared in, which is also the order the constructors take their parameters.
     */
    public int index;
    public String jumpUrl;
    /**
     * beginTime and endTime are 32-bit ints at tags 5 and 6, and this class gives them no unit or
     * range.
     */
    public int beginTime;
    public int endTime;
    public int status;
    /**
     * platId and packetId follow status at tags 8 and 9. Like every int here they default to 0 and
     * are never left out of the output.
     */
    public int platId;
    public int packetId;
    /**
     * The two client version fields are strings at tags 10 and 11. They are stored and sent
     * exactly as given, and this class never parses or compares them.
     */
    public String beginClientVer;
    public String endClientVer;
    /**
     * Picture size is at tags 12 and 13 here, not at 3 and 4 as in SBannerFeeds.
     */
    public int picHeight;
    public int picWidth;
    /**
     * The last three strings use tags 14 to 16 and, like the other strings, default to "".
     */
    public String contentType;
    public String subTitle;
    public String btnTitle;

    /**
     * Sets every string to "" and every int to 0, so an object built this way writes all seventeen
     * tags and none is skipped as null.
     */
    public SBannerFeedsStorage() {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
    }

    /**
     * Each constructor repeats the full reset to defaults and then assigns only its own leading
     * parameters, in declaration order. For example, new SBannerFeedsStorage(7, "a") gives
     * uniqueId 7 and actName "a", with every other string "" and every other int 0.
     */
    public SBannerFeedsStorage(int uniqueId) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        // The default is overwritten last, so the argument wins. Any int is accepted, including
        // negatives.
        this.uniqueId = uniqueId;
    }

    public SBannerFeedsStorage(int uniqueId, String actName) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        // A null actName is stored as given, and writeTo then leaves out tag 1.
        this.actName = actName;
    }

    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
    }

    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
    }

    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
    }

    /**
     * beginTime starts a run of five int parameters. From here each constructor adds one more
     * field, following the tag order used in writeTo.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
    }

    /**
     * beginTime and endTime are adjacent int parameters, so passing them in the wrong order still
     * compiles and is stored without complaint.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    /**
     * status follows endTime. This and the longer forms still reset every field first, so any
     * value a caller leaves off comes out as its default.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
    }

    /**
     * platId, and packetId in the next form, are more adjacent ints whose order is checked only by
     * position.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
    }

    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId, int packetId) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
        this.packetId = packetId;
    }

    /**
     * beginClientVer is the first string after five consecutive ints, beginTime through packetId.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId, int packetId, String beginClientVer) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
        this.packetId = packetId;
        this.beginClientVer = beginClientVer;
    }

    /**
     * The two version strings are adjacent String parameters, so they too can be swapped without a
     * compile error.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId, int packetId, String beginClientVer, String endClientVer) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
        this.packetId = packetId;
        this.beginClientVer = beginClientVer;
        this.endClientVer = endClientVer;
    }

    /**
     * From here picHeight and then picWidth are added, both ints, at tags 12 and 13.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId, int packetId, String beginClientVer, String endClientVer, int picHeight) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
        this.packetId = packetId;
        this.beginClientVer = beginClientVer;
        this.endClientVer = endClientVer;
        this.picHeight = picHeight;
    }

    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId, int packetId, String beginClientVer, String endClientVer, int picHeight, int picWidth) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
        this.packetId = packetId;
        this.beginClientVer = beginClientVer;
        this.endClientVer = endClientVer;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
    }

    /**
     * contentType, subTitle and btnTitle are added one per form, giving three adjacent String
     * parameters at the end of the list.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId, int packetId, String beginClientVer, String endClientVer, int picHeight, int picWidth, String contentType) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
        this.packetId = packetId;
        this.beginClientVer = beginClientVer;
        this.endClientVer = endClientVer;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.contentType = contentType;
    }

    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId, int packetId, String beginClientVer, String endClientVer, int picHeight, int picWidth, String contentType, String subTitle) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
        this.packetId = packetId;
        this.beginClientVer = beginClientVer;
        this.endClientVer = endClientVer;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.contentType = contentType;
        this.subTitle = subTitle;
    }

    /**
     * This form takes all seventeen fields in tag order, from uniqueId at tag 0 through btnTitle
     * at tag 16.
     */
    public SBannerFeedsStorage(int uniqueId, String actName, String coverUrl, int index, String jumpUrl, int beginTime, int endTime, int status, int platId, int packetId, String beginClientVer, String endClientVer, int picHeight, int picWidth, String contentType, String subTitle, String btnTitle) {
        this.uniqueId = 0;
        this.actName = "";
        this.coverUrl = "";
        this.index = 0;
        this.jumpUrl = "";
        this.beginTime = 0;
        this.endTime = 0;
        this.status = 0;
        this.platId = 0;
        this.packetId = 0;
        this.beginClientVer = "";
        this.endClientVer = "";
        this.picHeight = 0;
        this.picWidth = 0;
        this.contentType = "";
        this.subTitle = "";
        this.btnTitle = "";
        this.uniqueId = uniqueId;
        this.actName = actName;
        this.coverUrl = coverUrl;
        this.index = index;
        this.jumpUrl = jumpUrl;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.status = status;
        this.platId = platId;
        this.packetId = packetId;
        this.beginClientVer = beginClientVer;
        this.endClientVer = endClientVer;
        this.picHeight = picHeight;
        this.picWidth = picWidth;
        this.contentType = contentType;
        this.subTitle = subTitle;
        this.btnTitle = btnTitle;
    }

    /**
     * Emits fields in ascending tag order, matching the read order in readFrom. A new field needs
     * an unused tag, because renumbering breaks peers that encode with the old tags.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Int fields have no null check and are always written, starting with uniqueId at tag 0.
        jceOutputStream.write(this.uniqueId, 0);
        // A null string is skipped rather than written as empty, so its tag is simply absent from
        // the output.
        if (this.actName != null) {
            jceOutputStream.write(this.actName, 1);
        }
        if (this.coverUrl != null) {
            jceOutputStream.write(this.coverUrl, 2);
        }
        // index is written without a condition, between the optional coverUrl and jumpUrl.
        jceOutputStream.write(this.index, 3);
        if (this.jumpUrl != null) {
            jceOutputStream.write(this.jumpUrl, 4);
        }
        // Tags 5 to 9 all hold ints, so this run of five writes is never skipped.
        jceOutputStream.write(this.beginTime, 5);
        jceOutputStream.write(this.endTime, 6);
        jceOutputStream.write(this.status, 7);
        jceOutputStream.write(this.platId, 8);
        jceOutputStream.write(this.packetId, 9);
        // Each version string has its own null check, so one can be present in the output without
        // the other.
        if (this.beginClientVer != null) {
            jceOutputStream.write(this.beginClientVer, 10);
        }
        if (this.endClientVer != null) {
            jceOutputStream.write(this.endClientVer, 11);
        }
        // Picture size is always written, even when it is 0.
        jceOutputStream.write(this.picHeight, 12);
        jceOutputStream.write(this.picWidth, 13);
        // Each of the three trailing strings is left out when null.
        if (this.contentType != null) {
            jceOutputStream.write(this.contentType, 14);
        }
        if (this.subTitle != null) {
            jceOutputStream.write(this.subTitle, 15);
        }
        if (this.btnTitle != null) {
            jceOutputStream.write(this.btnTitle, 16);
        }
    }

    /**
     * Reads the same seventeen tags in the same ascending order. Each read passes false for
     * required, so input missing any tag still decodes the rest.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Int reads pass the current value as the fallback, so a field whose tag is absent keeps
        // what it held, which is 0 on an object built with defaults.
        this.uniqueId = jceInputStream.read(this.uniqueId, 0, false);
        // readString gets no fallback argument, so for an absent tag the result comes from the
        // stream rather than from the "" set by the constructor.
        this.actName = jceInputStream.readString(1, false);
        this.coverUrl = jceInputStream.readString(2, false);
        this.index = jceInputStream.read(this.index, 3, false);
        this.jumpUrl = jceInputStream.readString(4, false);
        this.beginTime = jceInputStream.read(this.beginTime, 5, false);
        this.endTime = jceInputStream.read(this.endTime, 6, false);
        this.status = jceInputStream.read(this.status, 7, false);
        this.platId = jceInputStream.read(this.platId, 8, false);
        this.packetId = jceInputStream.read(this.packetId, 9, false);
        this.beginClientVer = jceInputStream.readString(10, false);
        this.endClientVer = jceInputStream.readString(11, false);
        this.picHeight = jceInputStream.read(this.picHeight, 12, false);
        this.picWidth = jceInputStream.read(this.picWidth, 13, false);
        this.contentType = jceInputStream.readString(14, false);
        this.subTitle = jceInputStream.readString(15, false);
        this.btnTitle = jceInputStream.readString(16, false);
    }
}
