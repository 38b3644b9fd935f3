/*
 * Element struct for one recommended comic, used inside GetLastSessionRecommendRsp's list. Tags 0
 * to 5 (id, name, image url, type, free flag, read flag) are written unconditionally and required
 * on read. Tags 6 to 8 (algoId, sectionCount, author) are optional, and the two optional strings
 * are dropped from the stream when null.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RecommendComic extends JceStruct {
    public String comicId = "";
    public String name = "";
    public String imgUrl = "";
    public int type = 0;
    public int isFree = 0;
    public int isRead = 0;
    public String algoId = "";
    public int sectionCount = 0;
    public String author = "";

    public RecommendComic() {
    }

    public RecommendComic(String comicId, String name, String imgUrl, int type, int isFree, int isRead, String algoId, int sectionCount, String author) {
        this.comicId = comicId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.type = type;
        this.isFree = isFree;
        this.isRead = isRead;
        this.algoId = algoId;
        this.sectionCount = sectionCount;
        this.author = author;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.comicId, 0);
        jceOutputStream.write(this.name, 1);
        jceOutputStream.write(this.imgUrl, 2);
        jceOutputStream.write(this.type, 3);
        jceOutputStream.write(this.isFree, 4);
        jceOutputStream.write(this.isRead, 5);
        // Only the trailing optional strings are null-checked. readFrom requires tags 0 to 2, so
        // comicId, name and imgUrl need values whenever the output is meant to be read back by
        // this class.
        if (this.algoId != null) {
            jceOutputStream.write(this.algoId, 6);
        }
        jceOutputStream.write(this.sectionCount, 7);
        if (this.author != null) {
            jceOutputStream.write(this.author, 8);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.comicId = jceInputStream.readString(0, true);
        this.name = jceInputStream.readString(1, true);
        this.imgUrl = jceInputStream.readString(2, true);
        this.type = jceInputStream.read(this.type, 3, true);
        this.isFree = jceInputStream.read(this.isFree, 4, true);
        this.isRead = jceInputStream.read(this.isRead, 5, true);
        // These reads are optional. sectionCount falls back to its current value when tag 7 is
        // absent, while algoId and author take whatever readString returns.
        this.algoId = jceInputStream.readString(6, false);
        this.sectionCount = jceInputStream.read(this.sectionCount, 7, false);
        this.author = jceInputStream.readString(8, false);
    }
}
