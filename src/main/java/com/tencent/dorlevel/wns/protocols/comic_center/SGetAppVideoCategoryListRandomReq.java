/*
 * Carries the filter values and item count for a request of random entries from the video category
 * list, in the JCE tagged format. writeTo emits genre, aspect, region, dialogue, pubTime, pay,
 * reqNum and sort under tags 0 through 7, and readFrom reads the same tags back in the same order,
 * so the two methods must be changed together. String fields that are null are left out of the
 * output, while the int reqNum is always written.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetAppVideoCategoryListRandomReq extends JceStruct {
    private static final long serialVersionUID = 0;
    public String genre = "";
    /**
     * aspect through pay, and sort below, start with fixed non-empty codes rather than empty
     * strings, so a request built with fewer constructor arguments still sends a value under each
     * of these tags.
     */
    public String aspect = "asAL";
    public String region = "dsAL";
    public String dialogue = "daAL";
    public String pubTime = "deAL";
    public String pay = "peAL";
    /**
     * reqNum defaults to 3 and, being a primitive, goes on the wire even when never set.
     */
    public int reqNum = 3;
    public String sort = "orHot";

    public SGetAppVideoCategoryListRandomReq() {
    }

    /**
     * Each constructor sets a leading run of fields in tag order and leaves the rest at their
     * initializers; e.g. the one-argument form sends the given genre plus the default aspect
     * through pay, reqNum 3 and the default sort.
     */
    public SGetAppVideoCategoryListRandomReq(String genre) {
        this.genre = genre;
    }

    public SGetAppVideoCategoryListRandomReq(String genre, String aspect) {
        this.genre = genre;
        this.aspect = aspect;
    }

    public SGetAppVideoCategoryListRandomReq(String genre, String aspect, String region) {
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
    }

    public SGetAppVideoCategoryListRandomReq(String genre, String aspect, String region, String dialogue) {
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
    }

    public SGetAppVideoCategoryListRandomReq(String genre, String aspect, String region, String dialogue, String pubTime) {
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
    }

    public SGetAppVideoCategoryListRandomReq(String genre, String aspect, String region, String dialogue, String pubTime, String pay) {
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
        this.pay = pay;
    }

    public SGetAppVideoCategoryListRandomReq(String genre, String aspect, String region, String dialogue, String pubTime, String pay, int reqNum) {
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
        this.pay = pay;
        this.reqNum = reqNum;
    }

    public SGetAppVideoCategoryListRandomReq(String genre, String aspect, String region, String dialogue, String pubTime, String pay, int reqNum, String sort) {
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
        this.pay = pay;
        this.reqNum = reqNum;
        this.sort = sort;
    }

    @Override
    public void writeTo(JceOutputStream baseOutputStream) {
        // A null genre omits tag 0 entirely, so the receiver sees the tag as absent rather than as
        // an empty string; the same holds for every string below.
        String str = this.genre;
        if (str != null) {
            baseOutputStream.write(str, 0);
        }
        String str2 = this.aspect;
        if (str2 != null) {
            baseOutputStream.write(str2, 1);
        }
        String str3 = this.region;
        if (str3 != null) {
            baseOutputStream.write(str3, 2);
        }
        String str4 = this.dialogue;
        if (str4 != null) {
            baseOutputStream.write(str4, 3);
        }
        String str5 = this.pubTime;
        if (str5 != null) {
            baseOutputStream.write(str5, 4);
        }
        String str6 = this.pay;
        if (str6 != null) {
            baseOutputStream.write(str6, 5);
        }
        // No null check here because an int has no absent state, so tag 6 is always present, even
        // when it is 0.
        baseOutputStream.write(this.reqNum, 6);
        String str7 = this.sort;
        if (str7 != null) {
            baseOutputStream.write(str7, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // Every read passes false, so a message lacking a tag does not throw; the string fields
        // take readString's result rather than keeping their initializers.
        this.genre = baseInputStream.readString(0, false);
        this.aspect = baseInputStream.readString(1, false);
        this.region = baseInputStream.readString(2, false);
        this.dialogue = baseInputStream.readString(3, false);
        this.pubTime = baseInputStream.readString(4, false);
        this.pay = baseInputStream.readString(5, false);
        // The current reqNum is passed as the fallback, so if tag 6 is missing, the value already
        // in the object is kept (3 on a fresh instance).
        this.reqNum = baseInputStream.read(this.reqNum, 6, false);
        this.sort = baseInputStream.readString(7, false);
    }
}
