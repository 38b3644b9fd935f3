/*
 * Holds six string settings for an operate item, such as a title, a link and tab colors, as a JCE
 * struct on tags 0 to 5. writeTo encodes each string in tag order but skips any that is null, and
 * readFrom reads all six tags back.
 */
package com.tencent.dorlevel.wns.protocols.search.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBoodoOperateItem
        extends JceStruct {
    public String title = "";
    public String url = "";
    public String tabBgColor = "";
    public String tabLightColor = "";
    public String tabDarkColor = "";
    public String flagImg = "";

    /**
     * All six strings default to "", so a default instance writes every tag.
     */
    public SBoodoOperateItem() {
    }

    public SBoodoOperateItem(String title, String url, String tabBgColor, String tabLightColor, String tabDarkColor, String flagImg) {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
        this.flagImg = flagImg;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null title drops tag 0 from the output, but the remaining strings are still written
        // under their own numbers, so gaps in the tag sequence are expected.
        String str = this.title;
        if (str != null) {
            jceOutputStream.write(str, 0);
        }
        str = this.url;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        str = this.tabBgColor;
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        str = this.tabLightColor;
        if (str != null) {
            jceOutputStream.write(str, 3);
        }
        str = this.tabDarkColor;
        if (str != null) {
            jceOutputStream.write(str, 4);
        }
        str = this.flagImg;
        if (str != null) {
            jceOutputStream.write(str, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // readString is given no fallback, so each read replaces every field regardless of its
        // previous value.
        this.title = jceInputStream.readString(0, false);
        this.url = jceInputStream.readString(1, false);
        this.tabBgColor = jceInputStream.readString(2, false);
        this.tabLightColor = jceInputStream.readString(3, false);
        this.tabDarkColor = jceInputStream.readString(4, false);
        this.flagImg = jceInputStream.readString(5, false);
    }
}
