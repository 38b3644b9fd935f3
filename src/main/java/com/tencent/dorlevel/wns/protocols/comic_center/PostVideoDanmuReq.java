/*
 * Holds one request to post a danmu on a video section and converts it to and from the JCE tagged
 * binary form. Callers fill the public fields directly or through the telescoping constructors,
 * which set leading parameters in tag order and leave the rest at their declared defaults. writeTo
 * emits tags 0 to 14 in ascending order and omits null references. readFrom reads the same tags
 * back, each as optional. The static cache_reportParams map is shared by every instance and serves
 * only as the type template when decoding the map at tag 10.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class PostVideoDanmuReq extends JceStruct {
    /**
     * Template handed to the JCE reader for tag 10. Its single String-to-String entry supplies the
     * key and value samples the decoder uses. Nothing here writes to it after the static block,
     * and changing its entry types would change how tag 10 is decoded for every instance.
     */
    static Map<String, String> cache_reportParams = new HashMap();
    private static final long serialVersionUID = 0;
    public int coordinateType = 0;
    public int coordinateX = 0;
    public int coordinateY = 0;
    public String content = "";
    public int danmaFrom = 0;
    public long offsetTs = 0;
    public long postTs = 0;
    public int positionType = 0;
    /**
     * Defaults to null, unlike the string fields, so a request built without it writes no tag 10
     * at all.
     */
    public Map<String, String> reportParams = null;
    public String sectionId = "";
    public String videoId = "";
    /**
     * x and y go out under tags 11 and 12, next to the integer coordinateX and coordinateY at tags
     * 5 and 6. Both pairs are always encoded, so unset coordinates are sent as zeros.
     */
    public double x = 0.0d;
    public double y = 0.0d;
    public int frontSize = 0;
    public String frontColor = "";

    static {
        // Gives the template a concrete entry, because the decoder takes its key and value samples
        // from this entry.
        cache_reportParams.put("", "");
    }

    public PostVideoDanmuReq() {
    }

    /**
     * Sets all fifteen fields. Each shorter overload below drops the last parameter of the one
     * above it, and the parameters follow tag order. For example, PostVideoDanmuReq(v, s, c) sets
     * videoId, sectionId and content, and leaves frontSize 0, frontColor "" and reportParams null.
     */
    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY, long postTs, long offsetTs, int danmaFrom, Map<String, String> reportParams, double x, double y, int coordinateType, int positionType) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.danmaFrom = danmaFrom;
        // Keeps the caller's map reference rather than a copy, so changes the caller makes to that
        // map before writeTo appear in the encoded request.
        this.reportParams = reportParams;
        this.x = x;
        this.y = y;
        this.coordinateType = coordinateType;
        this.positionType = positionType;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY, long postTs, long offsetTs, int danmaFrom, Map<String, String> reportParams, double x, double y, int coordinateType) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.danmaFrom = danmaFrom;
        this.reportParams = reportParams;
        this.x = x;
        this.y = y;
        this.coordinateType = coordinateType;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY, long postTs, long offsetTs, int danmaFrom, Map<String, String> reportParams, double x, double y) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.danmaFrom = danmaFrom;
        this.reportParams = reportParams;
        this.x = x;
        this.y = y;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY, long postTs, long offsetTs, int danmaFrom, Map<String, String> reportParams, double x) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.danmaFrom = danmaFrom;
        this.reportParams = reportParams;
        this.x = x;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY, long postTs, long offsetTs, int danmaFrom, Map<String, String> reportParams) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.danmaFrom = danmaFrom;
        this.reportParams = reportParams;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY, long postTs, long offsetTs, int danmaFrom) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.danmaFrom = danmaFrom;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY, long postTs, long offsetTs) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY, long postTs) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX, int coordinateY) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor, int coordinateX) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.coordinateX = coordinateX;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
        this.frontSize = frontSize;
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content) {
        this.videoId = videoId;
        this.sectionId = sectionId;
        this.content = content;
    }

    public PostVideoDanmuReq(String videoId, String sectionId) {
        this.videoId = videoId;
        this.sectionId = sectionId;
    }

    public PostVideoDanmuReq(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.videoId != null) {
            os.write(this.videoId, 0);
        }
        if (this.sectionId != null) {
            os.write(this.sectionId, 1);
        }
        if (this.content != null) {
            os.write(this.content, 2);
        }
        // Primitive fields cannot be null, so they are written unconditionally. They sit between
        // the guarded strings so that tag order holds.
        os.write(this.frontSize, 3);
        if (this.frontColor != null) {
            os.write(this.frontColor, 4);
        }
        os.write(this.coordinateX, 5);
        os.write(this.coordinateY, 6);
        os.write(this.postTs, 7);
        os.write(this.offsetTs, 8);
        os.write(this.danmaFrom, 9);
        if (this.reportParams != null) {
            // The reader decodes this tag against cache_reportParams.
            os.write(this.reportParams, 10);
        }
        os.write(this.x, 11);
        os.write(this.y, 12);
        os.write(this.coordinateType, 13);
        os.write(this.positionType, 14);
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.videoId = is.readString(0, false);
        this.sectionId = is.readString(1, false);
        this.content = is.readString(2, false);
        this.frontSize = is.read(this.frontSize, 3, false);
        this.frontColor = is.readString(4, false);
        this.coordinateX = is.read(this.coordinateX, 5, false);
        this.coordinateY = is.read(this.coordinateY, 6, false);
        this.postTs = is.read(this.postTs, 7, false);
        this.offsetTs = is.read(this.offsetTs, 8, false);
        this.danmaFrom = is.read(this.danmaFrom, 9, false);
        // The cast is unchecked. The decoded entry types follow the template's sample entry, so
        // both keys and values are expected to be strings.
        this.reportParams = (Map) is.read((Object) cache_reportParams, 10, false);
        this.x = is.read(this.x, 11, false);
        this.y = is.read(this.y, 12, false);
        this.coordinateType = is.read(this.coordinateType, 13, false);
        this.positionType = is.read(this.positionType, 14, false);
    }
}
