/*
 * Describes one banner entry: its image and target links, display name, type, work id and a gray
 * flag. It is converted to and from a JCE tagged stream. writeTo writes tags 0 to 7 in field order
 * and readFrom reads them back by the same numbers, so a new field needs the next free tag on both
 * sides. BannerInfo carries lists of these entries and builds its read prototype with the
 * no-argument constructor.
 */
package com.tencent.dorlevel.wns.protocols.comic_new_mainpage_v2;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class BannerItemInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int bannerId;

    public String bgCoverImgUrl;

    public String bgImgUrl;

    public String targetUrl;

    public String name;

    public int bannerType;

    public String worksId;

    public int isGray;

    /**
     * Every constructor first resets all fields to 0 or "" and then copies the given arguments
     * over them. Any field the caller does not pass therefore keeps its default. For example,
     * BannerItemInfo(7, "a") yields bannerId 7, bgCoverImgUrl "a", empty strings for the other
     * four strings, and 0 for bannerType and isGray. A null argument is stored as null.
     */
    public BannerItemInfo(int bannerId, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, int bannerType, String worksId, int isGray)
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;

        this.bannerId = bannerId;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.isGray = isGray;
    }

    /**
     * Takes everything but isGray, which ends up 0.
     */
    public BannerItemInfo(int bannerId, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, int bannerType, String worksId)
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
        this.bannerId = bannerId;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.bannerType = bannerType;
        this.worksId = worksId;
        this.isGray = 0;
    }

    /**
     * worksId stays "" and isGray stays 0.
     */
    public BannerItemInfo(int bannerId, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name, int bannerType)
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
        this.bannerId = bannerId;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.bannerType = bannerType;
        this.worksId = "";
        this.isGray = 0;
    }

    public BannerItemInfo(int bannerId, String bgCoverImgUrl, String bgImgUrl, String targetUrl, String name)
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
        this.bannerId = bannerId;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = name;
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
    }

    /**
     * Only the id and the three links are taken; name and worksId end up "", and bannerType and
     * isGray end up 0.
     */
    public BannerItemInfo(int bannerId, String bgCoverImgUrl, String bgImgUrl, String targetUrl)
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
        this.bannerId = bannerId;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = targetUrl;
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
    }

    public BannerItemInfo(int bannerId, String bgCoverImgUrl, String bgImgUrl)
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
        this.bannerId = bannerId;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = bgImgUrl;
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
    }

    public BannerItemInfo(int bannerId, String bgCoverImgUrl)
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
        this.bannerId = bannerId;
        this.bgCoverImgUrl = bgCoverImgUrl;
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
    }

    /**
     * Only bannerId is set; every string is "" and both remaining ints are 0.
     */
    public BannerItemInfo(int bannerId)
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
        this.bannerId = bannerId;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
    }

    /**
     * BannerInfo's static block calls this form to build its list prototype. It must stay public
     * and take no arguments.
     */
    public BannerItemInfo()
    {
        this.bannerId = 0;
        this.bgCoverImgUrl = "";
        this.bgImgUrl = "";
        this.targetUrl = "";
        this.name = "";
        this.bannerType = 0;
        this.worksId = "";
        this.isGray = 0;
    }

    /**
     * The three ints are always written. The five strings are written only when non-null, so a
     * null passed through a constructor drops that tag instead of sending an empty string.
     */
    @Override
    public void writeTo(JceOutputStream out)
    {
        out.write(this.bannerId, 0);
        if (this.bgCoverImgUrl != null)
        {
            out.write(this.bgCoverImgUrl, 1);
        }
        if (this.bgImgUrl != null)
        {
            out.write(this.bgImgUrl, 2);
        }
        if (this.targetUrl != null)
        {
            out.write(this.targetUrl, 3);
        }
        if (this.name != null)
        {
            out.write(this.name, 4);
        }
        out.write(this.bannerType, 5);
        if (this.worksId != null)
        {
            out.write(this.worksId, 6);
        }
        out.write(this.isGray, 7);
    }

    @Override
    public void readFrom(JceInputStream in)
    {
        // Each int read passes the field's current value as its fallback. For example, if tag 5 is
        // absent, bannerType keeps whatever it held before readFrom ran.
        this.bannerId = in.read(this.bannerId, 0, false);
        // The string fields get no fallback value and are assigned on every call. Their previous
        // contents are not kept when a tag is missing.
        this.bgCoverImgUrl = in.readString(1, false);
        this.bgImgUrl = in.readString(2, false);
        this.targetUrl = in.readString(3, false);
        this.name = in.readString(4, false);
        this.bannerType = in.read(this.bannerType, 5, false);
        this.worksId = in.readString(6, false);
        this.isGray = in.read(this.isGray, 7, false);
    }
}
