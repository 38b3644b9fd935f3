/*
 * Describes a paged, filtered request for the video category list: seven string filters, three
 * ints for page, start and end, and an optional list of ids. writeTo serializes them under JCE
 * tags 0 through 10 in declaration order and readFrom reads the same tags back, so any new field
 * needs a fresh tag in both methods. Strings and idList are skipped on write when null; page,
 * start and end are always written. All filters default to empty strings and idList to null.
 */
package com.tencent.dorlevel.wns.protocols.comic_center;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetAppVideoCategoryListReq extends JceStruct {
    /**
     * Shared by all instances; readFrom passes it in at tag 10 only as a type guide, so it must
     * keep its element and is not the list a caller should fill.
     */
    static ArrayList<String> cache_idList = new ArrayList<>();
    private static final long serialVersionUID = 0;
    public String sort = "";
    public String genre = "";
    public String aspect = "";
    public String region = "";
    public String dialogue = "";
    public String pubTime = "";
    public String pay = "";
    /**
     * page, start and end default to 0 and, as ints, are sent even when unset, so the receiver
     * cannot tell an unset 0 from an explicit one.
     */
    public int page = 0;
    public int start = 0;
    public int end = 0;
    /**
     * Null by default, so a request without ids carries no tag 10 at all rather than an empty
     * list.
     */
    public ArrayList<String> idList = null;

    // Prototype element telling the decoder the list's element type
    static {
        cache_idList.add("");
    }

    public SGetAppVideoCategoryListReq() {
    }

    /**
     * Constructors fill a prefix of the fields in tag order, sort first; to set idList a caller
     * must use the eleven-argument form or assign the field directly.
     */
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
    public void writeTo(JceOutputStream baseOutputStream) {
        // Each nullable field is tested before writing because a null value is left out instead of
        // being encoded; a null sort means tag 0 is absent.
        String str = this.sort;
        if (str != null) {
            baseOutputStream.write(str, 0);
        }
        String str2 = this.genre;
        if (str2 != null) {
            baseOutputStream.write(str2, 1);
        }
        String str3 = this.aspect;
        if (str3 != null) {
            baseOutputStream.write(str3, 2);
        }
        String str4 = this.region;
        if (str4 != null) {
            baseOutputStream.write(str4, 3);
        }
        String str5 = this.dialogue;
        if (str5 != null) {
            baseOutputStream.write(str5, 4);
        }
        String str6 = this.pubTime;
        if (str6 != null) {
            baseOutputStream.write(str6, 5);
        }
        String str7 = this.pay;
        if (str7 != null) {
            baseOutputStream.write(str7, 6);
        }
        // These three ints are written unconditionally, under tags 7, 8 and 9.
        baseOutputStream.write(this.page, 7);
        baseOutputStream.write(this.start, 8);
        baseOutputStream.write(this.end, 9);
        ArrayList<String> arrayList = this.idList;
        if (arrayList != null) {
            // An empty but non-null idList is still written under tag 10, unlike a null one.
            baseOutputStream.write(arrayList, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream baseInputStream) {
        // All reads pass false, so absent tags do not throw; the string filters are replaced by
        // readString's result instead of keeping their empty-string defaults.
        this.sort = baseInputStream.readString(0, false);
        this.genre = baseInputStream.readString(1, false);
        this.aspect = baseInputStream.readString(2, false);
        this.region = baseInputStream.readString(3, false);
        this.dialogue = baseInputStream.readString(4, false);
        this.pubTime = baseInputStream.readString(5, false);
        this.pay = baseInputStream.readString(6, false);
        // Each int passes its current value as the fallback, so a missing tag leaves page, start
        // or end as they were.
        this.page = baseInputStream.read(this.page, 7, false);
        this.start = baseInputStream.read(this.start, 8, false);
        this.end = baseInputStream.read(this.end, 9, false);
        // cache_idList supplies the element type, and the returned Object is cast back to
        // ArrayList<String>.
        this.idList = (ArrayList<String>) baseInputStream.read((Object) cache_idList, 10, false);
    }
}
