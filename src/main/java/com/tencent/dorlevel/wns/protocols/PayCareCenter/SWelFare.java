/*
 * Holds one welfare offer as a JCE struct and converts it to and from the tagged binary format,
 * using tags 0 through 17. Callers fill the public fields directly or through the telescoping
 * constructors. They then call writeTo to encode, or call readFrom on an instance to decode into
 * it. The static cache_ objects are shared by every instance and are built once in the static
 * block. readFrom passes them to the stream so it knows which nested struct or list type to decode
 * at tags 6, 12 and 14.
 */
package com.tencent.dorlevel.wns.protocols.PayCareCenter;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SWelFare extends JceStruct {
    private static final long serialVersionUID = 0;
    /**
     * These class-level samples are shared by all instances and are never changed after the static
     * block. Changing their contents would affect every decode running in the process, because
     * readFrom hands the same objects to the input stream each time.
     */
    static int cache_welFareType;
    static SGiftPackage cache_giftPackage;
    static ArrayList<String> cache_workBlackList;
    static int cache_status;
    static SDimenInfo cache_dimenInfo;
    /**
     * The field initialisers are the values an instance keeps when a constructor does not set a
     * field. Each reference field is later skipped by writeTo if it is null.
     */
    public int id = 0;
    public String title = "";
    public String desc = "";
    public int welFareType = 0;
    public int discount = 0;
    public int voucher = 0;
    public SGiftPackage giftPackage = null;
    public int displayDay = 0;
    public int validTimeStart = 0;
    public int validTimeEnd = 0;
    /**
     * This is the only numeric field whose default is not zero. A constructor with fewer than
     * eleven arguments leaves it at 1, so encoding such an object writes 1 at tag 10.
     */
    public int discountExcludeType = 1;
    public String excludeDesc = "";
    /**
     * With the null default, writeTo omits tag 12 entirely. A decoded object can also get this
     * field as whatever the stream returns for an absent tag.
     */
    public ArrayList<String> workBlackList = null;
    public int status = 0;
    public SDimenInfo dimenInfo = null;
    public String creator = "";
    public String appPushTitle = "";
    public String appPushDesc = "";

    static {
        // Runs once when the class loads, before any readFrom call, so the samples passed to the
        // stream in readFrom are never null.
        cache_welFareType = 0;
        cache_giftPackage = new SGiftPackage();
        cache_workBlackList = new ArrayList();
        // The list sample holds one empty string so the list reader has an element to learn the
        // element type from. An empty sample list would give it nothing to inspect.
        cache_workBlackList.add("");
        cache_status = 0;
        cache_dimenInfo = new SDimenInfo();

    }

    /**
     * Leaves every field at its initialiser, for example discountExcludeType at 1 and
     * workBlackList at null. A decode with readFrom usually starts from this state.
     */
    public SWelFare() {
    }

    /**
     * Each longer constructor repeats the assignments of the shorter one and adds the next field
     * in tag order, so argument position n sets the field with tag n-1.
     */
    public SWelFare(int id) {
        this.id = id;
    }

    public SWelFare(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public SWelFare(int id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public SWelFare(int id, String title, String desc, int welFareType) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
    }

    /**
     * This is the first overload that lets the caller replace the default of 1 for
     * discountExcludeType. With the shorter overloads, passing 0 here has no effect.
     */
    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd, int discountExcludeType) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.discountExcludeType = discountExcludeType;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd, int discountExcludeType, String excludeDesc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.discountExcludeType = discountExcludeType;
        this.excludeDesc = excludeDesc;
    }

    /**
     * The list is stored by reference, not copied. Later changes the caller makes to it show up in
     * what writeTo encodes.
     */
    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd, int discountExcludeType, String excludeDesc, ArrayList<String> workBlackList) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.discountExcludeType = discountExcludeType;
        this.excludeDesc = excludeDesc;
        this.workBlackList = workBlackList;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd, int discountExcludeType, String excludeDesc, ArrayList<String> workBlackList, int status) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.discountExcludeType = discountExcludeType;
        this.excludeDesc = excludeDesc;
        this.workBlackList = workBlackList;
        this.status = status;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd, int discountExcludeType, String excludeDesc, ArrayList<String> workBlackList, int status, SDimenInfo dimenInfo) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.discountExcludeType = discountExcludeType;
        this.excludeDesc = excludeDesc;
        this.workBlackList = workBlackList;
        this.status = status;
        this.dimenInfo = dimenInfo;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd, int discountExcludeType, String excludeDesc, ArrayList<String> workBlackList, int status, SDimenInfo dimenInfo, String creator) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.discountExcludeType = discountExcludeType;
        this.excludeDesc = excludeDesc;
        this.workBlackList = workBlackList;
        this.status = status;
        this.dimenInfo = dimenInfo;
        this.creator = creator;
    }

    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd, int discountExcludeType, String excludeDesc, ArrayList<String> workBlackList, int status, SDimenInfo dimenInfo, String creator, String appPushTitle) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.discountExcludeType = discountExcludeType;
        this.excludeDesc = excludeDesc;
        this.workBlackList = workBlackList;
        this.status = status;
        this.dimenInfo = dimenInfo;
        this.creator = creator;
        this.appPushTitle = appPushTitle;
    }

    /**
     * This overload sets all eighteen fields, one for each tag written by writeTo. The tags are
     * listed in order, from id at tag 0 to appPushDesc at tag 17.
     */
    public SWelFare(int id, String title, String desc, int welFareType, int discount, int voucher, SGiftPackage giftPackage, int displayDay, int validTimeStart, int validTimeEnd, int discountExcludeType, String excludeDesc, ArrayList<String> workBlackList, int status, SDimenInfo dimenInfo, String creator, String appPushTitle, String appPushDesc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.welFareType = welFareType;
        this.discount = discount;
        this.voucher = voucher;
        this.giftPackage = giftPackage;
        this.displayDay = displayDay;
        this.validTimeStart = validTimeStart;
        this.validTimeEnd = validTimeEnd;
        this.discountExcludeType = discountExcludeType;
        this.excludeDesc = excludeDesc;
        this.workBlackList = workBlackList;
        this.status = status;
        this.dimenInfo = dimenInfo;
        this.creator = creator;
        this.appPushTitle = appPushTitle;
        this.appPushDesc = appPushDesc;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Each field is written under its fixed tag. Keep these tags the same as the ones used in
        // readFrom, or a round trip through the stream will put values into the wrong fields.
        out.write(this.id, 0);
        // Strings, nested structs and the list are written only when they are non-null. The ints
        // are written unconditionally, so tags 0, 3–5, 7–10 and 13 are present in every encoded
        // record.
        if (this.title != null) {
            out.write(this.title, 1);
        }
        if (this.desc != null) {
            out.write(this.desc, 2);
        }
        out.write(this.welFareType, 3);
        out.write(this.discount, 4);
        out.write(this.voucher, 5);
        // A null gift package leaves tag 6 out of the output instead of writing an empty struct. A
        // reader then takes its absent-tag path for that field.
        if (this.giftPackage != null) {
            out.write(this.giftPackage, 6);
        }
        out.write(this.displayDay, 7);
        out.write(this.validTimeStart, 8);
        out.write(this.validTimeEnd, 9);
        out.write(this.discountExcludeType, 10);
        if (this.excludeDesc != null) {
            out.write(this.excludeDesc, 11);
        }
        // A null list omits tag 12, while an empty non-null list is still written under tag 12, so
        // the two cases stay distinguishable on the wire.
        if (this.workBlackList != null) {
            out.write(this.workBlackList, 12);
        }
        out.write(this.status, 13);
        if (this.dimenInfo != null) {
            out.write(this.dimenInfo, 14);
        }
        if (this.creator != null) {
            out.write(this.creator, 15);
        }
        if (this.appPushTitle != null) {
            out.write(this.appPushTitle, 16);
        }
        if (this.appPushDesc != null) {
            out.write(this.appPushDesc, 17);
        }
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Every read passes false for the required flag, so a missing tag does not fail the
        // decode. For the int reads, the current field value is passed as the default. Decoding
        // into a fresh instance therefore leaves discountExcludeType at 1 when tag 10 is absent.
        this.id = in.read(this.id, 0, false);
        // readString takes no default argument, so unlike the int fields, the string fields do not
        // keep their previous values through this call.
        this.title = in.readString(1, false);
        this.desc = in.readString(2, false);
        this.welFareType = in.read(this.welFareType, 3, false);
        this.discount = in.read(this.discount, 4, false);
        this.voucher = in.read(this.voucher, 5, false);
        // The shared cache_giftPackage only tells the stream which struct type to decode at tag 6.
        // The result is cast back and assigned, so the sample itself is not stored in the field by
        // this line.
        this.giftPackage = (SGiftPackage) in.read(cache_giftPackage, 6, false);
        this.displayDay = in.read(this.displayDay, 7, false);
        this.validTimeStart = in.read(this.validTimeStart, 8, false);
        this.validTimeEnd = in.read(this.validTimeEnd, 9, false);
        this.discountExcludeType = in.read(this.discountExcludeType, 10, false);
        this.excludeDesc = in.readString(11, false);
        // The shared one-element list is passed as a type sample for tag 12. The result is cast to
        // a raw ArrayList, so the element type depends on the string sample given in the static
        // block.
        this.workBlackList = (ArrayList) in.read((Object) cache_workBlackList, 12, false);
        this.status = in.read(this.status, 13, false);
        // This uses the same sample pattern as tag 6, with cache_dimenInfo standing for the struct
        // type expected at tag 14.
        this.dimenInfo = (SDimenInfo) in.read(cache_dimenInfo, 14, false);
        this.creator = in.readString(15, false);
        this.appPushTitle = in.readString(16, false);
        // This is the last tag read, matching the last tag written. A new field would need a new
        // tag number added at the end of both writeTo and readFrom.
        this.appPushDesc = in.readString(17, false);
    }
}
