/*
 * Represents a category section as a JCE struct: link, title and description strings at tags 0 to
 * 2, then a list of category items at tag 3. writeTo omits null fields, and readFrom treats all
 * four tags as optional.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicCategory extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared by all instances. The static block puts one SCategoryItem in it so the decoder knows
     * what to build for each element of tag 3.
     */
    static ArrayList<SCategoryItem> cache_vecCategoryItem = new ArrayList();
    public ArrayList<SCategoryItem> vecCategoryItem = null;
    public String sLink = "";
    public String sTitle = "";
    public String sDesc = "";

    public SComicCategory() {
    }

    public SComicCategory(String sLink) {
        this.sLink = sLink;
    }

    public SComicCategory(String sLink, String sTitle) {
        this.sLink = sLink;
        this.sTitle = sTitle;
    }

    public SComicCategory(String sLink, String sTitle, String sDesc) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
    }

    /**
     * Arguments follow tag order, so the list comes last even though its field is declared first.
     */
    public SComicCategory(String sLink, String sTitle, String sDesc, ArrayList<SCategoryItem> vecCategoryItem) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.vecCategoryItem = vecCategoryItem;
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
        if (this.vecCategoryItem != null) {
            out.write(this.vecCategoryItem, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sLink = in.readString(0, false);
        this.sTitle = in.readString(1, false);
        this.sDesc = in.readString(2, false);
        this.vecCategoryItem = (ArrayList) in.read(cache_vecCategoryItem, 3, false);
    }

    static {
        // Runs once at class initialization, after the list above is created, so the prototype is
        // filled before any readFrom can use it.
        cache_vecCategoryItem.add(new SCategoryItem());
    }
}
