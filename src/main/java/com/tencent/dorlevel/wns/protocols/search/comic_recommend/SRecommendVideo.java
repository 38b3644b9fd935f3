/*
 * Element struct for a recommended video entry, with id, name, author and cover image strings at
 * tags 0 to 3 and a long sectionCount at tag 4. writeTo skips null strings and always writes
 * sectionCount, and readFrom treats every tag as optional.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SRecommendVideo extends JceStruct {
    public String id = "";
    public String name = "";
    public String author = "";
    public String coverImg = "";
    public long sectionCount = 0;

    public SRecommendVideo() {
    }

    public SRecommendVideo(String id, String name, String author, String coverImg, long sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.coverImg = coverImg;
        this.sectionCount = sectionCount;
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
        jceOutputStream.write(this.sectionCount, 4);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.id = jceInputStream.readString(0, false);
        this.name = jceInputStream.readString(1, false);
        this.author = jceInputStream.readString(2, false);
        this.coverImg = jceInputStream.readString(3, false);
        // sectionCount is a long here, whereas SComicSimpleInfo carries its count as an int. The
        // default passed in keeps the current value, 0 on a new object, when tag 4 is absent.
        this.sectionCount = jceInputStream.read(this.sectionCount, 4, false);
    }
}
