/*
 * Carries one posted danmaku comment for a video section as a JCE struct, from text, font size and
 * colour to screen coordinates and two timestamps. writeTo puts each field under a fixed tag from
 * 0 to 8, and readFrom reads the same tags back, all as optional. The tag numbers, not the order
 * of the Java fields, are what a peer sees, so both methods must keep them in step.
 */
package com.tencent.dorlevel.wns.protocols.danmaku;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class PostVideoDanmuReq extends JceStruct {
    public String videoId = "";
    public String sectionId = "";
    public String content = "";
    public int frontSize = 0;
    public String frontColor = "";
    public int coordinateX = 0;
    public int coordinateY = 0;
    public long postTs = 0L;
    public long offsetTs = 0L;

    public PostVideoDanmuReq() {
    }

    public PostVideoDanmuReq(String videoId, String sectionId, String content, int frontSize, String frontColor,
                             int coordinateX, int coordinateY, long postTs, long offsetTs) {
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

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the stream, not written as empty, so its tag is simply
        // absent.
        if (null != this.videoId) {
            _os.write(this.videoId, 0);
        }
        if (null != this.sectionId) {
            _os.write(this.sectionId, 1);
        }
        if (null != this.content) {
            _os.write(this.content, 2);
        }
        // Primitive fields have no null case and are written on every call.
        _os.write(this.frontSize, 3);
        if (null != this.frontColor) {
            _os.write(this.frontColor, 4);
        }
        _os.write(this.coordinateX, 5);
        _os.write(this.coordinateY, 6);
        _os.write(this.postTs, 7);
        _os.write(this.offsetTs, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback, so an absent tag
        // leaves that field unchanged.
        this.videoId = _is.readString(0, false);
        this.sectionId = _is.readString(1, false);
        this.content = _is.readString(2, false);
        this.frontSize = _is.read(this.frontSize, 3, false);
        this.frontColor = _is.readString(4, false);
        this.coordinateX = _is.read(this.coordinateX, 5, false);
        this.coordinateY = _is.read(this.coordinateY, 6, false);
        this.postTs = _is.read(this.postTs, 7, false);
        this.offsetTs = _is.read(this.offsetTs, 8, false);
    }
}
