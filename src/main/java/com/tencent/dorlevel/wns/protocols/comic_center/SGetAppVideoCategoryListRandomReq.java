package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

/**
 * Request for a random batch of videos filtered by category. Each field travels under the number
 * given in writeTo, and readFrom must use the same number for the same field.
 */
public final class SGetAppVideoCategoryListRandomReq extends O0000Oo0 {
    private static final long serialVersionUID = 0;
    public String genre = "";
    /**
     * These filters default to fixed non-empty codes rather than "", unlike
     * SGetAppVideoCategoryListReq. A request built with the no-argument constructor still sends
     * values under tags 1 to 5 and 7.
     */
    public String aspect = "asAL";
    public String region = "dsAL";
    public String dialogue = "daAL";
    public String pubTime = "deAL";
    public String pay = "peAL";
    /**
     * Defaults to 3. It is written under tag 6 even when unchanged, since ints get no null check.
     */
    public int reqNum = 3;
    public String sort = "orHot";

    public SGetAppVideoCategoryListRandomReq() {
    }

    /**
     * Constructors fill fields in tag order, and any field not passed keeps its initializer value.
     * The one-argument form, for example, still sends reqNum 3.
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
    public void writeTo(O0000OOo baseOutputStream) {
        String str = this.genre;
        if (str != null) {
            baseOutputStream.O000000o(str, 0);
        }
        String str2 = this.aspect;
        if (str2 != null) {
            baseOutputStream.O000000o(str2, 1);
        }
        String str3 = this.region;
        if (str3 != null) {
            baseOutputStream.O000000o(str3, 2);
        }
        String str4 = this.dialogue;
        if (str4 != null) {
            baseOutputStream.O000000o(str4, 3);
        }
        String str5 = this.pubTime;
        if (str5 != null) {
            baseOutputStream.O000000o(str5, 4);
        }
        String str6 = this.pay;
        if (str6 != null) {
            baseOutputStream.O000000o(str6, 5);
        }
        baseOutputStream.O000000o(this.reqNum, 6);
        String str7 = this.sort;
        if (str7 != null) {
            baseOutputStream.O000000o(str7, 7);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseInputStream) {
        this.genre = baseInputStream.O000000o(0, false);
        this.aspect = baseInputStream.O000000o(1, false);
        this.region = baseInputStream.O000000o(2, false);
        this.dialogue = baseInputStream.O000000o(3, false);
        this.pubTime = baseInputStream.O000000o(4, false);
        this.pay = baseInputStream.O000000o(5, false);
        this.reqNum = baseInputStream.O000000o(this.reqNum, 6, false);
        this.sort = baseInputStream.O000000o(7, false);
    }
}
