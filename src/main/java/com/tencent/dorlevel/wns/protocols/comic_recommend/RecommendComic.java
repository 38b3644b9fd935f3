/*
 * One recommended comic entry as a JCE struct with ten tagged fields, used as the list element of
 * GetLastSessionRecommendRsp. writeTo emits tags 0 to 9 in ascending order, and readFrom consumes
 * them in the same order. Tags 0 to 5 are required on read and 6 to 9 are optional. The
 * constructors fill a growing prefix of fields and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.comic_recommend;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RecommendComic extends JceStruct {
    private static final long serialVersionUID = 0;
    public String algoId = "";
    public String author = "";
    public int bgImgStyle = 0;
    public String comicId = "";
    public String imgUrl = "";
    public int isFree = 0;
    public int isRead = 0;
    public String name = "";
    public int sectionCount = 0;
    public int type = 0;

    public RecommendComic() {
    }

    /**
     * Each overload sets one more field than the previous, in the order comicId, name, imgUrl,
     * type, isFree, isRead, algoId, sectionCount, author, bgImgStyle. For example, ("c", "n")
     * leaves imgUrl "" and type 0.
     */
    public RecommendComic(String comicId) {
        this.comicId = comicId;
    }

    public RecommendComic(String comicId, String name) {
        this.comicId = comicId;
        this.name = name;
    }

    public RecommendComic(String comicId, String name, String imgUrl) {
        this.comicId = comicId;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public RecommendComic(String comicId, String name, String imgUrl, int type) {
        this.comicId = comicId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.type = type;
    }

    public RecommendComic(String comicId, String name, String imgUrl, int type, int isFree) {
        this.comicId = comicId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.type = type;
        this.isFree = isFree;
    }

    public RecommendComic(String comicId, String name, String imgUrl, int type, int isFree, int isRead) {
        this.comicId = comicId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.type = type;
        this.isFree = isFree;
        this.isRead = isRead;
    }

    public RecommendComic(String comicId, String name, String imgUrl, int type, int isFree, int isRead, String algoId) {
        this.comicId = comicId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.type = type;
        this.isFree = isFree;
        this.isRead = isRead;
        this.algoId = algoId;
    }

    public RecommendComic(String comicId, String name, String imgUrl, int type, int isFree, int isRead, String algoId, int sectionCount) {
        this.comicId = comicId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.type = type;
        this.isFree = isFree;
        this.isRead = isRead;
        this.algoId = algoId;
        this.sectionCount = sectionCount;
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

    public RecommendComic(String comicId, String name, String imgUrl, int type, int isFree, int isRead, String algoId, int sectionCount, String author, int bgImgStyle) {
        this.comicId = comicId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.type = type;
        this.isFree = isFree;
        this.isRead = isRead;
        this.algoId = algoId;
        this.sectionCount = sectionCount;
        this.author = author;
        this.bgImgStyle = bgImgStyle;
    }

    @Override
    public void writeTo(JceOutputStream output) {
        // The first six fields are written without null checks, and tags 0 to 5 are read back as
        // required, so every encoded entry carries them.
        output.write(this.comicId, 0);
        output.write(this.name, 1);
        output.write(this.imgUrl, 2);
        output.write(this.type, 3);
        output.write(this.isFree, 4);
        output.write(this.isRead, 5);
        // algoId and author are the only fields here skipped when null, which matches their
        // optional reads at tags 6 and 8.
        if (this.algoId != null) {
            output.write(this.algoId, 6);
        }
        output.write(this.sectionCount, 7);
        if (this.author != null) {
            output.write(this.author, 8);
        }
        // Tags must stay in ascending order in both methods because the reader moves forward
        // through the stream; tag 9 is the highest in use.
        output.write(this.bgImgStyle, 9);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // Required reads: a message lacking any of tags 0 to 5 fails to decode.
        this.comicId = input.readString(0, true);
        this.name = input.readString(1, true);
        this.imgUrl = input.readString(2, true);
        this.type = input.read(this.type, 3, true);
        this.isFree = input.read(this.isFree, 4, true);
        this.isRead = input.read(this.isRead, 5, true);
        // An absent optional string comes back null, while an absent optional int keeps the value
        // already in the field. For example, a fresh object decoding a message without tag 7 ends
        // with sectionCount 0.
        this.algoId = input.readString(6, false);
        this.sectionCount = input.read(this.sectionCount, 7, false);
        this.author = input.readString(8, false);
        this.bgImgStyle = input.read(this.bgImgStyle, 9, false);
    }
}
