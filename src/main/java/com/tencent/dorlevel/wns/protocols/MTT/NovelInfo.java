/*
 * Holds one book's reading state as nine tagged fields and converts it to and from the JCE binary
 * format. writeTo emits every field under tags 0 to 8, and readFrom reads the same tags back as
 * optional, so the two methods must keep matching tag numbers for each field. The constructors
 * fill a leading run of fields in tag order and leave the rest at their initializers.
 */
package com.tencent.dorlevel.wns.protocols.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class NovelInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    /**
     * The field initializers double as decode fallbacks: readFrom passes each current value to the
     * stream, which returns that value when the tag is absent.
     */
    public int iBookId = 0;
    public int iChapterNum = 0;
    public int iCurChapter = 0;
    public double bProcess = 0.0;
    /**
     * Starts true, as does bChaseUpdate, so a fresh instance decoded from a stream that carries
     * only tags 0 to 3 keeps both flags true.
     */
    public boolean bPay = true;
    public int iFirstCategory = 0;
    public int iSecondCategory = 0;
    public boolean bChaseUpdate = true;
    public int iChapterWord = 0;

    @Override
    public void writeTo(JceOutputStream output) {
        // Every field is written unconditionally; primitives cannot be null, so no check is
        // needed, and tags 0 to 8 are always present in the output.
        output.write(this.iBookId, 0);
        output.write(this.iChapterNum, 1);
        output.write(this.iCurChapter, 2);
        output.write(this.bProcess, 3);
        output.write(this.bPay, 4);
        output.write(this.iFirstCategory, 5);
        output.write(this.iSecondCategory, 6);
        output.write(this.bChaseUpdate, 7);
        output.write(this.iChapterWord, 8);
    }

    @Override
    public void readFrom(JceInputStream input) {
        // The false flag marks each tag optional: if a stream lacks tag 2, for example,
        // iCurChapter keeps whatever value it had before the call, which is 0 on a new instance.
        this.iBookId = input.read(this.iBookId, 0, false);
        this.iChapterNum = input.read(this.iChapterNum, 1, false);
        this.iCurChapter = input.read(this.iCurChapter, 2, false);
        this.bProcess = input.read(this.bProcess, 3, false);
        this.bPay = input.read(this.bPay, 4, false);
        this.iFirstCategory = input.read(this.iFirstCategory, 5, false);
        this.iSecondCategory = input.read(this.iSecondCategory, 6, false);
        this.bChaseUpdate = input.read(this.bChaseUpdate, 7, false);
        this.iChapterWord = input.read(this.iChapterWord, 8, false);
    }

    /**
     * Leaves all nine fields at their initializers, the usual starting point before readFrom.
     */
    public NovelInfo() {
    }

    public NovelInfo(int iBookId) {
        this.iBookId = iBookId;
    }

    /**
     * Example: new NovelInfo(7, 120) sets only the book id and chapter count; iCurChapter and
     * iChapterWord stay 0, and bPay and bChaseUpdate stay true.
     */
    public NovelInfo(int iBookId, int iChapterNum) {
        this.iBookId = iBookId;
        this.iChapterNum = iChapterNum;
    }

    public NovelInfo(int iBookId, int iChapterNum, int iCurChapter) {
        this.iBookId = iBookId;
        this.iChapterNum = iChapterNum;
        this.iCurChapter = iCurChapter;
    }

    public NovelInfo(int iBookId, int iChapterNum, int iCurChapter, double bProcess) {
        this.iBookId = iBookId;
        this.iChapterNum = iChapterNum;
        this.iCurChapter = iCurChapter;
        this.bProcess = bProcess;
    }

    public NovelInfo(int iBookId, int iChapterNum, int iCurChapter, double bProcess, boolean bPay) {
        this.iBookId = iBookId;
        this.iChapterNum = iChapterNum;
        this.iCurChapter = iCurChapter;
        this.bProcess = bProcess;
        this.bPay = bPay;
    }

    public NovelInfo(int iBookId, int iChapterNum, int iCurChapter, double bProcess, boolean bPay, int iFirstCategory) {
        this.iBookId = iBookId;
        this.iChapterNum = iChapterNum;
        this.iCurChapter = iCurChapter;
        this.bProcess = bProcess;
        this.bPay = bPay;
        this.iFirstCategory = iFirstCategory;
    }

    public NovelInfo(int iBookId, int iChapterNum, int iCurChapter, double bProcess, boolean bPay, int iFirstCategory, int iSecondCategory) {
        this.iBookId = iBookId;
        this.iChapterNum = iChapterNum;
        this.iCurChapter = iCurChapter;
        this.bProcess = bProcess;
        this.bPay = bPay;
        this.iFirstCategory = iFirstCategory;
        this.iSecondCategory = iSecondCategory;
    }

    public NovelInfo(int iBookId, int iChapterNum, int iCurChapter, double bProcess, boolean bPay, int iFirstCategory, int iSecondCategory, boolean bChaseUpdate) {
        this.iBookId = iBookId;
        this.iChapterNum = iChapterNum;
        this.iCurChapter = iCurChapter;
        this.bProcess = bProcess;
        this.bPay = bPay;
        this.iFirstCategory = iFirstCategory;
        this.iSecondCategory = iSecondCategory;
        this.bChaseUpdate = bChaseUpdate;
    }

    public NovelInfo(int iBookId, int iChapterNum, int iCurChapter, double bProcess, boolean bPay, int iFirstCategory, int iSecondCategory, boolean bChaseUpdate, int iChapterWord) {
        this.iBookId = iBookId;
        this.iChapterNum = iChapterNum;
        this.iCurChapter = iCurChapter;
        this.bProcess = bProcess;
        this.bPay = bPay;
        this.iFirstCategory = iFirstCategory;
        this.iSecondCategory = iSecondCategory;
        this.bChaseUpdate = bChaseUpdate;
        this.iChapterWord = iChapterWord;
    }
}
