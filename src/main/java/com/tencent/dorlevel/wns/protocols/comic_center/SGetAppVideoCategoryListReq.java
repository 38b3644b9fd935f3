package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.O000000o.O0000O0o_2;
import com.qq.taf.O000000o.O0000OOo;
import com.qq.taf.O000000o.O0000Oo0;

import java.util.ArrayList;

/**
 * Paged category-list request. Tags run 0 to 10 in field order, with sort first, and readFrom must
 * read each field back under the tag writeTo used.
 */
public final class SGetAppVideoCategoryListReq extends O0000Oo0 {
    /**
     * Shared by all instances and passed to each readFrom for tag 10, so altering it changes every
     * later decode of idList.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    /**
     * All string filters default to "", unlike the random request's non-empty codes. An unset
     * filter is therefore still written, as an empty string, under its tag.
     */
    public String sort = "";
    public String genre = "";
    public String aspect = "";
    public String region = "";
    public String dialogue = "";
    public String pubTime = "";
    public String pay = "";
    /**
     * page, start and end are always written, even at 0, since they get no null check. Nothing
     * here checks that start is at most end or that page is non-negative.
     */
    public int page = 0;
    public int start = 0;
    public int end = 0;
    /**
     * Null by default, so idList stays out of the stream unless a caller sets it.
     */
    public ArrayList<String> idList = null;

    // Prototype element telling the decoder the list's element type
    static {
        cache_idList.add("");
    }

    public SGetAppVideoCategoryListReq() {
    }

    public SGetAppVideoCategoryListReq(String sort) {
        this.sort = sort;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre) {
        this.sort = sort;
        this.genre = genre;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect, String region) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect, String region, String dialogue) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime, String pay) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
        this.pay = pay;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime, String pay, int page) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
        this.pay = pay;
        this.page = page;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime, String pay, int page, int start) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
        this.pay = pay;
        this.page = page;
        this.start = start;
    }

    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime, String pay, int page, int start, int end) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
        this.pay = pay;
        this.page = page;
        this.start = start;
        this.end = end;
    }

    /**
     * The idList reference is kept as given, not copied.
     */
    public SGetAppVideoCategoryListReq(String sort, String genre, String aspect, String region, String dialogue, String pubTime, String pay, int page, int start, int end, ArrayList<String> idList) {
        this.sort = sort;
        this.genre = genre;
        this.aspect = aspect;
        this.region = region;
        this.dialogue = dialogue;
        this.pubTime = pubTime;
        this.pay = pay;
        this.page = page;
        this.start = start;
        this.end = end;
        this.idList = idList;
    }

    @Override
    public void writeTo(O0000OOo baseOutputStream) {
        String str = this.sort;
        if (str != null) {
            baseOutputStream.O000000o(str, 0);
        }
        String str2 = this.genre;
        if (str2 != null) {
            baseOutputStream.O000000o(str2, 1);
        }
        String str3 = this.aspect;
        if (str3 != null) {
            baseOutputStream.O000000o(str3, 2);
        }
        String str4 = this.region;
        if (str4 != null) {
            baseOutputStream.O000000o(str4, 3);
        }
        String str5 = this.dialogue;
        if (str5 != null) {
            baseOutputStream.O000000o(str5, 4);
        }
        String str6 = this.pubTime;
        if (str6 != null) {
            baseOutputStream.O000000o(str6, 5);
        }
        String str7 = this.pay;
        if (str7 != null) {
            baseOutputStream.O000000o(str7, 6);
        }
        baseOutputStream.O000000o(this.page, 7);
        baseOutputStream.O000000o(this.start, 8);
        baseOutputStream.O000000o(this.end, 9);
        ArrayList<String> arrayList = this.idList;
        if (arrayList != null) {
            baseOutputStream.O000000o(arrayList, 10);
        }
    }

    @Override
    public void readFrom(O0000O0o_2 baseInputStream) {
        this.sort = baseInputStream.O000000o(0, false);
        this.genre = baseInputStream.O000000o(1, false);
        this.aspect = baseInputStream.O000000o(2, false);
        this.region = baseInputStream.O000000o(3, false);
        this.dialogue = baseInputStream.O000000o(4, false);
        this.pubTime = baseInputStream.O000000o(5, false);
        this.pay = baseInputStream.O000000o(6, false);
        this.page = baseInputStream.O000000o(this.page, 7, false);
        this.start = baseInputStream.O000000o(this.start, 8, false);
        this.end = baseInputStream.O000000o(this.end, 9, false);
        // Unchecked cast to ArrayList<String>; the element type is not verified at runtime.
        this.idList = (ArrayList<String>) baseInputStream.O000000o((Object) cache_idList, 10, false);
    }
}
