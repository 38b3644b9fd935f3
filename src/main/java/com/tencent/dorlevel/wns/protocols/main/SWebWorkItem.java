/*
 * Describes one comic work, encoded under tags 0 to 13: id, type, names, images, description,
 * update timestamp, tags, read count, status, section count, author, background style and jump
 * link. writeTo and readFrom visit the same fields in the same tag order. cache_tags gives a
 * one-string template so tag 7 decodes as a list of strings. Numeric fields are written every
 * time, while strings and the tag list go out only when non-null.
 */
package com.tencent.dorlevel.wns.protocols.main;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWebWorkItem extends JceStruct {
    static ArrayList<String> cache_tags;

    static {
        cache_tags = new ArrayList<String>();
        // The empty string element exists only to tell the decoder that the list holds strings.
        cache_tags.add("");
    }

    public String id = "";
    public int comicType = 0;
    public String name = "";
    public String coverImg = "";
    public String operateImg = "";
    public String desc = "";
    /**
     * updateTs and readPicCount are long, so tags 6 and 8 are read back through the long overload
     * of read.
     */
    public long updateTs = 0L;
    public ArrayList<String> tags = null;
    public long readPicCount = 0L;
    public int iegComicStatus = 0;
    public int sectionCount = 0;
    public String author = "";
    public int bgImgStyle = 0;
    public String jumpUrl = "";

    public SWebWorkItem() {
    }

    public SWebWorkItem(String id, int comicType, String name, String coverImg, String operateImg, String desc, long updateTs, ArrayList<String> tags, long readPicCount, int iegComicStatus, int sectionCount, String author, int bgImgStyle, String jumpUrl) {
        this.id = id;
        this.comicType = comicType;
        this.name = name;
        this.coverImg = coverImg;
        this.operateImg = operateImg;
        this.desc = desc;
        this.updateTs = updateTs;
        this.tags = tags;
        this.readPicCount = readPicCount;
        this.iegComicStatus = iegComicStatus;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
        this.jumpUrl = jumpUrl;
    }

    public void writeTo(JceOutputStream outputStream) {
        if (id != null) {
            outputStream.write(id, 0);
        }
        outputStream.write(comicType, 1);
        if (name != null) {
            outputStream.write(name, 2);
        }
        if (coverImg != null) {
            outputStream.write(coverImg, 3);
        }
        if (operateImg != null) {
            outputStream.write(operateImg, 4);
        }
        if (desc != null) {
            outputStream.write(desc, 5);
        }
        // updateTs is written even when 0L, so tag 6 appears in every encoding.
        outputStream.write(updateTs, 6);
        if (tags != null) {
            outputStream.write(tags, 7);
        }
        outputStream.write(readPicCount, 8);
        outputStream.write(iegComicStatus, 9);
        outputStream.write(sectionCount, 10);
        if (author != null) {
            outputStream.write(author, 11);
        }
        outputStream.write(bgImgStyle, 12);
        if (jumpUrl != null) {
            outputStream.write(jumpUrl, 13);
        }
    }

    public void readFrom(JceInputStream inputStream) {
        id = inputStream.readString(0, false);
        comicType = inputStream.read(comicType, 1, false);
        name = inputStream.readString(2, false);
        coverImg = inputStream.readString(3, false);
        operateImg = inputStream.readString(4, false);
        desc = inputStream.readString(5, false);
        // Passing updateTs as the default keeps the current value if tag 6 is absent, so a new
        // object stays at 0L.
        updateTs = inputStream.read(updateTs, 6, false);
        tags = (ArrayList<String>) inputStream.read(cache_tags, 7, false);
        readPicCount = inputStream.read(readPicCount, 8, false);
        iegComicStatus = inputStream.read(iegComicStatus, 9, false);
        sectionCount = inputStream.read(sectionCount, 10, false);
        author = inputStream.readString(11, false);
        bgImgStyle = inputStream.read(bgImgStyle, 12, false);
        // jumpUrl at tag 13 is the last field. Any field added later needs a fresh tag, written in
        // writeTo and read here under the same number.
        jumpUrl = inputStream.readString(13, false);
    }
}
