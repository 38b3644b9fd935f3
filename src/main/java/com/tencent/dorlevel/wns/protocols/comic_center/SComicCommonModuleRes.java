/*
 * Groups three strings, a list of SComicCommonItem and an int into one JCE struct at tags 0 to 4.
 * writeTo and readFrom walk the same tag order, and the static list with one empty item only gives
 * the decoder the element type for tag 3. Constructors take fields in tag order and fill the rest
 * with empty strings, a null list or 0.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicCommonModuleRes extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<SComicCommonItem> cache_vecItem = new ArrayList();
    public String sLink;
    public String sTitle;
    public String sDesc;
    public ArrayList<SComicCommonItem> vecItem;
    public int iId;

    static {
        cache_vecItem.add(new SComicCommonItem());
    }

    public SComicCommonModuleRes() {
        this.sLink = "";
        this.sTitle = "";
        this.sDesc = "";
        // Leaving vecItem null rather than empty means writeTo emits no tag 3 for instances built
        // without a list.
        this.vecItem = null;
        this.iId = 0;
    }

    public SComicCommonModuleRes(String sLink) {
        this.sTitle = "";
        this.sDesc = "";
        this.vecItem = null;
        this.iId = 0;
        this.sLink = sLink;
    }

    public SComicCommonModuleRes(String sLink, String sTitle) {
        this.sDesc = "";
        this.vecItem = null;
        this.iId = 0;
        this.sLink = sLink;
        this.sTitle = sTitle;
    }

    public SComicCommonModuleRes(String sLink, String sTitle, String sDesc) {
        this.vecItem = null;
        this.iId = 0;
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
    }

    public SComicCommonModuleRes(String sLink, String sTitle, String sDesc, ArrayList<SComicCommonItem> vecItem) {
        this.iId = 0;
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.vecItem = vecItem;
    }

    public SComicCommonModuleRes(String sLink, String sTitle, String sDesc, ArrayList<SComicCommonItem> vecItem, int iId) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.vecItem = vecItem;
        this.iId = iId;
    }

    /**
     * Null strings and a null vecItem are skipped, while iId at tag 4 is always written. For
     * example, new SComicCommonModuleRes("l") encodes tags 0, 1, 2 and 4.
     */
    @Override
    public void writeTo(JceOutputStream oOutputStream) {
        if (this.sLink != null) {
            oOutputStream.write(this.sLink, 0);
        }
        if (this.sTitle != null) {
            oOutputStream.write(this.sTitle, 1);
        }
        if (this.sDesc != null) {
            oOutputStream.write(this.sDesc, 2);
        }
        if (this.vecItem != null) {
            oOutputStream.write(this.vecItem, 3);
        }
        oOutputStream.write(this.iId, 4);
    }

    @Override
    public void readFrom(JceInputStream oInputStream) {
        this.sLink = oInputStream.readString(0, false);
        this.sTitle = oInputStream.readString(1, false);
        this.sDesc = oInputStream.readString(2, false);
        this.vecItem = (ArrayList) oInputStream.read(cache_vecItem, 3, false);
        // The current iId is the fallback value when tag 4 is absent.
        this.iId = oInputStream.read(this.iId, 4, false);
    }
}
