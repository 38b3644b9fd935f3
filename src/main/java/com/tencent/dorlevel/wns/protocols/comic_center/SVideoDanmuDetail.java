/*
 * Holds one danmu record with an id, text content, frontSize, frontColor, uin, two int
 * coordinates, two timestamps, two double positions and two type codes, and maps these 13 fields
 * one to one onto JCE tags 0 to 12. Every constructor after the no-argument one sets a longer
 * prefix of the fields in tag order, so any field after the last argument keeps its default.
 * writeTo emits the tags in ascending order. readFrom reads them back in that same order, with all
 * of them optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SVideoDanmuDetail extends JceStruct {
    private static final long serialVersionUID = 0;
    public String content = "";
    public int coordinateType = 0;
    public int coordinateX = 0;
    public int coordinateY = 0;
    public String danmuId = "";
    public int frontSize = 0;
    public String frontColor = "";
    public int positionType = 0;
    /**
     * offsetTs and postTs are both longs, under tags 8 and 7 respectively; the code attaches no
     * unit to either.
     */
    public long offsetTs = 0;
    public long postTs = 0;
    /**
     * uin is a long written on every call under tag 4, even when it is 0.
     */
    public long uin = 0;
    /**
     * x and y are doubles at tags 9 and 10, kept separate from the int coordinateX and coordinateY
     * at tags 5 and 6; the code never derives one pair from the other.
     */
    public double x = 0.0d;
    public double y = 0.0d;

    public SVideoDanmuDetail() {
    }

    /**
     * Each overload assigns fields in tag order; for example, the four-argument form sets tags 0
     * to 3 and leaves uin, the coordinates, the timestamps and the type codes at 0.
     */
    public SVideoDanmuDetail(String danmuId) {
        this.danmuId = danmuId;
    }

    public SVideoDanmuDetail(String danmuId, String content) {
        this.danmuId = danmuId;
        this.content = content;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX, int coordinateY) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX, int coordinateY, long postTs) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX, int coordinateY, long postTs, long offsetTs) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX, int coordinateY, long postTs, long offsetTs, double x) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.x = x;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX, int coordinateY, long postTs, long offsetTs, double x, double y) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.x = x;
        this.y = y;
    }

    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX, int coordinateY, long postTs, long offsetTs, double x, double y, int coordinateType) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.x = x;
        this.y = y;
        this.coordinateType = coordinateType;
    }

    /**
     * This full form sets all 13 fields, covering tags 0 through 12.
     */
    public SVideoDanmuDetail(String danmuId, String content, int frontSize, String frontColor, long uin, int coordinateX, int coordinateY, long postTs, long offsetTs, double x, double y, int coordinateType, int positionType) {
        this.danmuId = danmuId;
        this.content = content;
        this.frontSize = frontSize;
        this.frontColor = frontColor;
        this.uin = uin;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
        this.postTs = postTs;
        this.offsetTs = offsetTs;
        this.x = x;
        this.y = y;
        this.coordinateType = coordinateType;
        this.positionType = positionType;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        // Only the three String fields are null-checked, so a null danmuId, content or frontColor
        // drops tag 0, 1 or 3, while the int, long and double tags around it are still written.
        String id = this.danmuId;
        if (id != null) {
            os.write(id, 0);
        }
        String text = this.content;
        if (text != null) {
            os.write(text, 1);
        }
        // Primitives are written unconditionally, so a frontSize of 0 still emits tag 2.
        os.write(this.frontSize, 2);
        String color = this.frontColor;
        if (color != null) {
            os.write(color, 3);
        }
        os.write(this.uin, 4);
        os.write(this.coordinateX, 5);
        os.write(this.coordinateY, 6);
        os.write(this.postTs, 7);
        os.write(this.offsetTs, 8);
        // The doubles follow the two timestamps under their own tags 9 and 10, which keeps the tag
        // sequence strictly ascending.
        os.write(this.x, 9);
        os.write(this.y, 10);
        // The two type codes are plain ints under tags 11 and 12; no value is checked, so any int
        // round-trips.
        os.write(this.coordinateType, 11);
        os.write(this.positionType, 12);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // Each read is optional, and for the primitives the current field value is passed as the
        // default, so a tag absent from the input leaves that field as it was; for example,
        // positionType stays 0 on a fresh object.
        this.danmuId = is.readString(0, false);
        this.content = is.readString(1, false);
        this.frontSize = is.read(this.frontSize, 2, false);
        this.frontColor = is.readString(3, false);
        this.uin = is.read(this.uin, 4, false);
        this.coordinateX = is.read(this.coordinateX, 5, false);
        this.coordinateY = is.read(this.coordinateY, 6, false);
        this.postTs = is.read(this.postTs, 7, false);
        this.offsetTs = is.read(this.offsetTs, 8, false);
        this.x = is.read(this.x, 9, false);
        this.y = is.read(this.y, 10, false);
        this.coordinateType = is.read(this.coordinateType, 11, false);
        this.positionType = is.read(this.positionType, 12, false);
    }
}
