/*
 * Holds a series-info request with a string id, four integer parameters and a most-recently-read
 * section id, encoded under JCE tags 0 to 5 in constructor-argument order. Only the two strings
 * can be left out of the output, and only when they are set to null.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetComicSeriesInfoReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int adjacentNum = 0;
    public String id = "";
    public int minTotalSecNum = 0;
    public String recentReadSectionId = "";
    public int startAndEndNum = 0;
    public int type = 0;

    public SGetComicSeriesInfoReq() {
    }

    public SGetComicSeriesInfoReq(String id) {
        this.id = id;
    }

    public SGetComicSeriesInfoReq(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public SGetComicSeriesInfoReq(String id, int type, int minTotalSecNum) {
        this.id = id;
        this.type = type;
        this.minTotalSecNum = minTotalSecNum;
    }

    public SGetComicSeriesInfoReq(String id, int type, int minTotalSecNum, int startAndEndNum) {
        this.id = id;
        this.type = type;
        this.minTotalSecNum = minTotalSecNum;
        this.startAndEndNum = startAndEndNum;
    }

    public SGetComicSeriesInfoReq(String id, int type, int minTotalSecNum, int startAndEndNum, int adjacentNum) {
        this.id = id;
        this.type = type;
        this.minTotalSecNum = minTotalSecNum;
        this.startAndEndNum = startAndEndNum;
        this.adjacentNum = adjacentNum;
    }

    /**
     * The longest constructor fills every field; the shorter ones stop earlier in the same order
     * and leave the later fields at 0 or an empty string.
     */
    public SGetComicSeriesInfoReq(String id, int type, int minTotalSecNum, int startAndEndNum, int adjacentNum, String recentReadSectionId) {
        this.id = id;
        this.type = type;
        this.minTotalSecNum = minTotalSecNum;
        this.startAndEndNum = startAndEndNum;
        this.adjacentNum = adjacentNum;
        this.recentReadSectionId = recentReadSectionId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.id != null) {
            _os.write(this.id, 0);
        }
        // Integers are written even when zero. A request from SGetComicSeriesInfoReq("a", 1)
        // therefore sends tags 0 to 5, with minTotalSecNum, startAndEndNum and adjacentNum all 0
        // and recentReadSectionId empty.
        _os.write(this.type, 1);
        _os.write(this.minTotalSecNum, 2);
        _os.write(this.startAndEndNum, 3);
        _os.write(this.adjacentNum, 4);
        if (this.recentReadSectionId != null) {
            _os.write(this.recentReadSectionId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The string reads take no fallback argument, unlike the integer reads, which pass the
        // current value so that it survives a missing tag.
        this.id = _is.readString(0, false);
        this.type = _is.read(this.type, 1, false);
        this.minTotalSecNum = _is.read(this.minTotalSecNum, 2, false);
        this.startAndEndNum = _is.read(this.startAndEndNum, 3, false);
        this.adjacentNum = _is.read(this.adjacentNum, 4, false);
        this.recentReadSectionId = _is.readString(5, false);
    }
}
