/*
 * Holds one comic discount record as a JCE struct with two integers, a name, a description and a
 * status. The constructors set a leading run of these fields and leave the rest at their
 * initialisers. writeTo and readFrom map the five fields, in declaration order, onto tags 0 to 4,
 * and every tag is optional when reading.
 */
package com.tencent.dorlevel.wns.protocols.comic_basic_operate;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ComicDiscountType extends JceStruct {
    private static final long serialVersionUID = 0;
    public int discount = 0;
    public int discountType = 0;
    public String discountName = "";
    public String discountDesc = "";
    public int status = 0;

    public ComicDiscountType() {
    }

    public ComicDiscountType(int discount) {
        this.discount = discount;
    }

    public ComicDiscountType(int discount, int discountType) {
        this.discount = discount;
        this.discountType = discountType;
    }

    public ComicDiscountType(int discount, int discountType, String discountName) {
        this.discount = discount;
        this.discountType = discountType;
        this.discountName = discountName;
    }

    public ComicDiscountType(int discount, int discountType, String discountName, String discountDesc) {
        this.discount = discount;
        this.discountType = discountType;
        this.discountName = discountName;
        this.discountDesc = discountDesc;
    }

    public ComicDiscountType(int discount, int discountType, String discountName, String discountDesc, int status) {
        this.discount = discount;
        this.discountType = discountType;
        this.discountName = discountName;
        this.discountDesc = discountDesc;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.discount, 0);
        outputStream.write(this.discountType, 1);
        // A null name or description is left out of the stream rather than written, and readFrom
        // accepts the gap because tags 2 and 3 are not required. For example, setting discountName
        // to null serializes only tags 0, 1, 3 and 4.
        if (this.discountName != null) {
            outputStream.write(this.discountName, 2);
        }
        if (this.discountDesc != null) {
            outputStream.write(this.discountDesc, 3);
        }
        outputStream.write(this.status, 4);
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Each int read passes the field's current value as the fallback for a missing tag, so
        // decoding into a fresh instance gives 0 for an absent discount.
        this.discount = inputStream.read(this.discount, 0, false);
        this.discountType = inputStream.read(this.discountType, 1, false);
        this.discountName = inputStream.readString(2, false);
        this.discountDesc = inputStream.readString(3, false);
        this.status = inputStream.read(this.status, 4, false);
    }
}
