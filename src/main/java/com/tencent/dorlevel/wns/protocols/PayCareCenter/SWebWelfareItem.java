/*
 * Holds one welfare entry as ten public fields and maps them to JCE tags 0 to 9 in both writeTo
 * and readFrom, with the same order and types as tags 0 to 9 of SMyWebWelfareItem. Primitive
 * fields are always encoded and fall back to their current values on decode. Strings and the
 * nested SGiftPackage are encoded only when non-null. Constructors reset every field to its
 * default before assigning the leading arguments they take.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SWebWelfareItem extends JceStruct
{

    /**
     * Every field starts at zero or empty except discountExcludeType, which starts at 1, and
     * giftPackage, which starts null and is then omitted by writeTo.
     */
    public SWebWelfareItem()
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
        discountExcludeType = 1;
    }

    /**
     * Each overload repeats the default block first, so fields beyond its parameters stay at their
     * defaults; new SWebWelfareItem(3L) has id 3 and discountExcludeType 1.
     */
    public SWebWelfareItem(long id)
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
        this.id = id;
    }

    /**
     * title is stored as given; if it is null, writeTo will not emit tag 1.
     */
    public SWebWelfareItem(long id, String title)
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
        this.id = id;
        this.title = title;
    }

    public SWebWelfareItem(long id, String title, String desc)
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
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public SWebWelfareItem(long id, String title, String desc, int welFareType)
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
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
    }

    public SWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc)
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
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
    }

    public SWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount)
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
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
    }

    public SWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher)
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
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
    }

    /**
     * The gift package reference is kept rather than copied, so changes to that object after
     * construction affect what writeTo encodes.
     */
    public SWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage)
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
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.excludeDesc = excludeDesc;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
    }

    public SWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage, int deadline)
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
     * This is the widest form; passing discountExcludeType replaces the default 1 that every
     * shorter overload keeps.
     */
    public SWebWelfareItem(long id, String title, String desc, int welFareType, String excludeDesc, int discount, int voucher, SGiftPackage giftPackage, int deadline, int discountExcludeType)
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

    /**
     * Decodes tags 0 to 9 in ascending order, with every tag optional. Numeric fields use their
     * current value as the fallback, so decoding input with none of these tags into a default item
     * leaves id 0 and discountExcludeType 1. String fields take readString's result directly, with
     * no fallback.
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
        // cache_giftPackage is the shared type template for the nested struct at tag 7, and the
        // result is cast back to SGiftPackage.
        giftPackage = (SGiftPackage)basedata.read(cache_giftPackage, 7, false);
        deadline = basedata.read(deadline, 8, false);
        discountExcludeType = basedata.read(discountExcludeType, 9, false);
    }

    /**
     * Emits tags in order from 0 to 9, matching the order readFrom reads them. Zero-valued numbers
     * are still written, while each null string or a null giftPackage drops its tag.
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
        if(giftPackage != null)
            baseadapterplugin.write(giftPackage, 7);
        baseadapterplugin.write(deadline, 8);
        // Written even when it equals its default 1, so a reader does not have to rely on its own
        // default for tag 9.
        baseadapterplugin.write(discountExcludeType, 9);
    }

    private static final long serialVersionUID = 0L;
    /**
     * Tag numbers follow declaration order, from id at 0 through title 1, desc 2, welFareType 3,
     * excludeDesc 4, discount 5, voucher 6, giftPackage 7 and deadline 8, to discountExcludeType
     * at 9.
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
    static int cache_welFareType;
    /**
     * Initialized once in the static block and shared across all instances; class initialization
     * makes sure it is non-null before readFrom runs.
     */
    static SGiftPackage cache_giftPackage;

    static 
    {
        cache_welFareType = 0;
        cache_giftPackage = new SGiftPackage();
    }
}
