/*
 * Describes one entrance item: its icon, name, target link, type, order, and the redTouch and
 * redId ints. It is converted to and from a JCE tagged stream under tags 0 to 7. writeTo and
 * readFrom use the same tag per field, and EntranceInfo holds lists of these items.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class EntranceItemInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int id;

    public String icon;

    public String name;

    public String targetUrl;

    public int type;

    public int order;

    public int redTouch;

    public int redId;

    /**
     * Each constructor resets all eight fields to 0 or "" and then overwrites them with whatever
     * arguments it takes. Fields not passed keep the defaults. For example, EntranceItemInfo(3,
     * "i", "n") gives id 3, icon "i", name "n", targetUrl "", and 0 for type, order, redTouch and
     * redId.
     */
    public EntranceItemInfo(int id, String icon, String name, String targetUrl, int type, int order, int redTouch, int redId)
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;

        this.id = id;
        this.icon = icon;
        this.name = name;
        this.targetUrl = targetUrl;
        this.type = type;
        this.order = order;
        this.redTouch = redTouch;
        this.redId = redId;
    }

    /**
     * Everything except redId is taken; redId ends up 0.
     */
    public EntranceItemInfo(int id, String icon, String name, String targetUrl, int type, int order, int redTouch)
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.targetUrl = targetUrl;
        this.type = type;
        this.order = order;
        this.redTouch = redTouch;
        this.redId = 0;
    }

    /**
     * redTouch and redId both end up 0.
     */
    public EntranceItemInfo(int id, String icon, String name, String targetUrl, int type, int order)
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.targetUrl = targetUrl;
        this.type = type;
        this.order = order;
        this.redTouch = 0;
        this.redId = 0;
    }

    public EntranceItemInfo(int id, String icon, String name, String targetUrl, int type)
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.targetUrl = targetUrl;
        this.type = type;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
    }

    /**
     * Only id, icon, name and targetUrl are taken; all four trailing ints end up 0.
     */
    public EntranceItemInfo(int id, String icon, String name, String targetUrl)
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.targetUrl = targetUrl;
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
    }

    public EntranceItemInfo(int id, String icon, String name)
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
    }

    public EntranceItemInfo(int id, String icon)
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
        this.id = id;
        this.icon = icon;
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
    }

    /**
     * Only id is set; the strings stay "" and the other ints stay 0.
     */
    public EntranceItemInfo(int id)
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
        this.id = id;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
    }

    /**
     * EntranceInfo's static block calls this no-argument form to build its list prototype.
     */
    public EntranceItemInfo()
    {
        this.id = 0;
        this.icon = "";
        this.name = "";
        this.targetUrl = "";
        this.type = 0;
        this.order = 0;
        this.redTouch = 0;
        this.redId = 0;
    }

    /**
     * Only icon, name and targetUrl are null-checked. The five ints are always written, so every
     * encoded item carries tags 0, 4, 5, 6 and 7.
     */
    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.id, 0);
        if (this.icon != null)
        {
            out.write(this.icon, 1);
        }
        if (this.name != null)
        {
            out.write(this.name, 2);
        }
        if (this.targetUrl != null)
        {
            out.write(this.targetUrl, 3);
        }
        out.write(this.type, 4);
        out.write(this.order, 5);
        out.write(this.redTouch, 6);
        out.write(this.redId, 7);
    }

    @Override
    public void readFrom(JceInputStream in)
    {
        // Int reads pass the field's current value as fallback, so a missing tag, such as tag 5
        // for order, keeps the prior value.
        this.id = in.read(this.id, 0, false);
        // The strings are assigned on every call with no fallback value, so their earlier contents
        // are not preserved when a tag is missing.
        this.icon = in.readString(1, false);
        this.name = in.readString(2, false);
        this.targetUrl = in.readString(3, false);
        this.type = in.read(this.type, 4, false);
        this.order = in.read(this.order, 5, false);
        this.redTouch = in.read(this.redTouch, 6, false);
        this.redId = in.read(this.redId, 7, false);
    }
}
