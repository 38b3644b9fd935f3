package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Compact comic record under tags 0 to 7: five strings first, then sectionCount, readSection and
 * comicStatus. writeTo and readFrom use the same numbers.
 */
public final class SComicSimpleInfo extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String author = "";
    public int comicStatus = 0;
    public String coverImg = "";
    public String id = "";
    public String name = "";
    public String oneWord = "";
    public int readSection = 0;
    public int sectionCount = 0;

    /**
     * Constructors fill fields in tag order from id onward; omitted fields keep "" or 0.
     */
    public SComicSimpleInfo() {
    }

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
    public void writeTo(O0000OOo output) {
        // Every string is skipped when null, so a record can go out with any subset of tags 0 to
        // 4; the three ints are always written.
        if (this.id != null) {
            output.O000000o(this.id, 0);
        }
        if (this.name != null) {
            output.O000000o(this.name, 1);
        }
        if (this.author != null) {
            output.O000000o(this.author, 2);
        }
        if (this.coverImg != null) {
            output.O000000o(this.coverImg, 3);
        }
        if (this.oneWord != null) {
            output.O000000o(this.oneWord, 4);
        }
        output.O000000o(this.sectionCount, 5);
        output.O000000o(this.readSection, 6);
        output.O000000o(this.comicStatus, 7);
    }

    @Override
    public void readFrom(O0000O0o_2 input) {
        // All eight tags are read with the flag cleared, unlike RecommendComic, which sets it for
        // its first six.
        this.id = input.O000000o(0, false);
        this.name = input.O000000o(1, false);
        this.author = input.O000000o(2, false);
        this.coverImg = input.O000000o(3, false);
        this.oneWord = input.O000000o(4, false);
        this.sectionCount = input.O000000o(this.sectionCount, 5, false);
        this.readSection = input.O000000o(this.readSection, 6, false);
        this.comicStatus = input.O000000o(this.comicStatus, 7, false);
    }
}
