/*
 * Holds a link, title and description plus a list of paper items, encoded under tags 0 to 3 in
 * that order. writeTo omits any field that is null, and readFrom reads the same tags in the same
 * order with none required, so a message missing some fields still decodes. The item list is
 * decoded through the static one-element template.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicWonderfulPaper extends JceStruct {
    /**
     * One default item is added in the static block so the decoder knows which struct type to
     * build for each list element.
     */
    static ArrayList<SComicWonderfulPaperItem> cache_vecWonderfulPaperItem = new ArrayList();
    private static final long serialVersionUID = 0;
    public String sDesc = "";
    public String sLink = "";
    public String sTitle = "";
    public ArrayList<SComicWonderfulPaperItem> vecWonderfulPaperItem = null;

    public SComicWonderfulPaper() {
    }

    /**
     * The shorter constructors fill leading fields only; the rest keep their defaults, empty
     * strings and a null list.
     */
    public SComicWonderfulPaper(String sLink) {
        this.sLink = sLink;
    }

    public SComicWonderfulPaper(String sLink, String sTitle) {
        this.sLink = sLink;
        this.sTitle = sTitle;
    }

    public SComicWonderfulPaper(String sLink, String sTitle, String sDesc) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
    }

    public SComicWonderfulPaper(String sLink, String sTitle, String sDesc, ArrayList<SComicWonderfulPaperItem> vecWonderfulPaperItem) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.vecWonderfulPaperItem = vecWonderfulPaperItem;
    }

    static {
        cache_vecWonderfulPaperItem.add(new SComicWonderfulPaperItem());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sLink != null) {
            jceOutputStream.write(this.sLink, 0);
        }
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 1);
        }
        if (this.sDesc != null) {
            jceOutputStream.write(this.sDesc, 2);
        }
        if (this.vecWonderfulPaperItem != null) {
            jceOutputStream.write(this.vecWonderfulPaperItem, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sLink = jceInputStream.readString(0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sDesc = jceInputStream.readString(2, false);
        this.vecWonderfulPaperItem = (ArrayList) jceInputStream.read((Object) cache_vecWonderfulPaperItem, 3, false);
    }
}
