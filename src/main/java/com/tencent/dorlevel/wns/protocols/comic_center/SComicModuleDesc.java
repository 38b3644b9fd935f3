/*
 * Holds three strings, a link, a title and a description, and converts them to and from JCE tags
 * 0, 1 and 2. writeTo skips any that are null, and readFrom reads them back as optional in the
 * same order.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SComicModuleDesc extends JceStruct {
    private static final long serialVersionUID = 0L;

    public String sLink;

    public String sTitle;

    public String sDesc;

    /**
     * Defaults each string to empty. The overloads below override the leading fields in the order
     * sLink, sTitle, sDesc.
     */
    public SComicModuleDesc() {
        this.sLink = "";

        this.sTitle = "";

        this.sDesc = "";
    }

    public SComicModuleDesc(String sLink) {
        this.sLink = "";

        this.sTitle = "";

        this.sDesc = "";

        this.sLink = sLink;
    }

    public SComicModuleDesc(String sLink, String sTitle) {
        this.sLink = "";

        this.sTitle = "";

        this.sDesc = "";

        this.sLink = sLink;
        this.sTitle = sTitle;
    }

    public SComicModuleDesc(String sLink, String sTitle, String sDesc) {
        this.sLink = "";

        this.sTitle = "";

        this.sDesc = "";

        this.sLink = sLink;
        this.sTitle = sTitle;
        this.sDesc = sDesc;
    }

    /**
     * Writes only non-null strings, so a null field appears as a missing tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.sLink != null) {
            _os.write(this.sLink, 0);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 1);
        }
        if (this.sDesc != null)
            _os.write(this.sDesc, 2);
    }

    /**
     * Each tag is optional, and reads follow tag order 0, 1, 2.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.sLink = _is.readString(0, false);

        this.sTitle = _is.readString(1, false);

        this.sDesc = _is.readString(2, false);
    }
}
