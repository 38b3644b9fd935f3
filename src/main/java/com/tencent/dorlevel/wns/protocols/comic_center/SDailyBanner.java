/*
 * Describes a banner block by link, title, description and a list of banner items at tags 0 to 3,
 * with the same field layout as the paper struct but banner items as elements. Null fields are
 * left out on write, and readFrom requires none of them.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SDailyBanner extends JceStruct {
    /**
     * One default banner item gives the decoder the list element type.
     */
    static ArrayList<SDailyBannerItem> cache_vecBanner = new ArrayList();
    private static final long serialVersionUID = 0;
    public String sDesc = "";
    public String sLink = "";
    public String sTitle = "";
    public ArrayList<SDailyBannerItem> vecBanner = null;

    public SDailyBanner() {
    }

    public SDailyBanner(String sLink) {
        this.sLink = sLink;
    }

    public SDailyBanner(String sLink, String sTitle) {
        this.sLink = sLink;
        this.sTitle = sTitle;
    }

    public SDailyBanner(String sLink, String sTitle, String sDesc) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
    }

    /**
     * The list is stored by reference, so later changes by the caller show up in what writeTo
     * emits.
     */
    public SDailyBanner(String sLink, String sTitle, String sDesc, ArrayList<SDailyBannerItem> vecBanner) {
        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
        this.vecBanner = vecBanner;
    }

    static {
        cache_vecBanner.add(new SDailyBannerItem());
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
        if (this.vecBanner != null) {
            jceOutputStream.write(this.vecBanner, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sLink = jceInputStream.readString(0, false);
        this.sTitle = jceInputStream.readString(1, false);
        this.sDesc = jceInputStream.readString(2, false);
        // The list is read last because tag 3 is the highest; reads follow ascending tag order to
        // match writeTo.
        this.vecBanner = (ArrayList) jceInputStream.read((Object) cache_vecBanner, 3, false);
    }
}
