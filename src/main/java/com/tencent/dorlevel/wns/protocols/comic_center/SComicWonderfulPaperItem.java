/*
 * Describes one paper entry: a long id at tag 0 followed by title, image, link and one-word
 * strings at tags 1 to 4. writeTo always emits the id but skips null strings; readFrom walks the
 * same tags in ascending order, none required.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicWonderfulPaperItem extends JceStruct {
    private static final long serialVersionUID = 0;
    public long iId = 0;
    public String sImg = "";
    public String sLink = "";
    public String sOneWord = "";
    public String sTitle = "";

    public SComicWonderfulPaperItem() {
    }

    /**
     * Each constructor sets a prefix of the fields in tag order; unset strings stay empty rather
     * than null, so they are still written.
     */
    public SComicWonderfulPaperItem(long iId) {
        this.iId = iId;
    }

    public SComicWonderfulPaperItem(long iId, String sTitle) {
        this.iId = iId;
        this.sTitle = sTitle;
    }

    public SComicWonderfulPaperItem(long iId, String sTitle, String sImg) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
    }

    public SComicWonderfulPaperItem(long iId, String sTitle, String sImg, String sLink) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
        this.sLink = sLink;
    }

    public SComicWonderfulPaperItem(long iId, String sTitle, String sImg, String sLink, String sOneWord) {
        this.iId = iId;
        this.sTitle = sTitle;
        this.sImg = sImg;
        this.sLink = sLink;
        this.sOneWord = sOneWord;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A primitive has no null state, so tag 0 is written even when the id is 0.
        jceOutputStream.write(this.iId, 0);
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 1);
        }
        if (this.sImg != null) {
            jceOutputStream.write(this.sImg, 2);
        }
        if (this.sLink != null) {
            jceOutputStream.write(this.sLink, 3);
        }
        if (this.sOneWord != null) {
            jceOutputStream.write(this.sOneWord, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iId as the fallback means a missing tag 0 keeps the existing value
        // instead of resetting it.
        this.iId = jceInputStream.read(this.iId, 0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sImg = jceInputStream.readString(2, false);
        this.sLink = jceInputStream.readString(3, false);
        this.sOneWord = jceInputStream.readString(4, false);
    }
}
