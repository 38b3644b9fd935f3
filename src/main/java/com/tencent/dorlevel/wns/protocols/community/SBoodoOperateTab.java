/*
 * Holds one operate tab (an id, a title, a link, start and end times as ints, a status code, three
 * colours and a flag image) and encodes it to and decodes it from JCE tagged binary. Tags run 0 to
 * 9 in field order, and writeTo and readFrom must use identical numbers for the peer to match
 * fields. Unlike SBoodoOperateItem, id here sits at tag 0 and the numeric fields take tags 3 to 5,
 * so the two types are not interchangeable on the wire.
 */
package com.tencent.dorlevel.wns.protocols.community;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SBoodoOperateTab extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Leads both the tag order and every constructor's argument list, so each constructor sets id
     * first.
     */
    public long id = 0L;

    public String title = "";

    public String url = "";

    /**
     * validTimeStart and validTimeEnd are ints, so they are limited to a 32-bit range; both
     * default to 0 and are always written.
     */
    public int validTimeStart = 0;

    public int validTimeEnd = 0;

    public int status = 0;

    /**
     * Colour and image strings default to empty, so an instance built with a short constructor
     * still writes tags 6 to 9 as empty strings.
     */
    public String tabBgColor = "";

    public String tabLightColor = "";

    public String tabDarkColor = "";

    public String flagImg = "";

    public SBoodoOperateTab()
    {
    }

    public SBoodoOperateTab(long id)
    {
        this.id = id;
    }

    public SBoodoOperateTab(long id, String title)
    {
        this.id = id;
        this.title = title;
    }

    public SBoodoOperateTab(long id, String title, String url)
    {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public SBoodoOperateTab(long id, String title, String url, int validTimeStart)
    {
        this.id = id;
        this.title = title;
        this.url = url;
        this.validTimeStart = validTimeStart;
    }

    public SBoodoOperateTab(long id, String title, String url, int validTimeStart, int validTimeEnd)
    {
        this.id = id;
        this.title = title;
        this.url = url;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
    }

    public SBoodoOperateTab(long id, String title, String url, int validTimeStart, int validTimeEnd, int status)
    {
        this.id = id;
        this.title = title;
        this.url = url;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.status = status;
    }

    public SBoodoOperateTab(long id, String title, String url, int validTimeStart, int validTimeEnd, int status, String tabBgColor)
    {
        this.id = id;
        this.title = title;
        this.url = url;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.status = status;
        this.tabBgColor = tabBgColor;
    }

    public SBoodoOperateTab(long id, String title, String url, int validTimeStart, int validTimeEnd, int status, String tabBgColor, String tabLightColor)
    {
        this.id = id;
        this.title = title;
        this.url = url;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.status = status;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
    }

    public SBoodoOperateTab(long id, String title, String url, int validTimeStart, int validTimeEnd, int status, String tabBgColor, String tabLightColor, String tabDarkColor)
    {
        this.id = id;
        this.title = title;
        this.url = url;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.status = status;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
    }

    /**
     * Full constructor; a String swapped among the last four arguments compiles but ends up under
     * a different tag.
     */
    public SBoodoOperateTab(long id, String title, String url, int validTimeStart, int validTimeEnd, int status, String tabBgColor, String tabLightColor, String tabDarkColor, String flagImg)
    {
        this.id = id;
        this.title = title;
        this.url = url;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.status = status;
        this.tabBgColor = tabBgColor;
        this.tabLightColor = tabLightColor;
        this.tabDarkColor = tabDarkColor;
        this.flagImg = flagImg;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Primitives are written unconditionally and only null strings are skipped, so tags 0, 3,
        // 4 and 5 appear in every encoded tab.
        _os.write(this.id, 0);
        if (null != this.title) {
            _os.write(this.title, 1);
        }
        if (null != this.url) {
            _os.write(this.url, 2);
        }
        _os.write(this.validTimeStart, 3);
        _os.write(this.validTimeEnd, 4);
        _os.write(this.status, 5);
        if (null != this.tabBgColor) {
            _os.write(this.tabBgColor, 6);
        }
        if (null != this.tabLightColor) {
            _os.write(this.tabLightColor, 7);
        }
        if (null != this.tabDarkColor) {
            _os.write(this.tabDarkColor, 8);
        }
        if (null != this.flagImg) {
            _os.write(this.flagImg, 9);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each primitive read passes the current value as the fallback and false for optional, so
        // a missing tag keeps whatever the field held before readFrom ran.
        this.id = _is.read(this.id, 0, false);
        // Strings are read as optional too, in the same ascending tag order that writeTo used.
        this.title = _is.readString(1, false);
        this.url = _is.readString(2, false);
        this.validTimeStart = _is.read(this.validTimeStart, 3, false);
        this.validTimeEnd = _is.read(this.validTimeEnd, 4, false);
        this.status = _is.read(this.status, 5, false);
        this.tabBgColor = _is.readString(6, false);
        this.tabLightColor = _is.readString(7, false);
        this.tabDarkColor = _is.readString(8, false);
        this.flagImg = _is.readString(9, false);
    }

}
