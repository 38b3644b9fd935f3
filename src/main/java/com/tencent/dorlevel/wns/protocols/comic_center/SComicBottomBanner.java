/*
 * Represents a bottom banner section as a JCE struct: link, title and description strings at tags
 * 0 to 2, followed by a list of banner entries at tag 3. Null fields are skipped on write, and
 * every tag is optional on read.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SComicBottomBanner extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * Shared prototype list whose single element, added in the static block, tells the decoder to
     * build SComicBannerItem objects for tag 3.
     */
    static ArrayList<SComicBannerItem> cache_vecBannerItem = new ArrayList();
    public ArrayList<SComicBannerItem> vecBannerItem = null;
    public String sLink = "";
    public String sTitle = "";
    public String sDesc = "";

    public SComicBottomBanner() {
    }

    public SComicBottomBanner(String sLink) {
        this.sLink = sLink;
    }

    public SComicBottomBanner(String sLink, String sTitle) {
        this.sLink = sLink;
        this.sTitle = sTitle;
    }

    public SComicBottomBanner(String sLink, String sTitle, String sDesc) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
    }

    /**
     * The list is the last parameter, matching its tag 3 position, although its field is declared
     * first.
     */
    public SComicBottomBanner(String sLink, String sTitle, String sDesc, ArrayList<SComicBannerItem> vecBannerItem) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.vecBannerItem = vecBannerItem;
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
        if (this.vecBannerItem != null) {
            out.write(this.vecBannerItem, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.sLink = in.readString(0, false);
        this.sTitle = in.readString(1, false);
        this.sDesc = in.readString(2, false);
        this.vecBannerItem = (ArrayList) in.read(cache_vecBannerItem, 3, false);
    }

    static {
        // The decoder takes the element type for tag 3 from this first entry.
        cache_vecBannerItem.add(new SComicBannerItem());
    }
}
