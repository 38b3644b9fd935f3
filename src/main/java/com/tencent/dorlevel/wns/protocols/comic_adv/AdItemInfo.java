/*
 * Identifies one ad item by an integer content id plus ad, comic and section id strings, encoded
 * under JCE tags 0 to 3. readFrom marks every tag as required, so decoding fails when any of the
 * four is absent. writeTo writes all four fields with no null checks.
 */
package com.tencent.dorlevel.wns.protocols.comic_adv;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdItemInfo extends JceStruct
{
    private static final long serialVersionUID = 0L;

    public int contentId = 0;

    /**
     * The string fields default to empty, so a freshly built instance has a value for each
     * required tag.
     */
    public String adId = "";

    public String comicId = "";

    public String sectionId = "";

    public AdItemInfo()
    {
    }

    public AdItemInfo(int contentId)
    {
        this.contentId = contentId;
    }

    public AdItemInfo(int contentId, String adId)
    {
        this.contentId = contentId;
        this.adId = adId;
    }

    public AdItemInfo(int contentId, String adId, String comicId)
    {
        this.contentId = contentId;
        this.adId = adId;
        this.comicId = comicId;
    }

    public AdItemInfo(int contentId, String adId, String comicId, String sectionId)
    {
        this.contentId = contentId;
        this.adId = adId;
        this.comicId = comicId;
        this.sectionId = sectionId;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.contentId, 0);
        _os.write(this.adId, 1);
        _os.write(this.comicId, 2);
        _os.write(this.sectionId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.contentId = _is.read(this.contentId, 0, true);

        this.adId = _is.readString(1, true);

        this.comicId = _is.readString(2, true);

        this.sectionId = _is.readString(3, true);
    }
}
