/*
 * Holds one chapter entry as a JCE struct made of four strings, a list of strings and a long, each
 * bound to a fixed tag from 0 to 5. writeTo encodes the fields in tag order and readFrom decodes
 * them by the same tags, so both methods and the peer's schema must agree on every number. The
 * static prototype list is shared by all instances and only tells the decoder what element type
 * tag 4 holds.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicChapterItem extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Type sample for decoding tag 4: its single empty-string element tells the JCE reader that
     * the list holds strings. The decoded list is whatever read returns, which readFrom assigns to
     * vecSection.
     */
    static ArrayList<String> cache_vecSection = new ArrayList();
    public String sChapterId;
    public String sChapterName;
    public String sChapterTitle;
    public String sChapterBackgroundImg;
    public ArrayList<String> vecSection;
    public long iImgVersion;

    static {
        cache_vecSection.add("");
    }

    public SComicChapterItem() {
        this.sChapterId = "";
        this.sChapterName = "";
        this.sChapterTitle = "";
        this.sChapterBackgroundImg = "";
        // Every constructor that does not take vecSection leaves it null rather than an empty
        // list, so writeTo omits tag 4. For example, new SComicChapterItem("c1") encodes tags 0 to
        // 3 and 5 only.
        this.vecSection = null;
        this.iImgVersion = 0;
    }

    public SComicChapterItem(String sChapterId) {
        this.sChapterName = "";
        this.sChapterTitle = "";
        this.sChapterBackgroundImg = "";
        this.vecSection = null;
        this.iImgVersion = 0;
        this.sChapterId = sChapterId;
    }

    public SComicChapterItem(String sChapterId, String sChapterName) {
        this.sChapterTitle = "";
        this.sChapterBackgroundImg = "";
        this.vecSection = null;
        this.iImgVersion = 0;
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
    }

    public SComicChapterItem(String sChapterId, String sChapterName, String sChapterTitle) {
        this.sChapterBackgroundImg = "";
        this.vecSection = null;
        this.iImgVersion = 0;
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
        this.sChapterTitle = sChapterTitle;
    }

    public SComicChapterItem(String sChapterId, String sChapterName, String sChapterTitle, String sChapterBackgroundImg) {
        this.vecSection = null;
        this.iImgVersion = 0;
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
        this.sChapterTitle = sChapterTitle;
        this.sChapterBackgroundImg = sChapterBackgroundImg;
    }

    public SComicChapterItem(String sChapterId, String sChapterName, String sChapterTitle, String sChapterBackgroundImg, ArrayList<String> vecSection) {
        this.iImgVersion = 0;
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
        this.sChapterTitle = sChapterTitle;
        this.sChapterBackgroundImg = sChapterBackgroundImg;
        this.vecSection = vecSection;
    }

    public SComicChapterItem(String sChapterId, String sChapterName, String sChapterTitle, String sChapterBackgroundImg, ArrayList<String> vecSection, long iImgVersion) {
        this.sChapterId = sChapterId;
        this.sChapterName = sChapterName;
        this.sChapterTitle = sChapterTitle;
        this.sChapterBackgroundImg = sChapterBackgroundImg;
        this.vecSection = vecSection;
        this.iImgVersion = iImgVersion;
    }

    /**
     * Null strings and a null list are skipped, so their tags are absent from the output, while an
     * empty string is still written. The long at tag 5 has no null case and is written every time.
     */
    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        if (this.sChapterId != null) {
            oOutputStream.write(this.sChapterId, 0);
        }
        if (this.sChapterName != null) {
            oOutputStream.write(this.sChapterName, 1);
        }
        if (this.sChapterTitle != null) {
            oOutputStream.write(this.sChapterTitle, 2);
        }
        if (this.sChapterBackgroundImg != null) {
            oOutputStream.write(this.sChapterBackgroundImg, 3);
        }
        if (this.vecSection != null) {
            oOutputStream.write(this.vecSection, 4);
        }
        oOutputStream.write(this.iImgVersion, 5);
    }

    /**
     * Every tag is read as optional (false flag). iImgVersion's current value is passed as the
     * default that comes back when tag 5 is absent, so a fresh instance keeps 0.
     */
    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.sChapterId = oInputStream.readString(0, false);
        this.sChapterName = oInputStream.readString(1, false);
        this.sChapterTitle = oInputStream.readString(2, false);
        this.sChapterBackgroundImg = oInputStream.readString(3, false);
        this.vecSection = (ArrayList) oInputStream.read(cache_vecSection, 4, false);
        this.iImgVersion = oInputStream.read(this.iImgVersion, 5, false);
    }
}
