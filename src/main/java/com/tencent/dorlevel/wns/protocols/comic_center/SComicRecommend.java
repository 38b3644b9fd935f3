/*
 * Describes one recommendation block: a link, title, description, a list of SComicRecommendItem
 * entries and an int iComposingType, encoded with JCE under tags 0 to 4. writeTo skips null
 * strings and a null list but always writes iComposingType, and readFrom reads the tags back in
 * the same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicRecommend extends JceStruct {
    static ArrayList<SComicRecommendItem> cache_vecComic = new ArrayList();
    private static final long serialVersionUID = 0;
    /**
     * Defaults to 1, which is also the value a freshly built instance keeps on read when tag 4 is
     * absent.
     */
    public int iComposingType = 1;
    public String sDesc = "";
    public String sLink = "";
    public String sTitle = "";
    public ArrayList<SComicRecommendItem> vecComic = null;

    // Sample element that tells the reader which type to decode
    static {
        cache_vecComic.add(new SComicRecommendItem());
    }

    public SComicRecommend() {
    }

    public SComicRecommend(String sLink) {
        this.sLink = sLink;
    }

    public SComicRecommend(String sLink, String sTitle) {
        this.sLink = sLink;
        this.sTitle = sTitle;
    }

    public SComicRecommend(String sLink, String sTitle, String sDesc) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
    }

    public SComicRecommend(String sLink, String sTitle, String sDesc, ArrayList<SComicRecommendItem> vecComic) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.vecComic = vecComic;
    }

    /**
     * Only this constructor sets iComposingType; the shorter ones leave it at 1.
     */
    public SComicRecommend(String sLink, String sTitle, String sDesc, ArrayList<SComicRecommendItem> vecComic, int iComposingType) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.vecComic = vecComic;
        this.iComposingType = iComposingType;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        if (this.sLink != null) {
            out.write(this.sLink, 0);
        }
        if (this.sTitle != null) {
            out.write(this.sTitle, 1);
        }
        if (this.sDesc != null) {
            out.write(this.sDesc, 2);
        }
        if (this.vecComic != null) {
            out.write(this.vecComic, 3);
        }
        out.write(this.iComposingType, 4);
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sLink = in.readString(0, false);
        this.sTitle = in.readString(1, false);
        this.sDesc = in.readString(2, false);
        this.vecComic = (ArrayList) in.read(cache_vecComic, 3, false);
        // The current field value is passed as the default, so a missing tag 4 leaves it
        // unchanged: a new instance keeps 1, while an instance reused after holding 3 would keep
        // 3.
        this.iComposingType = in.read(this.iComposingType, 4, false);
    }
}
