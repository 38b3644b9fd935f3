/*
 * Element struct for a recommended comic with id, name, cover image and one-line text, each
 * written only when non-null and read as optional. The four fields use tags 0, 1, 3 and 4, leaving
 * tag 2 unused. writeTo and readFrom agree on that numbering, and any peer decoding this struct
 * must share it.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecommendComic extends JceStruct {
    public String id = "";
    public String name = "";
    public String coverImg = "";
    public String oneWord = "";

    public SRecommendComic() {
    }

    public SRecommendComic(String id, String name, String coverImg, String oneWord) {
        this.id = id;
        this.name = name;
        this.coverImg = coverImg;
        this.oneWord = oneWord;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 1);
        }
        // coverImg sits at tag 3, not 2. Changing this number on one side only would make the
        // other side see the field as missing.
        if (this.coverImg != null) {
            jceOutputStream.write(this.coverImg, 3);
        }
        if (this.oneWord != null) {
            jceOutputStream.write(this.oneWord, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.coverImg = jceInputStream.readString(3, false);
        this.oneWord = jceInputStream.readString(4, false);
    }
}
