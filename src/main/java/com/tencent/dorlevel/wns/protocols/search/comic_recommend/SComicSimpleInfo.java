/*
 * Element struct describing a comic in brief: id, name, author, cover image, one-line text,
 * section count, read section and a status int. It is the element type of
 * SCydRecommendComicListRsp's list. Every tag from 0 to 7 is optional on read, and each of the
 * five strings is left out of the stream when null.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicSimpleInfo extends JceStruct {
    public String id = "";
    public String name = "";
    public String author = "";
    public String coverImg = "";
    public String oneWord = "";
    public int sectionCount = 0;
    /**
     * readSection and sectionCount travel as separate ints at tags 6 and 5, and nothing in this
     * class relates one value to the other.
     */
    public int readSection = 0;
    public int comicStatus = 0;

    public SComicSimpleInfo() {
    }

    public SComicSimpleInfo(String id, String name, String author, String coverImg, String oneWord, int sectionCount, int readSection, int comicStatus) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.coverImg = coverImg;
        this.oneWord = oneWord;
        this.sectionCount = sectionCount;
        this.readSection = readSection;
        this.comicStatus = comicStatus;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        if (this.author != null) {
            jceOutputStream.write(this.author, 2);
        }
        if (this.coverImg != null) {
            jceOutputStream.write(this.coverImg, 3);
        }
        if (this.oneWord != null) {
            jceOutputStream.write(this.oneWord, 4);
        }
        jceOutputStream.write(this.sectionCount, 5);
        jceOutputStream.write(this.readSection, 6);
        jceOutputStream.write(this.comicStatus, 7);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.author = jceInputStream.readString(2, false);
        this.coverImg = jceInputStream.readString(3, false);
        this.oneWord = jceInputStream.readString(4, false);
        // Numeric reads pass the field's current value as the default, so a fresh object gets 0
        // for an absent tag and a reused one keeps its old count.
        this.sectionCount = jceInputStream.read(this.sectionCount, 5, false);
        this.readSection = jceInputStream.read(this.readSection, 6, false);
        this.comicStatus = jceInputStream.read(this.comicStatus, 7, false);
    }
}
