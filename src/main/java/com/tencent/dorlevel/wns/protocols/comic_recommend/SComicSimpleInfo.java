/*
 * Brief comic summary as a JCE struct, used as the element type of the list in
 * SCydRecommendComicListRsp. Every field is optional in both directions: writeTo skips null
 * strings, and readFrom reads all eight tags with the required flag false. An empty message
 * therefore decodes, on a fresh object, to null strings and zero ints.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicSimpleInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public String author = "";
    public int comicStatus = 0;
    public String coverImg = "";
    public String id = "";
    public String name = "";
    public String oneWord = "";
    public int readSection = 0;
    public int sectionCount = 0;

    public SComicSimpleInfo() {
    }

    /**
     * Overloads set fields in the order id, name, author, coverImg, oneWord, sectionCount,
     * readSection, comicStatus. For example, ("7", "x") leaves author "" and readSection 0.
     */
    public SComicSimpleInfo(String id) {
        this.id = id;
    }

    public SComicSimpleInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public SComicSimpleInfo(String id, String name, String author) {
        this.id = id;
        this.name = name;
        this.author = author;
    }

    public SComicSimpleInfo(String id, String name, String author, String coverImg) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.coverImg = coverImg;
    }

    public SComicSimpleInfo(String id, String name, String author, String coverImg, String oneWord) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.coverImg = coverImg;
        this.oneWord = oneWord;
    }

    public SComicSimpleInfo(String id, String name, String author, String coverImg, String oneWord, int sectionCount) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.coverImg = coverImg;
        this.oneWord = oneWord;
        this.sectionCount = sectionCount;
    }

    public SComicSimpleInfo(String id, String name, String author, String coverImg, String oneWord, int sectionCount, int readSection) {
        this.id = id;
        this.name = name;
        this.author = author;
        this.coverImg = coverImg;
        this.oneWord = oneWord;
        this.sectionCount = sectionCount;
        this.readSection = readSection;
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

    @Override
    public void writeTo(JceOutputStream output) {
        // Each string field is written only when non-null, so a null leaves its tag out of the
        // message entirely.
        if (this.id != null) {
            output.write(this.id, 0);
        }
        if (this.name != null) {
            output.write(this.name, 1);
        }
        if (this.author != null) {
            output.write(this.author, 2);
        }
        if (this.coverImg != null) {
            output.write(this.coverImg, 3);
        }
        if (this.oneWord != null) {
            output.write(this.oneWord, 4);
        }
        // The three ints are always written at tags 5 to 7, even when zero.
        output.write(this.sectionCount, 5);
        output.write(this.readSection, 6);
        output.write(this.comicStatus, 7);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Because the read is optional, a missing string tag yields null rather than "", so
        // callers may see null here even though the field starts as "".
        this.id = input.readString(0, false);
        this.name = input.readString(1, false);
        this.author = input.readString(2, false);
        this.coverImg = input.readString(3, false);
        this.oneWord = input.readString(4, false);
        // A missing int tag keeps the field's current value, so decoding into a reused instance
        // can carry over an old sectionCount.
        this.sectionCount = input.read(this.sectionCount, 5, false);
        this.readSection = input.read(this.readSection, 6, false);
        this.comicStatus = input.read(this.comicStatus, 7, false);
    }
}
