/*
 * Holds one operate item (a title, a link, three tab colours, a flag image, an id, a platform id
 * and a begin/end version pair) and converts it to and from the JCE tagged binary format. writeTo
 * and readFrom use the same tag numbers, 0 through 9 in field order, so the two methods and the
 * peer's schema must stay in step. The constructors fill a leading run of those fields in that
 * same order and leave the rest at their defaults.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBoodoOperateItem extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Strings default to empty rather than null, so writeTo still emits them; for example new
     * SBoodoOperateItem("t", "u") writes tags 2 to 5, 8 and 9 as empty strings.
     */
    public String title = "";

    public String url = "";

    public String tabBgColor = "";

    public String tabLightColor = "";

    public String tabDarkColor = "";

    public String flagImg = "";

    /**
     * Written as tag 6 on every call, since a primitive has no null to skip.
     */
    public long id = 0L;

    public int platId = 0;

    public String beginVersion = "";

    public String endVersion = "";

    public SBoodoOperateItem()
    {
    }

    public SBoodoOperateItem(String title)
    {
        this.title = title;
    }

    public SBoodoOperateItem(String title, String url)
    {
        this.title = title;
        this.url = url;
    }

    public SBoodoOperateItem(String title, String url, String tabBgColor)
    {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
    }

    public SBoodoOperateItem(String title, String url, String tabBgColor, String tabLightColor)
    {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
    }

    public SBoodoOperateItem(String title, String url, String tabBgColor, String tabLightColor, String tabDarkColor)
    {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
    }

    public SBoodoOperateItem(String title, String url, String tabBgColor, String tabLightColor, String tabDarkColor, String flagImg)
    {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
        this.flagImg = flagImg;
    }

    public SBoodoOperateItem(String title, String url, String tabBgColor, String tabLightColor, String tabDarkColor, String flagImg, long id)
    {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
        this.flagImg = flagImg;
        this.id = id;
    }

    public SBoodoOperateItem(String title, String url, String tabBgColor, String tabLightColor, String tabDarkColor, String flagImg, long id, int platId)
    {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
        this.flagImg = flagImg;
        this.id = id;
        this.platId = platId;
    }

    public SBoodoOperateItem(String title, String url, String tabBgColor, String tabLightColor, String tabDarkColor, String flagImg, long id, int platId, String beginVersion)
    {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
        this.flagImg = flagImg;
        this.id = id;
        this.platId = platId;
        this.beginVersion = beginVersion;
    }

    /**
     * Full constructor; its argument order matches tag order 0 to 9, so swapping two String
     * arguments compiles silently but puts each value under the other's tag.
     */
    public SBoodoOperateItem(String title, String url, String tabBgColor, String tabLightColor, String tabDarkColor, String flagImg, long id, int platId, String beginVersion, String endVersion)
    {
        this.title = title;
        this.url = url;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
        this.flagImg = flagImg;
        this.id = id;
        this.platId = platId;
        this.beginVersion = beginVersion;
        this.endVersion = endVersion;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // A null field omits its tag entirely, which the reading side tolerates because readFrom
        // treats every tag as optional.
        if (null != this.title) {
            _os.write(this.title, 0);
        }
        if (null != this.url) {
            _os.write(this.url, 1);
        }
        if (null != this.tabBgColor) {
            _os.write(this.tabBgColor, 2);
        }
        if (null != this.tabLightColor) {
            _os.write(this.tabLightColor, 3);
        }
        if (null != this.tabDarkColor) {
            _os.write(this.tabDarkColor, 4);
        }
        if (null != this.flagImg) {
            _os.write(this.flagImg, 5);
        }
        // id and platId are written unconditionally between the string tags, keeping the tags in
        // ascending order 0 to 9.
        _os.write(this.id, 6);
        _os.write(this.platId, 7);
        if (null != this.beginVersion) {
            _os.write(this.beginVersion, 8);
        }
        if (null != this.endVersion) {
            _os.write(this.endVersion, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Every read passes false, marking the tag optional, so a message that lacks some tags
        // still decodes instead of failing.
        this.title = _is.readString(0, false);
        this.url = _is.readString(1, false);
        this.tabBgColor = _is.readString(2, false);
        this.tabLightColor = _is.readString(3, false);
        this.tabDarkColor = _is.readString(4, false);
        this.flagImg = _is.readString(5, false);
        // The current field value goes in as the fallback, so an absent tag 6 leaves id unchanged
        // rather than reset.
        this.id = _is.read(this.id, 6, false);
        this.platId = _is.read(this.platId, 7, false);
        this.beginVersion = _is.readString(8, false);
        this.endVersion = _is.readString(9, false);
    }

}
