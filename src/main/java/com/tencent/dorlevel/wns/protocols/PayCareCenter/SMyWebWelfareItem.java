/*
 * Holds one welfare entry and converts it to and from JCE tagged fields. writeTo emits tags 0 to
 * 12 in ascending order and readFrom reads the same tags back into the public fields, so the tag
 * numbers in the two methods must stay paired. Numeric fields are always written, while string
 * fields and the nested SGiftPackage are skipped when null. Tags 0 to 9 carry the same fields and
 * types as SWebWelfareItem, and tags 10 to 12 add workId, workCoverImg and workTitle. Every
 * constructor first sets all thirteen fields to defaults, then overwrites only the leading ones it
 * receives.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A field added here needs a tag not used by 0 to 12, placed at the same number in both readFrom
 * and writeTo.
 */
public final class SMyWebWelfareItem extends JceStruct
{

    /**
     * Numbers start at zero, strings empty and giftPackage null, so writeTo omits tag 7;
     * discountExcludeType is the only field with a non-zero default.
     */
    public SMyWebWelfareItem()
    {
        id = 0L;
        title = "";
        desc = "";
        welFareType = 0;
        excludeDesc = "";
        discount = 0;
        voucher = 0;
        giftPackage = null;
        deadline = 0;
        // Starts at 1, not 0, and readFrom keeps this value when tag 9 is absent, so a freshly
        // built item decoded without that tag reports 1.
        discountExcludeType = 1;
        workId = "";
        workCoverImg = "";
        workTitle = "";
    }

    /**
     * Each overload repeats the full default block before assigning its arguments, so parameters
     * it does not take keep their defaults; for example, new SMyWebWelfareItem(5L) gives id 5, an
     * empty title and discountExcludeType 1.
     */
    public SMyWebWelfareItem(long id)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        // Assigned after the defaults so the argument replaces the 0L set above.
        this.id = id;
    }

    /**
     * Arguments are stored without checks; a null title is kept as is, and writeTo then leaves tag
     * 1 out of the output.
     */
    public SMyWebWelfareItem(long id, String title)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
    }

    public SMyWebWelfareItem(long id, String title, String desc)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public SMyWebWelfareItem(long id, String title, String desc, int welFareType)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
    }

    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
    }

    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
    }

    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
    }

    /**
     * giftPackage is stored by reference, so later changes to the passed SGiftPackage show up when
     * this item is written.
     */
    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
    }

    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage, int deadline)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.deadline = deadline;
    }

    /**
     * Passing discountExcludeType here replaces the default 1 that every shorter overload keeps.
     */
    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage, int deadline, int discountExcludeType)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.deadline = deadline;
        this.discountExcludeType = discountExcludeType;
    }

    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage, int deadline, int discountExcludeType, String workId)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.deadline = deadline;
        this.discountExcludeType = discountExcludeType;
        this.workId = workId;
    }

    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage, int deadline, int discountExcludeType, String workId, String workCoverImg)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.deadline = deadline;
        this.discountExcludeType = discountExcludeType;
        this.workId = workId;
        this.workCoverImg = workCoverImg;
    }

    /**
     * This is the only constructor that sets workTitle, so every shorter form leaves it empty.
     */
    public SMyWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage, int deadline, int discountExcludeType, String workId, String workCoverImg, String workTitle)
    {
        this.id = 0L;
        this.title = "";
        this.desc = "";
        this.welFareType = 0;
        this.excludeDesc = "";
        this.discount = 0;
        this.voucher = 0;
        this.giftPackage = null;
        this.deadline = 0;
        this.discountExcludeType = 1;
        this.workId = "";
        this.workCoverImg = "";
        this.workTitle = "";
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.deadline = deadline;
        this.discountExcludeType = discountExcludeType;
        this.workId = workId;
        this.workCoverImg = workCoverImg;
        this.workTitle = workTitle;
    }

    /**
     * Reads tags 0 to 12 with isRequire false, so any absent tag is tolerated. Numeric reads
     * receive the field's current value as the fallback: a freshly built item missing tag 5 keeps
     * discount 0, and one missing tag 9 keeps discountExcludeType 1. String reads take no
     * fallback, so a string's previous content is not kept when its tag is missing.
     */
    @Override
    public void readFrom(JceInputStream basedata)
    {
        id = basedata.read(id, 0, false);
        title = basedata.readString(1, false);
        desc = basedata.readString(2, false);
        welFareType = basedata.read(welFareType, 3, false);
        excludeDesc = basedata.readString(4, false);
        discount = basedata.read(discount, 5, false);
        voucher = basedata.read(voucher, 6, false);
        // The shared static cache_giftPackage is passed as the template that tells the reader
        // which struct type tag 7 holds; the cast back to SGiftPackage relies on that template's
        // type.
        giftPackage = (SGiftPackage)basedata.read(cache_giftPackage, 7, false);
        deadline = basedata.read(deadline, 8, false);
        discountExcludeType = basedata.read(discountExcludeType, 9, false);
        workId = basedata.readString(10, false);
        workCoverImg = basedata.readString(11, false);
        // When the input was produced by SWebWelfareItem's writeTo, tags 10 to 12 are absent, so
        // these three string fields get readString's result for a missing tag.
        workTitle = basedata.readString(12, false);
    }

    /**
     * Writes tags in ascending order from 0 to 12, matching readFrom. id, welFareType, discount,
     * voucher, deadline and discountExcludeType are written even when zero. Each string and
     * giftPackage is written only when non-null, so a null field has no tag in the output, and a
     * reader then falls back as readFrom describes.
     */
    @Override
    public void writeTo(JceOutputStream baseadapterplugin)
    {
        baseadapterplugin.write(id, 0);
        if(title != null)
            baseadapterplugin.write(title, 1);
        if(desc != null)
            baseadapterplugin.write(desc, 2);
        baseadapterplugin.write(welFareType, 3);
        if(excludeDesc != null)
            baseadapterplugin.write(excludeDesc, 4);
        baseadapterplugin.write(discount, 5);
        baseadapterplugin.write(voucher, 6);
        // The nested SGiftPackage is encoded as a struct under tag 7; when it is null, tag 7 is
        // dropped from the output entirely.
        if(giftPackage != null)
            baseadapterplugin.write(giftPackage, 7);
        baseadapterplugin.write(deadline, 8);
        baseadapterplugin.write(discountExcludeType, 9);
        if(workId != null)
            baseadapterplugin.write(workId, 10);
        if(workCoverImg != null)
            baseadapterplugin.write(workCoverImg, 11);
        if(workTitle != null)
            baseadapterplugin.write(workTitle, 12);
    }

    private static final long serialVersionUID = 0L;
    /**
     * Each field's tag follows declaration order, from id at 0 through title 1, desc 2,
     * welFareType 3, excludeDesc 4, discount 5, voucher 6, giftPackage 7, deadline 8,
     * discountExcludeType 9, workId 10 and workCoverImg 11, to workTitle at 12.
     */
    public long id;
    public String title;
    public String desc;
    public int welFareType;
    public String excludeDesc;
    public int discount;
    public int voucher;
    public SGiftPackage giftPackage;
    public int deadline;
    public int discountExcludeType;
    public String workId;
    public String workCoverImg;
    public String workTitle;
    static int cache_welFareType;
    /**
     * Created once in the static block below and shared by every instance; readFrom passes it to
     * the stream as a type template, and class initialization makes sure it is non-null before any
     * decode.
     */
    static SGiftPackage cache_giftPackage;
    static 
    {
        cache_welFareType = 0;
        cache_giftPackage = new SGiftPackage();
    }
}
