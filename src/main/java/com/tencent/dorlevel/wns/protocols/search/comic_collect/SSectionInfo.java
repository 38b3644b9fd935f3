/*
 * Carries one section's data as a JCE struct: identifiers and titles, comment and page counts,
 * image details, permission, price, discount and a read flag. writeTo emits each field under a
 * fixed tag from 0 to 12, and readFrom reads the same tags back, so the two methods must keep the
 * same tag-to-field pairing. Every read is non-required, so a stream lacking any tag still
 * decodes. String fields that are null at write time are left out of the stream.
 */
package com.tencent.dorlevel.wns.protocols.search.comic_collect;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSectionInfo extends JceStruct {
    public long commentCount;
    public long discount;
    public long imgType;
    public long permission;
    public long price;
    public long totalPage;
    public String sectionID = "";
    public String sectionName = "";
    public String sectionTitle = "";
    public String imgID = "";
    public String imgVersion = "";
    public String permissionTips = "";
    public int isRead = 0;

    public SSectionInfo() {
        this.commentCount = 0L;
        this.totalPage = 0L;
        this.imgType = 0L;
        this.permission = 0L;
        this.price = 0L;
        this.discount = 0L;
    }

    /**
     * Arguments follow tag order rather than field declaration order. For example, commentCount is
     * the fourth argument and is written at tag 3, after the three strings at tags 0 to 2.
     */
    public SSectionInfo(String sectionID, String sectionName, String sectionTitle, long commentCount, long totalPage, long imgType, String imgID, String imgVersion, long permission, String permissionTips, long price, long discount, int isRead) {
        this.commentCount = 0L;
        this.totalPage = 0L;
        this.imgType = 0L;
        this.permission = 0L;
        this.price = 0L;
        this.discount = 0L;
        this.sectionID = sectionID;
        this.sectionName = sectionName;
        this.sectionTitle = sectionTitle;
        this.commentCount = commentCount;
        this.totalPage = totalPage;
        this.imgType = imgType;
        this.imgID = imgID;
        this.imgVersion = imgVersion;
        this.permission = permission;
        this.permissionTips = permissionTips;
        this.price = price;
        this.discount = discount;
        this.isRead = isRead;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is skipped rather than written, so its tag is absent on the wire. readFrom
        // reads tag 0 as optional, which tolerates that absence.
        if (this.sectionID != null) {
            jceOutputStream.write(this.sectionID, 0);
        }
        if (this.sectionName != null) {
            jceOutputStream.write(this.sectionName, 1);
        }
        if (this.sectionTitle != null) {
            jceOutputStream.write(this.sectionTitle, 2);
        }
        // Numeric fields are written unconditionally, so tags 3, 4, 5, 8, 10, 11 and 12 are
        // present in every output of this method.
        jceOutputStream.write(this.commentCount, 3);
        jceOutputStream.write(this.totalPage, 4);
        jceOutputStream.write(this.imgType, 5);
        if (this.imgID != null) {
            jceOutputStream.write(this.imgID, 6);
        }
        if (this.imgVersion != null) {
            jceOutputStream.write(this.imgVersion, 7);
        }
        jceOutputStream.write(this.permission, 8);
        if (this.permissionTips != null) {
            jceOutputStream.write(this.permissionTips, 9);
        }
        jceOutputStream.write(this.price, 10);
        jceOutputStream.write(this.discount, 11);
        jceOutputStream.write(this.isRead, 12);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // String reads take no default argument, so the field is replaced by readString's result
        // even when the tag is missing, and the "" initializer is not kept as a fallback.
        this.sectionID = jceInputStream.readString(0, false);
        this.sectionName = jceInputStream.readString(1, false);
        this.sectionTitle = jceInputStream.readString(2, false);
        // Passing the current value as the default means a missing tag leaves commentCount
        // unchanged. A fresh object therefore gets 0, while an object reused for decoding keeps
        // the number from its earlier read.
        this.commentCount = jceInputStream.read(this.commentCount, 3, false);
        this.totalPage = jceInputStream.read(this.totalPage, 4, false);
        this.imgType = jceInputStream.read(this.imgType, 5, false);
        this.imgID = jceInputStream.readString(6, false);
        this.imgVersion = jceInputStream.readString(7, false);
        this.permission = jceInputStream.read(this.permission, 8, false);
        this.permissionTips = jceInputStream.readString(9, false);
        this.price = jceInputStream.read(this.price, 10, false);
        this.discount = jceInputStream.read(this.discount, 11, false);
        this.isRead = jceInputStream.read(this.isRead, 12, false);
    }
}
